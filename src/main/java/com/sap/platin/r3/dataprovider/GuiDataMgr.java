/*
 * Collects tables and blobs the back end sends into one "current" RowSet, stores the result per
 * URL, and hands it to drivers, subscribers or the client. A transfer runs createGuiApiRowSet,
 * then the setAttributes, setAttributeProperty, setMetaData, setMetaDataColumn and
 * setInternalTable calls, then either putClientTable or getClientTable. putClientTable stores the
 * RowSet and may pass it to a driver and notify subscribers; getClientTable copies stored data
 * into the RowSet and raises an action. Stored entries are keyed by upper-cased URL and tagged
 * with the iMode current at insertion, which delIMode uses to drop them. URLs that subscribers
 * wait for are written into each generated XML request until they are answered or fail.
 */
package com.sap.platin.r3.dataprovider;

import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiDataSubscribeI;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiStringConverter;
import com.sap.platin.r3.api.GuiDataMgrAutoI;
import com.sap.platin.r3.api.GuiDataMgrProxyI;
import com.sap.platin.r3.api.event.GuiDataMgrAction;
import com.sap.platin.r3.api.event.GuiDataMgrChange;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.dataprovider.driver.GuiDriverListener;
import com.sap.platin.r3.dataprovider.driver.GuiValueSetsDriver;
import com.sap.platin.r3.dataprovider.valueset.GuiValueSet;
import com.sap.platin.r3.dataprovider.valueset.GuiValueSetMgr;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiIModeListener;
import com.sap.platin.r3.util.GuiXMLListener;
import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The data manager resides in the gui runtime and is responsible
 * for the data exchange as well as for the handling of the data 
 * send by the backend.
 * 
 */
public class GuiDataMgr extends GuiComponent implements
                                                GuiDataMgrAutoI,
                                                GuiIModeListener,
                                                GuiXMLListener,
                                                GuiDataMgrProxyI {

  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/GuiDataMgr.java#10 $";
  public static final String kAsyncLoadingOkCode = "%_GS 0 1";

  /**
   * Drivers offered each completed RowSet in putClientTable; the first responsible one takes it.
   * The constructor registers a value-set driver here.
   */
  private Vector mDriverListeners;
  /**
   * Stored data per URL, each wrapped with the iMode that was current when it was inserted.
   */
  private DataHashtable mDataHash;
  /**
   * Change events gathered by getClientTable; getValueChanges hands them out and resets this to
   * null, so null means none pending.
   */
  private Vector mRowSetChangeEvents;

  /**
   * Shared with the value-set driver built in createDrivers; cleanUp nulls it, after which
   * getValueSet returns null.
   */
  private GuiValueSetMgr mValueSetMgr;
  /**
   * Set only by setParent when parent info exists; insertData, generateXML, getSessionEncoding and
   * cleanUp dereference it, so they need setParent to have run first.
   */
  private GuiSessionRootI mSessionRoot;
  private HashMap<String, Vector<GuiDataSubscribeI>> mSubscriberHash;  // holds outstanding asynchronous images.
  /**
   * Checked and cleared at the start of the next non-RFC generateXML; RFC rounds neither add to it
   * nor check it.
   */
  private Vector<String> mRequestedUrls = new Vector<String>();       // URLs that the last request asked for

  // RowSet currently being filled. It is created by createGuiApiRowSet(),
  // filled by the setAttributes/setMetaData/setInternalTable calls and
  // released again by putClientTable() or getClientTable().
  private GuiApiRowSet gCurrentRowSet;

  
  /**
   * Order matters: mValueSetMgr must exist before createDrivers, which gives it to the value-set
   * driver. The session root stays null until setParent.
   */
  public GuiDataMgr() {
    if (T.race("DMGR")) {
      T.race("DMGR", "new GuiDataMgr");
    }

    mDataHash           = new DataHashtable();
    mDriverListeners    = new Vector<>();
    mValueSetMgr        = new GuiValueSetMgr(this);
    mSubscriberHash     = new HashMap<String, Vector<GuiDataSubscribeI>>();

    mSessionRoot = null;

    createDrivers();
  }
  
  @Override
  public void cleanUp() {
    // After cleanUp the tables, lists and session root are null, so later calls that use them
    // throw NullPointerException.
    super.cleanUp();

    mSessionRoot.removeXMLListener(this);
    mSessionRoot.removeGuiIModeListener(this);

    mDataHash = null;

    if (mDriverListeners != null) {
      mDriverListeners.removeAllElements();
    }
    mDriverListeners = null;
    mValueSetMgr     = null;
    mSessionRoot     = null;
    mSubscriberHash  = null;
    gCurrentRowSet   = null;
  }
  
  /**
   * register a driver which is notified whenever data was recently 
   * transfered to the front-end 
   */
  public void addGuiDriverListener(GuiDriverListener driverListener) {
    // The contains check keeps each listener in the list only once.
    if (!mDriverListeners.contains(driverListener)) {
      mDriverListeners.addElement(driverListener);
    }
  }
  
  /**
   * remove a driver from the listener list 
   */
  public void removeGuiDriverListener(GuiDriverListener driverListener) {
    mDriverListeners.removeElement(driverListener);
  }
  
  /**
   * Lookup ignores case because DataHashtable upper-cases the key. Data whose lifetime is "V" is
   * removed on this read but still returned, so a second getData for the same URL returns null.
   */
  public synchronized GuiDataProviderData getData(String url) {
    DataStorage dataStore = (DataStorage) mDataHash.get(url);
    if (dataStore != null) {
      if (dataStore.getData().getLifeTime().equals("V")) {
        deleteData(url);
      }
      return dataStore.getData();
    } else {
      return null;
    }
  }
  
  /**
   * Unlike getData, this never removes "V" data.
   */
  public synchronized boolean checkForData(String url) {
    DataStorage dataStore = (DataStorage) mDataHash.get(url);
    return dataStore != null;
  }
  
  
  public GuiValueSet getValueSet(String iMode, String name) {
    if (mValueSetMgr != null) {
      return mValueSetMgr.getValueSet(iMode, name);
    } else {
      return null;
    }
  }
  
  /**
   * True while any URL still has subscribers waiting for it.
   */
  public boolean hasAsynchronousImagesWaiting() {
      return ! mSubscriberHash.isEmpty();
  }

  

  @Override
  public void beforeGenerateXML(boolean isRFC) {
      // not yet interested
  }

  @Override
  public void generateXML(boolean isRFC) {
    if(T.race("DP")) {
      T.race("DP", "generateXML for async load request via XML:" + mSubscriberHash.keySet().size());
    }
    // The back end has answered the last request: a URL that it asked for and whose data did not
    // come is not delivered, and its subscribers get the error.
    if (!isRFC) {
      // Example: the last request asked for A and B and only A arrived; putClientTable(A) already
      // removed A's subscribers, so only B is still in mSubscriberHash and its subscribers get
      // subscribeError. The loop walks mRequestedUrls while only mSubscriberHash changes.
      for (String url : mRequestedUrls) {
        if (mSubscriberHash.containsKey(url)) {
          T.raceError("GuiDataMgr.generateXML(): the back end did not deliver " + url);
          removeSubscriberUrlOnError(url);
        }
      }
      mRequestedUrls.clear();
    }
    // Every URL still waiting, including ones added since the last request, becomes a REQUEST
    // child of the session's BLOBS node; entries stay in mSubscriberHash until answered, so an
    // unanswered URL is asked for again on RFC rounds. Order follows HashMap iteration and is not
    // fixed.
    if(!mSubscriberHash.isEmpty()) {
      XMLNode blobsNode = mSessionRoot.getXMLManager().getNode("BLOBS");
      Iterator<Map.Entry<String, Vector<GuiDataSubscribeI>>> it = mSubscriberHash.entrySet().iterator();
      int id = 0;
      while (it.hasNext()) {
      
          XMLNode requestNode = new XMLNode("REQUEST");
          blobsNode.add(requestNode);
          // every request is sent with the id 0.
          Map.Entry<String, Vector<GuiDataSubscribeI>> pairs = it.next();
          String url = pairs.getKey();  
          requestNode.setAttribute("id", id);
          requestNode.setAttribute("URL", url);
          // Only non-RFC requests are remembered, so only they can lead to subscribeError on the
          // next round.
          if (!isRFC) {
            mRequestedUrls.add(url);
          }
      }
      if(T.race("DP")) {
        T.race("DP", "  xml: \n" + blobsNode.dump(true));
      }
    }
  }
  
  /**
   * The vector is created on first use for a URL; adding the same subscriber twice still notifies
   * it once. Nothing is sent here; the URL goes out with the next generateXML.
   */
  public void addSubscriber(String url, GuiDataSubscribeI subscriber) {
    Vector<GuiDataSubscribeI> v = mSubscriberHash.get(url);
    if (v == null) {
        v = new Vector<GuiDataSubscribeI>();
        mSubscriberHash.put(url, v);
    }
    if (!v.contains(subscriber)) {
        v.add(subscriber);
    }
  }

  public void removeSubscriberUrlOnError(String url) {
      // Each subscriber of the URL gets subscribeError and the URL is no longer requested.
      notifySubscribers(url, true);
      mSubscriberHash.remove(url);
  }
  
  /**
   * The client has loadded the data into his RowSet. After the client
   * has called putClientTable(), GuiDataMgr has to store the RowSet,
   * take care of the drivers and notify the subscribers of the URL.
   */
  @Override
  public void putClientTable(String url) {
    if (T.race("DMGR")) {
      T.race("DMGR", "GuiDataMgr.putClientTable (" + url + ")");
    }

    if (gCurrentRowSet != null) {

      // Create a GuiDataProviderData from the RowSet.
      gCurrentRowSet.setDataMgr(this);
      gCurrentRowSet.dataTransferCompleted();
      // The stored data object takes its URL, lifetime, MIME type and subtype from the RowSet
      // itself, not from the url parameter; insertData then replaces any entry under url.
      GuiDataProviderData data = new GuiDataProviderData(gCurrentRowSet.getUrl(), gCurrentRowSet.getLifetime(), gCurrentRowSet.getMimeType(), gCurrentRowSet.getSubType());
      data.setDataAsRowSet(gCurrentRowSet);

      // Insert the data: This'll replace an existing GuiDataProviderData
      // that used to describe the same URL.
      insertData(url, data);
      
      // do we have a driver listening to this object?
      // if so the RowSet is handed to the driver.
      if (checkDrivers(url, gCurrentRowSet)) {
        if (T.race("DMGR")) {
          T.race("DMGR", "   driver got RowSet.");
        }
      }

      // Cleared whether or not a driver took the RowSet, so the next createGuiApiRowSet can start
      // a new transfer.
      gCurrentRowSet = null;
      
      // Subscribers are told only after the data was stored, so getData from the callback can find
      // it, unless a driver took the RowSet, because checkDrivers then deleted the entry.
      if (!mSubscriberHash.isEmpty()) {
        notifySubscribers(url, false);
      }
    } else {
        T.raceError("GuiDataMgr.putClientTable() no current RowSet available");
    }
    
    
  }


  /**
   * Copies the stored data of the given URL into the current RowSet
   * and raises a data manager action.
   */
  @Override
  public void getClientTable(String url) {
    if (T.race("DMGR")) {
      T.race("DMGR", "GuiDataMgr.getClientTable [" + url + "]");
    }

    // The stored data is read through getData, so "V" data is removed by this copy. A structured
    // RowSet gets byte rows, any other RowSet gets the whole stream; afterwards the RowSet's
    // change events are queued and a GuiDataMgrAction is raised. Exceptions are only logged.
    try {

      gCurrentRowSet.setDataMgr(this);
      gCurrentRowSet.dataTransferCompleted();
      GuiApiRowSet destApiRowSet = gCurrentRowSet;
      GuiDataProviderData data = getData(url);

      if (data != null) {

        if (destApiRowSet != null) {
          GuiApiRowSetAttr destAttr = destApiRowSet.getAttributes();
          destAttr.setMimeType(data.getMimeType());
          destAttr.setSubType(data.getSubType());
          
          if (destApiRowSet.isStructured()) {
            GuiApiRowSet sourceApiRowSet = data.getGuiApiRowSet();
            if (sourceApiRowSet != null) {
              // If the row lengths differ no bytes are copied and no error is logged, but events
              // and the action still follow.
              if (sourceApiRowSet.getRowLength() == destApiRowSet.getRowLength()) {
                if (T.race("DP")) {
                  T.race("DP", "  ...copy byte array");
                }
                copyByteRows(sourceApiRowSet, destApiRowSet);
              }
            } else {
              T.raceError("GuiDataMgr.getClientTable(" + url + ") no source RowSet available.");
            }
            
          } else {
            if (T.race("DP")) {
              T.race("DP", "  ...copy stream");
            }
            copyAsStream(data, destApiRowSet);
          }

        } else {
          T.raceError("GuiDataMgr.getClientTable(" + url + ") no destination RowSet available.");
        }

      } else {
        T.raceError("GuiDataMgr.getClientTable(" + url + ") no data object available.");
      }

      // update Java table
      destApiRowSet.createRowChangeEvents();
      // Events accumulate in mRowSetChangeEvents until getValueChanges collects them.
      this.addEvents(destApiRowSet.getCurrentEventList());

      // The action carries the URL and goes to the parent container's guiEventOccurred.
      GuiDataMgrAction ev = new GuiDataMgrAction(this, url);
      getParentContainer().guiEventOccurred(ev);


    } catch (Exception e) {
      T.raceError("GuiDataMgr.getClientTable(" + url + ") exception occured: " + e);
    }
    
    // Runs after the catch as well, so a failed copy still frees the slot for the next
    // createGuiApiRowSet.
    gCurrentRowSet = null;
  }


  /**
   * Creates a new current RowSet for the given URL.
   */
  @Override
  public void createGuiApiRowSet(String url) {
    if (T.race("DMGR1")) {
      T.race("DMGR1", "GuiDataMgr.createGuiApiRowSet [" + url + "]");
    }
    
    // Only one RowSet can be filled at a time; a second create before putClientTable or
    // getClientTable keeps the old RowSet, logs an error and drops this url.
    if (gCurrentRowSet == null) {
      gCurrentRowSet = new GuiApiRowSet(url);
    } else {
      T.raceError("!!! GuiDataMgr.createGuiApiRowSet() currentRowSet in NOT null");
    }
  }

  /**
   * Like createGuiApiRowSet(), but returns the current RowSet.
   */
  public GuiApiRowSet internal_createGuiApiRowSet(String url) {
    // Returns the pending RowSet if one existed, which then belongs to the earlier URL, not to
    // url.
    createGuiApiRowSet(url);
    return gCurrentRowSet;
  }

  @Override
  public void setAttributes(String url, String mimeType, String subType, String date, String time, String codePage,
                            String lifeTime, int totalSize, boolean isStructured, boolean isCacheable,
                            String description, String medium, String platform, int numProperties) {
      
    // The url parameter is only traced; the attributes go to the current RowSet whatever URL it
    // was created for.
    if (T.race("DMGR1")) {
      T.race("DMGR1", "GuiDataMgr.setAttributes      [" + url + "]");
      T.race("DMGR1", "                 mimeType     [" + mimeType + "]");
      T.race("DMGR1", "                 subType      [" + subType + "]");
      T.race("DMGR1", "                 date \t      [" + date + "]");
      T.race("DMGR1", "                 time \t      [" + time + "]");
      T.race("DMGR1", "                 codePage     [" + codePage + "]");
      T.race("DMGR1", "                 lifeTime     [" + lifeTime + "]");
      T.race("DMGR1", "                 totalSize    [" + totalSize + "]");
      T.race("DMGR1", "                 isStructured [" + isStructured + "]");
      T.race("DMGR1", "                 isCacheable  [" + isCacheable + "]");
      T.race("DMGR1", "                 descript     [" + description + "]");
      T.race("DMGR1", "                 medium       [" + medium + "]");
      T.race("DMGR1", "                 platform     [" + platform + "]");
      T.race("DMGR1", "                 numberOfProps[" + numProperties + "]");
    }

    // The property array is allocated with numProperties empty slots before the attributes reach
    // the RowSet.
    DP_ATTRIBUTES attribute = new DP_ATTRIBUTES(mimeType, subType, date, time, codePage,
                                                lifeTime, totalSize, isStructured, isCacheable,
                                                description, medium, platform);

    attribute.mProperties = new DP_PROPERTY[numProperties];
    if (gCurrentRowSet != null) {
      gCurrentRowSet.setAttributes(attribute);
    } else {
        T.raceError("GuiDataMgr.setAttributes() no current RowSet available");
    }
  }


  @Override
  public void setAttributeProperty(String url, int index, String name, String value) {
    // As in setAttributes, url is only traced and the property goes to the current RowSet.
    if (T.race("DMGR1")) {
      T.race("DMGR1", "GuiDataMgr.setAttributeProperty [" + url + "]");
      T.race("DMGR1", "                 index          [" + index + "]");
      T.race("DMGR1", "                 name           [" + name + "]");
      T.race("DMGR1", "                 value          [" + value + "]");
    }

    if (gCurrentRowSet != null) {
      gCurrentRowSet.setAttributeProperty(index, name, value);

    } else {
        T.raceError("GuiDataMgr.setAttributeProperty() no current RowSet available");
    }
  }


  @Override
  public void setMetaData(String url, int numCols, int numRows, String tableName) {

    if (T.race("DMGR1")) {
      T.race("DMGR1", "GuiDataMgr.setMetaData     [" + url + "]");
      T.race("DMGR1", "                 numCols   [" + numCols + "]");
      T.race("DMGR1", "                 numRows   [" + numRows + "]");
      T.race("DMGR1", "                 tableName [" + tableName + "]");
    }

    // The three column arrays are sized numCols with empty slots before the metadata reaches the
    // RowSet.
    RS_METADATA metaData = new RS_METADATA(numCols, numRows, tableName);
    metaData.mSeqColumnType = new RS_FIELDINFO[numCols];
    metaData.mColumnLabel = new String[numCols];
    metaData.mColumnFlag = new int[numCols];
    if (gCurrentRowSet != null) {
      gCurrentRowSet.setMetaData(metaData);
    } else {
        T.raceError("GuiDataMgr.setMetaData() no current RowSet available");
    }
  }


  @Override
  public void setMetaDataColumn(String url, int index, int fieldType, String fieldName, int fieldOffset,
                                int fieldLength, int fieldDecimals, String columnLabel, int columnFlag) {

    if (T.race("DMGR1")) {
      T.race("DMGR1", "GuiDataMgr.setMetaDataColumn   [" + url + "]");
      T.race("DMGR1", "                 index\t       [" + index + "]");
      T.race("DMGR1", "                 fieldType     [" + fieldType + "]");
      T.race("DMGR1", "                 fieldName     [" + fieldName + "]");
      T.race("DMGR1", "                 fieldOffset   [" + fieldOffset + "]");
      T.race("DMGR1", "                 fieldLength   [" + fieldLength + "]");
      T.race("DMGR1", "                 fieldDecimals [" + fieldDecimals + "]");
      T.race("DMGR1", "                 columnLabel   [" + columnLabel + "]");
      T.race("DMGR1", "                 columnFlag    [" + columnFlag + "]");
    }

    DataStorage rowSetStore = (DataStorage) mDataHash.get(url);
    // The column goes to the current RowSet by index; url plays no part in choosing it.
    if (gCurrentRowSet != null) {
      gCurrentRowSet.setMetaDataColumn(index, fieldType, fieldName, fieldOffset, fieldLength, fieldDecimals, columnLabel, columnFlag);
    } else {
        T.raceError("GuiDataMgr.setMetaDataColumn() no current RowSet available");
    }
  }


  @Override
  public void setInternalTable(String url, int index, byte[] blob) {
    if (T.race("DMGR1")) {
      T.race("DMGR1", "GuiDataMgr.setInternalTableBlob   [" + url + "]");
      T.race("DMGR1", "\t\t\t\t\t\t   index  [" + index + "]");
      T.race("DMGR1", "\t\t\t\t\t\t   length [" + blob.length + "]");
    }

    // Each blob goes to the current RowSet at the given index; blob.length is read only when DMGR1
    // tracing is on.
    if (gCurrentRowSet != null) {
      gCurrentRowSet.setInternalTable(index, blob);
    } else {
        T.raceError("GuiDataMgr.setInternalTable() no current RowSet available");
    }
  }



  
  @Override
  public void newIMode(String iMode) {
    // nothing to do here
  }
  
  @Override
  public void delIMode(String iMode) {
    // Entries stored while the closed iMode was current are removed unless their lifetime is "X"
    // or "C"; for example, entries with lifetimes "X", "C" and "V" under that iMode leave only the
    // first two. A null iMode does nothing.
    if (iMode != null) {
      
      if (T.race("DMGR")) {
        T.race("DMGR", "===============================================================");
        T.race("DMGR", "GuiDataMgr.delIMode (" + iMode + ")");
      }

      DataStorage dataStore;
      for (Enumeration e = mDataHash.elements(); e.hasMoreElements();) {
        dataStore = (DataStorage) e.nextElement();
        if (dataStore.getIMode().equals(iMode)) {
          String lifetime = dataStore.getData().getLifeTime();
          if (!lifetime.equals("X") && !lifetime.equals("C")) {
            deleteData(dataStore.getData().getUrl());            
          }
        }
      }

      if (T.race("DMGR")) {
        T.race("DMGR", "===============================================================");
      }
    }
  }

  /**
   * overwritten method initializes the container.<BR>
   */
  @Override
  public void setParent(BasicContainerI container, BasicParentInfoI parentInfo) {
    // Parent info supplies the session root; this manager then registers as the session's data
    // manager and as its iMode and XML listener, so delIMode and generateXML are only called after
    // this. The value-set manager gets the same session root.
    super.setParent(container, parentInfo);

    if (getParentInfo() != null) {
      mSessionRoot = getParentInfo().getSessionRoot();
      mSessionRoot.setDataManager(this);
      mSessionRoot.addGuiIModeListener(this);      
      mSessionRoot.addXMLListener(this);
      mValueSetMgr.setSessionRoot(mSessionRoot);
    }
  }


  /**
   * Gets the recently happend data changes for this data manager.
   */
  @Override
  public void getValueChanges(List<GuiValueChangeEvent> eventList) {
    // Events are added in the order they were gathered, then the list is reset so each is reported
    // once; the superclass adds its own changes afterwards.
    if (mRowSetChangeEvents != null) {
      GuiDataMgrChange ev;
      for (int i = 0; i < mRowSetChangeEvents.size(); i++) {
        ev = (GuiDataMgrChange) mRowSetChangeEvents.elementAt(i);
        eventList.add(ev);
      }
      
      mRowSetChangeEvents = null;
    }
    
    super.getValueChanges(eventList);
  }
  
  
  /**
   * An entry under the same URL, matched ignoring case, is deleted and replaced; the new entry
   * records the session's current iMode, which delIMode later matches.
   */
  public synchronized void insertData(String url, GuiDataProviderData data) {

    if (mDataHash.get(url) != null) {
      if (T.race("DMGR")) {
        T.race("DMGR", "GuiDataMgr.insertData (" + url + ") Url exists -> delete old data oblect");
      }
      deleteData(url);
    }
    
    DataStorage dataStore = new DataStorage(data, mSessionRoot.getIMode());
    mDataHash.put(url, dataStore);

    if (T.race("DMGR")) {
      T.race("DMGR", "GuiDataMgr.insertData (" + url + ") number of data objects: " + mDataHash.size());
    }
  }


  /*
   * remove all objects from subscriber hashmap that are listening to the url.
   * and notify each of the subscriber objects.
   */
  private void notifySubscribers(String url, boolean error) {

    // Only the entry whose key equals url is handled, case-sensitively, unlike the data table. Its
    // subscribers are called first, then the entry is removed and the loop ends at once, so the
    // iterator is not advanced after the change.
    Iterator<Map.Entry<String, Vector<GuiDataSubscribeI>>> it = mSubscriberHash.entrySet().iterator();
    while (it.hasNext()) {
        Map.Entry<String, Vector<GuiDataSubscribeI>> pairs = it.next();
        String  currUrl = pairs.getKey();  
        if (currUrl.equals(url)) {
            Vector<GuiDataSubscribeI> v = pairs.getValue();            
            for (int i = 0; i < v.size(); i++) {
                GuiDataSubscribeI subscriber = v.elementAt(i);
                if(!error) {
                    subscriber.subscribeDataAvailable(url);
                } else {
                    subscriber.subscribeError(url);
                }
            }
            mSubscriberHash.remove(url);
            break;
        }
    }
  }
  
  /**
   * Copies the content of a GuiApiRowSet into another
   * one row by row.  The destination RowSet is resized to the row
   * count of the source before the rows are overwritten.
   * @param sourceApiRowSet    source of data
   * @param destApiRowSet      into which the data will be copied
   * @throws Exception         if data could not be copied
   */
  private void copyByteRows(GuiApiRowSet sourceApiRowSet, GuiApiRowSet destApiRowSet) throws Exception {
    // Example: destination 5 rows, source 3 gives nRowsReq = -2, so two rows are deleted at index
    // 1; destination 2, source 5 gives three new rows at index 1. After resizing, rows 1 to n of
    // the destination are overwritten.
    GuiApiRowSetAttr destAttr = destApiRowSet.getAttributes();
    
    if (sourceApiRowSet != null) {
      int nRowsetRowCount = destApiRowSet.getRowCount();
      int nDataRowCount = sourceApiRowSet.getRowCount();
      int nRowsReq = (nDataRowCount - nRowsetRowCount);

      // Add req. # of rows to RowSet:
      for (; nRowsReq > 0; nRowsReq--) {
        destApiRowSet.setIndex(1);
        destApiRowSet.newRow();
      }
      
      // Delete req. # of rows from RowSet:
      for (; nRowsReq < 0; nRowsReq++) {
        destApiRowSet.setIndex(1);
        destApiRowSet.deleteRow();
      }

      // Update mime-type and subtype in RowSet so that the client gets them:
      if (sourceApiRowSet.getMimeType() == null || sourceApiRowSet.getMimeType().length() == 0) {
        // Empty or missing MIME type and subtype fall back to "application" and "x-r3table".
        destAttr.setMimeType("application");
      } else {
        destAttr.setMimeType(sourceApiRowSet.getMimeType());
      }
      if (sourceApiRowSet.getSubType() == null || sourceApiRowSet.getSubType().length() == 0) {
        destAttr.setSubType("x-r3table");
      } else {
        destAttr.setSubType(sourceApiRowSet.getSubType());
      }
      destApiRowSet.setAttributes(destAttr);
      
      // Copy the row content:
      int MinRowLength = sourceApiRowSet.getRowLength() < destApiRowSet.getRowLength() ?
                        sourceApiRowSet.getRowLength() : destApiRowSet.getRowLength();
      byte[] curBytesData;
      byte[] curBytesRowset;
      // Rows are one-based, so Row 0 maps to index 1. Only the first MinRowLength bytes of each
      // row are copied; any longer tail in the destination keeps its old bytes.
      for (int Row = 0; Row < nDataRowCount; Row++) {
        destApiRowSet.setIndex(Row+1);
        sourceApiRowSet.setIndex(Row+1);
        curBytesData = sourceApiRowSet.getBytes();
        curBytesRowset = destApiRowSet.getBytes();
        for (int Col = 0; Col < MinRowLength; Col++) {
          curBytesRowset[Col] = curBytesData[Col];
        }
        // updateRow writes the changed bytes of the current row back into the destination.
        destApiRowSet.updateRow();        
      }

      if (destApiRowSet != null) {
        destApiRowSet.flush();
      }
      
    } else {
      // getClientTable catches and logs this exception.
      throw new GuiDataProviderException(3);
    }
  }



  /*
   * Copies the content of a GuiDataProviderData as a stream into
   * the destination RowSet.
   *
   * @param data                being the data source.
   * @param destApiRowSet       into which the data will be written
   * @throws Exception          if data could not be copied
   */
  private void copyAsStream(GuiDataProviderData data, GuiApiRowSet destApiRowSet) throws Exception {

    // With no input stream nothing is copied and the attributes are left as they are. Otherwise
    // the size comes from available(), the bytes are read in one call and written at once, and
    // total size is set to that count.
    InputStream sourceStream        = data.getDataAsInputStream();
    GuiRowSetOutputStream destStream       = null;
    if (sourceStream !=  null) {
      try {

        GuiApiRowSetAttr destAttr = destApiRowSet.getAttributes();
        destStream = new GuiRowSetOutputStream(destApiRowSet);

        // copy the whole contents of stream, all at once.
        // -----------------------------------------------
        int nBytes = sourceStream.available();
        byte[] buffer = new byte[nBytes] ;
        sourceStream.read(buffer, 0, nBytes);
        destStream.write(buffer);

        // Update mime-type and subtype in RowSet so that the client gets them:
        if (data.getMimeType() == null || data.getMimeType().length() == 0) {
          // Empty or missing MIME type and subtype fall back to "application" and "x-unknown",
          // unlike "x-r3table" for structured data.
          destAttr.setMimeType("application");
        } else {
          destAttr.setMimeType(data.getMimeType());
        }
        if (data.getSubType() == null || data.getSubType().length() == 0) {
          destAttr.setSubType("x-unknown");
        } else {
          destAttr.setSubType(data.getSubType());
        }

        // Update total size:
        destAttr.setTotalSize(nBytes);
        
        // Commit attribute changes in RowSet
        destApiRowSet.setAttributes(destAttr);
        
        if (destApiRowSet != null) {
          destApiRowSet.flush();
        }
        
      } finally {
        // Close streams even in case of error:
        IOException e1 = null;
        IOException e2 = null;
        
        if (sourceStream != null) {
          try {
            sourceStream.close();
          } catch (IOException ex1) {
            e1 = ex1;
          }
        }
        if (destStream != null) {
          try {
            destStream.close();
          } catch (IOException ex2) {
            e2 = ex2;
          }
        }
        
        // Pass the exception back to the caller:
        if (e1 != null) {
          throw e1;
        }
        if (e2 != null) {
          throw e2;
        }
      }
    }      
  }
  

  /**
   * Removal ignores case of the URL; an absent URL leaves the table unchanged.
   */
  private synchronized void deleteData(String url) {
    mDataHash.remove(url);

    if (T.race("DMGR")) {
      T.race("DMGR", "GuiDataMgr.deleteData (" + url + ") number of data objects: " + mDataHash.size());
    }
  }


  /**
   * The value-set driver is the only one built here, so it is first in mDriverListeners.
   */
  private void createDrivers() {
    // Register valueset driver
    GuiValueSetsDriver vsDriver = new GuiValueSetsDriver(mValueSetMgr);
    addGuiDriverListener(vsDriver);
  }
  

  /**
   * checks the driver list and notifies them in case the RowSet
   * should be driven. 
   */
  private boolean checkDrivers(String url, GuiApiRowSet rowSet) {
    // The first listener whose isResponsible accepts the RowSet's MIME type and subtype gets it
    // through setRowSet; the just-stored entry for url is then deleted, so getData no longer
    // returns it, and later listeners are not asked.
    boolean retVal = false;
    GuiDriverListener driverListener;
    
    GuiApiRowSetAttr attr = rowSet.getAttributes();
    String mimeType = attr.getMimeType();
    String subType = attr.getSubType();
    
    for (int i = 0; i < mDriverListeners.size(); i++) {
      driverListener = (GuiDriverListener) mDriverListeners.elementAt(i);
      if (driverListener.isResponsible(mimeType, subType)) {
        driverListener.setRowSet(this, rowSet);
        deleteData(url);
        retVal = true;
        break;
      }
    }
    return retVal;
  }


  /**
   * The first vector becomes the pending list itself, not a copy; later vectors are appended
   * element by element.
   */
  private void addEvents(Vector newEvents) {
    if (mRowSetChangeEvents == null) {
      mRowSetChangeEvents = newEvents;
    } else {
      for (int i = 0; i < newEvents.size(); i++) {
        GuiDataMgrChange ev = (GuiDataMgrChange) newEvents.elementAt(i);
        mRowSetChangeEvents.addElement(ev);
      }
    }
  }
  
  
  
  
  //============================
  // == inner class data storage
  //============================
  
  class DataStorage {
    
    /**
     * Pairs stored data with the iMode that delIMode compares against.
     */
    private GuiDataProviderData mData;
    private String            mIMode;
    
    public DataStorage(GuiDataProviderData data, String iMode) {
      mData  = data;
      mIMode = iMode;
    }
    
    public GuiDataProviderData getData() {
      return mData;
    }
    
    public String getIMode() {
      return mIMode;
    }
  }
  
  //===========================
  // == inner class DataHashtable
  //===========================
  /**
   * Table for Buffering Data
   */
  class DataHashtable extends Hashtable {
    
    /**
     * Each method upper-cases the URL with GuiStringConverter.toUpperCaseTechEnc, so "abc" and
     * "ABC" name one entry. These methods take a String, so only calls with a String-typed
     * argument go through them.
     */
    public DataHashtable() {
      super();
    }
    
    public void put(String url, Object o) {
      super.put(GuiStringConverter.toUpperCaseTechEnc(url), o);
    }
    
    public Object get(String url) {
      return super.get(GuiStringConverter.toUpperCaseTechEnc(url));
    }
    
    public void remove(String url) {
      super.remove(GuiStringConverter.toUpperCaseTechEnc(url));
    }
    
    public boolean contains(String url) {
      return super.contains(GuiStringConverter.toUpperCaseTechEnc(url));
    }
    
    public boolean containsKey(String url) {
      return super.containsKey(GuiStringConverter.toUpperCaseTechEnc(url));
    }
  }

  /**
   * @return the content encoding of the session.
   */
  public String getSessionEncoding() {
      // Needs setParent to have set the session root.
      return mSessionRoot.getContentEncoding();
  }

}
