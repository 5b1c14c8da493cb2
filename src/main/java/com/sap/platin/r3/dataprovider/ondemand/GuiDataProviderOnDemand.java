package com.sap.platin.r3.dataprovider.ondemand;

import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiLockListener;
import com.sap.platin.r3.api.event.GuiShellAction;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.dataprovider.GuiApiRowSet;
import com.sap.platin.r3.dataprovider.GuiDataProviderData;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.r3.util.GuiXMLListener;
import com.sap.platin.r3.util.GuiXMLManager;
import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

// DataProvider realization
//
// Remarks
// =======
// - All index are counted from 1!
//
// Objects:
// ========
// The data fragments are held in a Vector, the operation fragments in an
// array list. Changes on the data are collected in the data change list.
//
public class GuiDataProviderOnDemand extends GuiComponent
  implements GuiXMLListener, GuiLockListener
{
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/ondemand/GuiDataProviderOnDemand.java#3 $";

  // error constants
  public static final int kSlotNotFound = -1;
  public static final int kInvalidIndex = -1;

  // operation types for data changes
  public static final int kOperationNone = 0;
  public static final int kOperationDelete = 1;
  public static final int kOperationInsert = 2;
  public static final int kOperationAppend = 3;
  public static final int kOperationModify = 4;
  public static final int kOperationMove = 5;
  public static final int kOperationClear = 6;

  // Error code
  public static final int kInvalidValue = -1;

   //----------------------------------------------------------------------------------------
  // Attributes
  //----------------------------------------------------------------------------------------

  // list of physical RowSets
  private Vector mDataFragmentList;
  // data fragments were operations are done
  private ArrayList mOperationFragmentList;

  // List of changes on the dataset
  private Vector mDataChangeList;

  // a list of all async listener
  private Vector mAsyncDataListeners;

  private GuiSessionRootI   mSessionRootI;
  // holds the component handle for this data
  private int mHandle;

  // indicates that the data isn't sent in the optimized data packet
  private boolean mUseDataCache;

  // number of lines for the optimized data packet.
  private long mOptPacket;

  // instance of VitualRowSet for display in table control
  private VirtualRowSet mVirtualRowSet;

  // instance of GuiApiRowSet only for for meta data
  private GuiApiRowSet mMetaDataVirtualRowSet;

  // internal manager to generate xml snippets for the dataprovider
  private GuiXMLManager mXMLManager;

  // used to request the necessary data
  private int mRequestStartIndex;
  private int mRequestEndIndex;

  // killed marker
  private boolean mKilled;

  // XMLNode to send data change to the server / rfc packet
  private XMLNode mXMLNode;

  // is true of the GUI is locked
  private boolean mGuiLocked;

  //----------------------------------------------------------------------------------------
  // Methods
  //----------------------------------------------------------------------------------------

  public GuiDataProviderOnDemand()
  {
    super();
    if (T.race("DPOND"))
      T.race("DPOND","new GuiDataProviderOnDemand(" + mHandle + ")");

    mVirtualRowSet = new VirtualRowSet(this);

    mDataFragmentList = new Vector();
    mOperationFragmentList = new ArrayList();
    mDataChangeList = new Vector();
    
    mRequestStartIndex = -1;
    mRequestEndIndex = -1;

    mAsyncDataListeners = new Vector();
    mHandle = -1;
    mUseDataCache = false;
    mOptPacket = -1;
    mKilled = false;
    mGuiLocked = true;
  }

  /**
   * A null session root is ignored. Otherwise this provider registers for XML generation and GUI
   * lock changes.
   */
  public void setSessionRoot(GuiSessionRootI sessionRoot)
  {
    if(sessionRoot != null) {
      mSessionRootI = sessionRoot;
      mSessionRootI.addXMLListener(this);

      // Add as a lock listener
      mSessionRootI.addGuiLockListener(this, true);

      mXMLManager = mSessionRootI.getXMLManager();
     }
  }

  protected void finalize() throws Throwable {
    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand(" + mHandle + ").finalize");
    super.finalize();
  }  

  public void cleanUp()
  {
    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand(" + mHandle + ").cleanUp");
    if(mVirtualRowSet != null) {
      GuiAutomationDispatcher.destroyObjectIgnoringRefCount(mVirtualRowSet);
    }
    if (mSessionRootI != null) {
      mSessionRootI.removeXMLListener(this);

      // Remove as a lock listener
      mSessionRootI.removeGuiLockListener(this);
    }

    super.cleanUp();
  }

  /**
   * Sets the container for this data provider.
   * So that we have a link to the session root.
   */
  public void
  setParent(BasicContainerI container, BasicParentInfoI parentInfo)
  {
    super.setParent(container, parentInfo);
    if(container != null) {
      GuiParentInfo gpi = (GuiParentInfo)parentInfo;
      setSessionRoot(gpi.getSessionRoot());
    }
  }

  /**
   * Only loaded data is dropped. Operations and the line count stay.
   */
  public void kill()
  {
    mDataFragmentList.removeAllElements();
    mKilled = true;
  }

  public boolean isKilled()
  {
    return mKilled;
  }

  // GuiLockListener interface methods
  public void guiLocked()
  {
    mGuiLocked = true;
  }

  public void guiUnlocked()
  {
    mGuiLocked = false;
  }

  /**
   * A packet with startIndex 0 carries only the meta data and must come before any data packet,
   * because isMetaDataEqual compares against it. A data packet becomes the fragment
   * startIndex..startIndex+rowCount-1. Example: start 11 with 10 rows gives 11..20, and listeners
   * get insertLines(handle, 11, 10).
   */
  public void insertPacket(int startIndex, GuiDataProviderData dpData)
  {
    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand(" + mHandle + ").insertPacket start index: " + startIndex);

    // check if the start index is 0
    if(startIndex == 0) {
      mMetaDataVirtualRowSet = dpData.getGuiApiRowSet();
      mVirtualRowSet.setVirtualMetaData(mMetaDataVirtualRowSet);
      return;
    }

    // get the virtual rowset 
    GuiApiRowSet rowSet = dpData.getGuiApiRowSet();

    // check if the meta data is equal
    if(isMetaDataEqual(rowSet)) {
      FragmentItem newFragment = new FragmentItem(startIndex, startIndex + rowSet.getRowCount() - 1, rowSet);
      int slotCounter = computeSlotForInsert(mDataFragmentList, newFragment.getLastLine());
      mDataFragmentList.insertElementAt(newFragment, slotCounter);
      if (T.race("DPOND"))
        dumpFragmentList("DATA FRAGMENT", mDataFragmentList);

      // notify listeners
      DPDataAsyncListener asyncListener;
      for(Enumeration e = mAsyncDataListeners.elements(); e.hasMoreElements();) {
        asyncListener = (DPDataAsyncListener)e.nextElement();
        asyncListener.insertLines(mHandle, 
                                  newFragment.getFirstLine(), 
                                  newFragment.getLastLine() - newFragment.getFirstLine() + 1);
      }
    } else
      T.raceError("***GuiDataProviderOnDemand.insertPacket metadata doesn't fit.");
  }

  /**
   * Drops loaded data for rows index..index+numOfLines-1. Example: index 5 with 3 lines gives
   * endIndex 7. Boundary fragments are split first so that only fragments lying wholly inside the
   * range are removed.
   */
  public void
  Invalidate(int index, int numOfLines)
  {
    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand("+ mHandle +").Invalidate index: " + index + " numOfLines: " + numOfLines);

    int slot; // slot number counter
    int endIndex; // last index to invalidate
    FragmentItem currItem;
    FragmentItem startFragment;
    FragmentItem endFragment;

    endIndex = index + (numOfLines - 1);

    slot = getSlotFromIndex(mDataFragmentList, index);
    if(slot != kSlotNotFound) {
      startFragment = (FragmentItem)mDataFragmentList.elementAt(slot);
      if(startFragment.mFirstLine != index) {
        splitFragment(startFragment, index);
      }
    }

    slot = getSlotFromIndex(mDataFragmentList, endIndex);
    if(slot != kSlotNotFound) {
      endFragment = (FragmentItem)mDataFragmentList.elementAt(slot);
      if(endFragment.mLastLine != endIndex) {
        splitFragment(endFragment, endIndex + 1);
      } 
    }

    Iterator e = mDataFragmentList.iterator();
    while(e.hasNext()) {
      currItem = (FragmentItem)e.next();
      if((currItem.mFirstLine >= index) && (currItem.mLastLine <= endIndex)) {
        e.remove();
      }
    }
    if(T.race("DPOND"))
      dumpFragmentList("DATA FRAGMENT", mDataFragmentList);
  }

  public void 
  Remove(int index, int numOfLines)
  {
    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand(" + mHandle + ").Remove index: " + index + " numOfLines: " + numOfLines);

    // remove the specified number of rows
    for(int i = 0; i < numOfLines; i++) {
      deleteRow(index, true);
    }
  }

  public void
  Insert(int index, int numOfLines)
  {
    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand(" + mHandle + ").Insert index: " + index + " numOfLines: " + numOfLines);

    // insert the specified number of rows
    for(int i = 0; i < numOfLines; i++) {
      try { 
        newRow(index,true);
      } catch(Exception e) {
        T.raceError("GuiDataProviderOnDemand("+mHandle+").Insert can't insert new rows: " + e);
      }
    }
  }

  // remove all data rows and list entries
  public void
  refresh()
  {
    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand(" + mHandle + ").refresh()");

    mOperationFragmentList.clear();
    mDataChangeList.removeAllElements();
    mDataFragmentList.removeAllElements();
    mVirtualRowSet.setRowCount(0);
  }

  // return reference of the VirtialRowSet 
  public DPDataI
  getTable()
  {
      return mVirtualRowSet;
  }

  // add a new data listener
  public void 
  addAsyncDataListener(DPDataAsyncListener bean) 
  {
    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand().addAsyncDataListener add bean: " + bean);

    mAsyncDataListeners.addElement(bean);
  }

  // remove data listeners
  public void
  removeAllAsyncDataListeners()
  {
    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand(" + mHandle + ").removeAllAsyncDataListeners()");

    mAsyncDataListeners.removeAllElements();
    mAsyncDataListeners = new Vector();
  }

  /**
   * return a reference the to current row set,
   * if the data is available
   */
   public GuiApiRowSet
   checkIndex(int index)
   {
     int physIndex; // physical index in the GuiApiRowSet for the current index
     int slot;
     FragmentItem currFragment = null;
     GuiApiRowSet rowSet;

     if (T.race("DPOND2"))
       T.race("DPOND2","GuiDataProviderOnDemand(" + mHandle + ").checkIndex for index: " + index);

     slot = getSlotFromIndex(mDataFragmentList, index);
     if (T.race("DPOND2"))
       T.race("DPOND2","   slot for index: " + slot);

     // check if the index is physically available
     if(slot != kSlotNotFound) {
       currFragment = (FragmentItem)mDataFragmentList.elementAt(slot);
       rowSet = (GuiApiRowSet)currFragment.getObject(); // get current fragment

       // compute the  new physical index
       physIndex = index - currFragment.getFirstLine() + 1;
       if (T.race("DPOND2"))
         T.race("DPOND2 ","   physical index: " + physIndex);

       // set the physical index
       if (rowSet.setIndex(physIndex) == true) {
         return rowSet;
       } else
         T.raceError("***GuiDataProviderOnDemand.checkIndex can't set physical index");
     }
     return null;
   }

  /**
   * True only if every line from startIndex to endIndex is loaded in contiguous fragments.
   * Example: fragments 1..10 and 11..20 with a request of 5..15 need 11 lines. The first fragment
   * gives 6, the next gives 10, so the result is true. Any gap between fragments returns false.
   */
  public boolean
  isAvailable(int startIndex, int endIndex)
  {
    FragmentItem currFragment = null;
    int bytesToCount;
    int fragementSize;
    boolean found = false;
    int slotCounter = 0;
    int lastIndex;

    bytesToCount = endIndex - startIndex + 1;

    if (T.race("DPOND2"))
      T.race("DPOND2","GuiDataProviderOnDemand("+mHandle+").isAvailable: from: " + startIndex + " to: " + endIndex);

    if(startIndex < 1 && endIndex > mVirtualRowSet.getRowCount()) {
      T.raceError("***GuiDataProviderOnDemand.isAvailable indizes out of range.");
      return false;
    }

    if((slotCounter = getSlotFromIndex(mDataFragmentList, startIndex)) == kSlotNotFound) {
      return false;
    } else {
      currFragment = (FragmentItem)mDataFragmentList.elementAt(slotCounter);
      // bytesToCount holds lines, not bytes. It is the number still to be covered after the
      // fragment containing startIndex.
      bytesToCount -= (currFragment.getLastLine() - startIndex + 1);
      
      if(bytesToCount <= 0)
        return true;
      else {
        while(bytesToCount > 0) {
          lastIndex = currFragment.getLastLine();
        
          slotCounter++;
          if(slotCounter < mDataFragmentList.size()) {
            currFragment = (FragmentItem)mDataFragmentList.elementAt(slotCounter);
            if(currFragment.getFirstLine() != lastIndex + 1)
              return false;
          } else {
            return false;
          }

          // the following fragment is contiguous, count its lines
          fragementSize = currFragment.getLastLine() - currFragment.getFirstLine() + 1;
          bytesToCount -= fragementSize;
        }
      }
    }
    return true;
  }

  /**
   * This method is called by waf is data are required at the server
   * @param startIndex  is the start index (GUI index) of the first requested row
   * @param endIndex is the end index (GUI index) of the last requested row
   */
  public boolean 
  requestData(int startIndex, int endIndex)
  {
    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand(" + mHandle +").requestData: from: " + startIndex + " to: " + endIndex);

    if(startIndex < 1 && endIndex > mVirtualRowSet.getRowCount()) {
      T.raceError("***GuiDataProviderOnDemand.requestData indizes out of range.");
      return false;
    }

    // The requested range is first widened by modifyIndizes and then sent with the next XML
    // packet, which the token change event triggers.
    mRequestStartIndex = startIndex;
    mRequestEndIndex = endIndex;
    modifyIndizes();

    // send an event to mark that that is data available.
    fireTokenChangeEvent();
    return true;
  }

  // GuiXMLListener override methods
  public void beforeGenerateXML(boolean isRFC) { }

  // generate the XML packet for data requests and data changes requests
  public void generateXML(boolean isRFC) 
  {
     if (T.race("PROP"))
        T.race("PROP","GuiDataProviderOnDemand.generateXML()");

    // add all changed rows
    if(mDataChangeList.size() > 0) {
      if(mXMLNode == null) {
        if(mXMLManager != null) {
          mXMLNode = mXMLManager.getNode("TABLES");
        } else {
          T.raceError("***GuiDataProviderOnDemand.generateXML() no XML manager available");
        }
      }
      xmlDataChangeRequests();
    }

    // if requested, add the required rows
    xmlRequestData();

    // reset the request variables
    mRequestStartIndex = -1;
    mRequestEndIndex = -1;
    mXMLNode = null;
  }

  // create a new fragment for the data
  public void createDataFragment(int rowIndex) throws IOException
  {
    int slotCounter;

    // compute the new slot
    if((slotCounter = getSlotFromIndex(mDataFragmentList, rowIndex)) == kSlotNotFound) {
      GuiApiRowSet rowSet = null;

      if (T.race("DPOND"))
        T.race("DPOND","   row not physically available -> create new data fragment");

      // generate new physical row set
      try {
        rowSet = new GuiApiRowSet("", mVirtualRowSet.getVirtualMetaData().getMetaData(),
                                        mVirtualRowSet.getVirtualMetaData().getAttributes().getApiAttributes());
        rowSet.setIndex(1);  // set the plysical index
        rowSet.newRow();
      } catch(Exception e) {
        T.raceError("GuiDataProviderOnDemand.insertRow() can't create new GuiApiRowSet.");
        throw new IOException("Create new data fragment failed.");
      }
      FragmentItem newFragment = new FragmentItem(rowIndex, rowIndex, rowSet);
      
      slotCounter = computeSlotForInsert(mDataFragmentList, rowIndex);

      mDataFragmentList.insertElementAt(newFragment, slotCounter);
  
      if (T.race("DPOND1"))
          dumpFragmentList("DATA FRAGMENT", mDataFragmentList);

      // set new GuiApiRowSet as current RowSet within GuiVirtualRowSet
      mVirtualRowSet.setCurrentRowSet(rowSet);
    } else {
      T.raceError("GuiDataProviderOnDemand.createNewDataFragment() slot exists.");
      throw new IOException("Create new data fragment failed.");
    }
  }

  //----------------------------------------------------------------------------------
  // GUI API - methods
  //----------------------------------------------------------------------------------

  // insert a new row at rowIndex
  public void newRow(int rowIndex, boolean serverCall) throws IOException
  {
    FragmentItem currFragment;
    GuiApiRowSet rowSet;
    int physIndex;
    int slotCounter = -1;
    boolean splitted = false;

    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand(" + mHandle + ").newRow ("+ rowIndex +")");

    // get slot number from current index
    if((slotCounter = getSlotFromIndex(mDataFragmentList, rowIndex)) != kSlotNotFound) {
      if (T.race("DPOND"))
        T.race("DPOND","   row physically available -> insert new row.");

      currFragment = (FragmentItem)mDataFragmentList.elementAt(slotCounter);
      if(serverCall) {
        if (T.race("DPOND"))
          T.race("DPOND","   server call -> split current fragment.");

        splitFragment(currFragment, rowIndex);
        splitted = true;
      } else {
        rowSet = (GuiApiRowSet)currFragment.getObject(); // get current fragment

        // compute physical index and set it
        physIndex = rowIndex - currFragment.getFirstLine() + 1;
        rowSet.setIndex(physIndex); // set physical index
        
        try {
          rowSet.newRow();  // insert new empty row at index
        } catch(Exception e) {
          T.raceError("GuiDataProviderOnDemand.insertRow() failed.");
        }

        // increment last line in the dp table
        currFragment.incrementLastLine();
        // don't increment fragment index fields, because they are pointing
        // to GUI indizes.
      }
    } else {
      // A server insert into an unloaded row needs no fragment, because only the row numbers of
      // later fragments change.
      if(!serverCall) createDataFragment(rowIndex);
    }

    // modify fragments above the current row index
    if (T.race("DPOND"))
      T.race("DPOND","   modify data fragment list (move one line down).");

    // After a server-side split, the part starting at rowIndex is shifted down one line. This
    // leaves rowIndex as an unloaded gap. Otherwise the containing fragment has already grown by
    // one, so only fragments starting after rowIndex move.
    if(splitted) {
      moveLinesDown(mDataFragmentList, rowIndex);
    } else {
      moveLinesDown(mDataFragmentList, rowIndex + 1);
    }

    if (T.race("DPOND1"))
        dumpFragmentList("DATA FRAGMENT", mDataFragmentList);

    if(!serverCall) {
      if (T.race("DPOND"))
        T.race("DPOND","   modify operation fragment list (move one line down).");

      // modify operations fragments above the index specified by rowIndex
      moveLinesDown(mOperationFragmentList, rowIndex);

      // mark inserted row as inserted
      slotCounter = setOperationData(rowIndex, kOperationInsert, kInvalidValue, -1);

      if (T.race("DPOND1"))
        dumpFragmentList("OPERATION FRAGMENT", mOperationFragmentList);
    }

    // increment total line counter of this provider
    mVirtualRowSet.incrementRowCounter();

    if(!serverCall) {
      // notify registered listeners
      notifyListeners(kOperationInsert, rowIndex);
    }
  }

  // delete one row at rowIndex
  public void deleteRow(int rowIndex, boolean serverCall)
  {
    FragmentItem currFragment;
    GuiApiRowSet rowSet;
    int physIndex;
    int slotCounter = -1;
  
    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand(" + mHandle + ").deleteRow ("+ rowIndex +")");

    // get slot number from current index
    if((slotCounter = getSlotFromIndex(mDataFragmentList, rowIndex)) != kSlotNotFound) {
      if (T.race("DPOND"))
        T.race("DPOND","   row physically available -> delete it.");

      currFragment = (FragmentItem)mDataFragmentList.elementAt(slotCounter);
      rowSet = (GuiApiRowSet)currFragment.getObject(); // get current fragment

      // compute physical index and set it
      physIndex = rowIndex - currFragment.getFirstLine() + 1;
      rowSet.setIndex(physIndex);
      
      // delete row at index
      try {
        rowSet.deleteRow();
      } catch(Exception e) {
        T.raceError("GuiDataProviderOnDemand.deleteRow() failed.");
      }
        
      // decrement fragment index fields
      currFragment.decrementLastLine();
    
      // if the current fragment is empty, than we have to remove it
      if(currFragment.size() == 0) {
         if (T.race("DPOND"))
           T.race("DPOND","   last row of data fragment deleted -> delete data fragment.");

        // remove current fragment from fragment list
        mDataFragmentList.removeElementAt(slotCounter);
      }
    } else {
      if (T.race("DPOND"))
        T.race("DPOND","   row not physically available.");
    }

    // modify fragments below of the current row index
    if (T.race("DPOND"))
      T.race("DPOND","   modify data fragments below of the current row index.");

    // The fragment that held the row keeps its first line, because that line now names the
    // following row. This is why the test here is "greater than", while moveLinesDown uses
    // "greater or equal".
    moveLinesUp(mDataFragmentList, rowIndex);

    if (T.race("DPOND1"))
        dumpFragmentList("DATA FRAGMENT", mDataFragmentList);

    // handle operation slots
    if(!serverCall) {
      // The operation fragment for the row is removed right after recording the delete. The
      // DataChangeItem stays in mDataChangeList and is sent with the next XML packet.
      slotCounter = setOperationData(rowIndex, kOperationDelete, -1, -1);

      if (T.race("DPOND"))
        T.race("DPOND","   remove operation fragment.");

      // remove current list operation fragment (the operation is now "send to server")
      mOperationFragmentList.remove(slotCounter);

      if (T.race("DPOND"))
        T.race("DPOND","   modify operation fragment list (move one line up).");

      // modify operations fragments above the index specified by rowIndex
      moveLinesUp(mOperationFragmentList, rowIndex);

      if (T.race("DPOND1"))
          dumpFragmentList("OPERATION FRAGMENT", mOperationFragmentList);
    }

    // decrement total line counter of this provider
    mVirtualRowSet.decrementRowCounter();
 
    // notify registered listeners
    notifyListeners(kOperationDelete, rowIndex);
  }

  // modify the contents of rowIndex from column columnNumber
  public void modifyRow(int rowIndex, int columnNumber)
  {
    setOperationData(rowIndex, kOperationModify, columnNumber, -1);

    // notify registered listeners
    notifyListeners(kOperationModify, rowIndex);
  }

  // modify the contents of rowIndex for several columns
  public void modifyRow(int rowIndex, int... columnIndices)
  {
    setOperationData(rowIndex, kOperationModify, columnIndices, -1);

    // notify registered listeners
    notifyListeners(kOperationModify, rowIndex);
  }
  
  // move a lines from position from to position to and display the rows of
  // the range firstLineDisplay and numLinesDisplay
  public void move(int from, int to, int numLines, 
                                int firstLineDisplay, int numLinesDisplay)
  {
    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand("+mHandle+").move from: " + from + " to: " + to 
                                          + " numLines: " + numLines
                                          + " firstLIneDisplay: " + firstLineDisplay 
                                          + " numLinesDisplay: " + numLinesDisplay);
    mRequestStartIndex = firstLineDisplay;
    mRequestEndIndex = firstLineDisplay + numLinesDisplay;
    setOperationData(from, kOperationMove, to, numLines); 
    
    // send an event to mark that that is data available.
    fireTokenChangeEvent();
  }

  // delete all data and fragments
  public void
  clear()
  {
    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand("+mHandle+").clear()");

    refresh();
    setOperationData(0, kOperationClear, 0, 0);
  }

  // set handle for this instance
  public void setHandle(int handle) 
  {
    mHandle = handle;
  }

  public void setUseDataCache(boolean useIt) 
  {
    mUseDataCache = useIt;
  }

  public void setLineCount(int lineCount) 
  {
    mVirtualRowSet.setRowCount(lineCount);
  }

  public void setOptPacket(long packet)
  {
    if (T.race("DPOND"))
      T.race("DPOND","GuiDataProviderOnDemand(" + mHandle + ").setOptPacket size: " + packet);

    mOptPacket = packet;
  }

  //----------------------------------------------------------------------------------------
  // Inquire methods
  //----------------------------------------------------------------------------------------
  public int getHandle()
  {
    return mHandle;
  }

  public boolean getUseDataCache()
  {
    return mUseDataCache;
  }

  public int getLineCount()
  {
    return mVirtualRowSet.getRowCount();
  }

  public long getOptPacket()
  {
    return mOptPacket;
  }

  //----------------------------------------------------------------------------------------
  // Private methods
  //----------------------------------------------------------------------------------------
  // generate the XML packet with the latest operations
  private void 
  xmlDataChangeRequests()
  {
    DataChangeItem currDataChangeItem;
 
    XMLNode itNode;
    Enumeration e;
    Object columnData;
    Object toData;
    Object numOfLinesData;
    
    int currentIndex = mVirtualRowSet.getIndex();

    // Declare for subnodes
    XMLNode dataChangesNode = new XMLNode("DATACHANGES");
    mXMLNode.add(dataChangesNode);
    dataChangesNode.setAttribute("HANDLE", mHandle);

    int i;
    for(e = mDataChangeList.elements(); e.hasMoreElements();) {
      currDataChangeItem = (DataChangeItem)e.nextElement();
      // Entries cancelled by setOperation are skipped but still cleared below. Column attributes
      // are numbered from C1.
      if(currDataChangeItem.isValid()) {
        itNode = new XMLNode("IT");  // create a new XMLNode
        dataChangesNode.add(itNode);
        
        switch(currDataChangeItem.getOperation()) {
          case kOperationDelete: 
            itNode.setAttribute("OP", "R");
            break;

          case kOperationInsert: 
            itNode.setAttribute("OP", "I");
            for(i = 0; i < currDataChangeItem.getDataSize(); i++) {
              columnData = currDataChangeItem.getDataAt(i);
              itNode.setAttribute("C" + (i + 1), columnData.toString());
            }
            break;

          case kOperationModify: 
            itNode.setAttribute("OP", "U");
            for(i = 0; i < currDataChangeItem.getDataSize(); i++) {
              columnData = currDataChangeItem.getDataAt(i);
              itNode.setAttribute("C" + (i + 1), columnData.toString());
            }
            break;

          // For a move, the display range goes on the DATACHANGES node. Since move sets the end to
          // first + numLinesDisplay, NLINES equals numLinesDisplay (first 21 with 10 lines gives
          // ACT 21, NLINES 10). The range is then cleared, so xmlRequestData adds no DATAREQUEST
          // for it.
          case kOperationMove:
            dataChangesNode.setAttribute("NLINES", mRequestEndIndex - mRequestStartIndex);
            dataChangesNode.setAttribute("ACT", mRequestStartIndex);

            itNode.setAttribute("OP", "M");

            // extract number of lines to move
            numOfLinesData = currDataChangeItem.getDataAt(1);
            itNode.setAttribute("NUM", numOfLinesData.toString());

            // extract "to which line we move the lines
            toData = currDataChangeItem.getDataAt(0);
            itNode.setAttribute("TO", toData.toString());

            // reset request save area
            mRequestStartIndex = -1;
            mRequestEndIndex = -1;
            break;

          case kOperationClear:
            itNode.setAttribute("OP", "C");
            break;

          default:
            T.raceError("***GuiDataProviderOnDemand.xmlOperationData() unknown operation");
        }
        itNode.setAttribute("IDX", currDataChangeItem.getIndex());
      }
    }

    // reset operation save area
    mDataChangeList.removeAllElements();
    mOperationFragmentList.clear();

    // Restores the virtual row set index saved on entry.
    mVirtualRowSet.setIndex(currentIndex);
  }

  // send the data request to the server
  private void 
  xmlRequestData()
  {
    // -1 in either bound means nothing was requested.
    if(mRequestStartIndex >= 0 && mRequestEndIndex >= 0) {
      if(mXMLManager != null) {
        if(mXMLNode == null) {
          mXMLNode = mXMLManager.getNode("TABLES");
        }
        XMLNode dataRequestNode = new XMLNode("DATAREQUEST");
        mXMLNode.add(dataRequestNode);
        dataRequestNode.setAttribute("NLINES", (mRequestEndIndex - mRequestStartIndex + 1));
        dataRequestNode.setAttribute("FIRSTLINE", mRequestStartIndex);
        dataRequestNode.setAttribute("HANDLE", mHandle);
      } else {
        T.raceError("***GuiDataProviderOnDemand.XMLRequestData() no XML manager available");
      }
    }
  }

  // send a token change event
  private void 
  fireTokenChangeEvent()
  {
    if (mGuiLocked) {
       if (T.race("DPOND"))
           T.race("DPOND","  gui locked -> presetk OK-Code: %_GS 0 1");

       mSessionRootI.setOkCode("%_GS 0 1");
    } else {
      // send "%_GS 0 1"
      BasicContainerI parent = getParentContainer();
      if (T.race("DPOND"))
          T.race("DPOND","  fire OK-Code: %_GS 0 1");

      GuiShellAction ev = new GuiShellAction(this, "%_GS 0 1");
      parent.guiEventOccurred(ev);
    }
  }

  // check if column types are equal
  private boolean
  isMetaDataEqual(GuiApiRowSet rowSet)
  {
    if(rowSet.getColumnCount() == mMetaDataVirtualRowSet.getColumnCount()) {
      for(int i = 1; i <= mMetaDataVirtualRowSet.getColumnCount(); i++)
        if(rowSet.getColumnType(i) != mMetaDataVirtualRowSet.getColumnType(i))
          return false;
      return true;
    }
    return false;
  }

  /* search from the given index up and down for a free slot for new rows */
  private void 
  modifyIndizes()
  {
    int role1; // first role
    int role2; // second role
    int roleNbr = 10; // maximal roles for searching free slots
    int downIndex;
    int upIndex;
    int index;
    int lastFoundIndex;
    int numberOfLinesToSend = 0;

    for(index = mRequestStartIndex; index <= mRequestEndIndex; index++)
      if(isAvailable(index, index) == false)
        numberOfLinesToSend++;

    // The cast applies to the difference before the division by 2.
    role1 = (int)(mOptPacket - numberOfLinesToSend) / 2;

    for(int i = 1; i <= roleNbr && numberOfLinesToSend < mOptPacket; i++) {
    
      role2 = role1;
    
      // find first free slot down from start index
      lastFoundIndex = 0;
      if(mRequestStartIndex > 1) {
  
        // compute the maximal amount to the first line
        upIndex = mRequestStartIndex - role1;
        if(upIndex < 1) 
          upIndex = 1;
        lastFoundIndex = mRequestStartIndex;
        mRequestStartIndex--;
  
        while (mRequestStartIndex >= upIndex && numberOfLinesToSend < mOptPacket) {
          if(isAvailable(mRequestStartIndex, mRequestStartIndex) == false) {
            numberOfLinesToSend++;
            lastFoundIndex = mRequestStartIndex;
          }
          mRequestStartIndex--;
        }
        // The start moves only to the lowest missing line actually found. If none is found, it
        // returns to the previous start. The end is handled the same way below.
        mRequestStartIndex = lastFoundIndex;
      }
  
      // find first free slot up from end index
      lastFoundIndex = mRequestEndIndex;
      if(numberOfLinesToSend < mOptPacket && mRequestEndIndex < mVirtualRowSet.getRowCount()) {
        // compute the maximal amount to the last line
        downIndex = mRequestEndIndex + role2;
        if(downIndex > mVirtualRowSet.getRowCount()) 
          downIndex = mVirtualRowSet.getRowCount();
        mRequestEndIndex++;
  
        while(mRequestEndIndex <= downIndex && numberOfLinesToSend < mOptPacket) {
          if(isAvailable(mRequestEndIndex, mRequestEndIndex) == false) {
            numberOfLinesToSend++;
            lastFoundIndex = mRequestEndIndex;
          }
          mRequestEndIndex++;
        }
        mRequestEndIndex = lastFoundIndex;
      }
    }
    if(T.race("DPOND"))
      T.race("DPOND","Start: " + mRequestStartIndex + " End: " + mRequestEndIndex + " Lines: " + numberOfLinesToSend);
  }

  // notify listeners with operation type
  private void 
  notifyListeners(int operation, int rowIndex)
  {

    DPDataAsyncListener asyncListener;
    for(Enumeration e = mAsyncDataListeners.elements(); e.hasMoreElements();) {
      asyncListener = (DPDataAsyncListener)e.nextElement();
      switch(operation) {
        case kOperationInsert: 
            asyncListener.insertLines(mHandle, rowIndex, 1);
          break;

        case kOperationDelete: 
            asyncListener.removeLines(mHandle, rowIndex, 1);
          break;

        case kOperationModify: 
            asyncListener.invalidateLines(mHandle, rowIndex, 1);
          break;

        default:
          T.raceError("***GuiDataproviderOnDemand.notifyListeners operation is not supported");
      }
    }
  }

  // modify or create and modify operation data
  private int 
  setOperationData(int rowIndex, int operation, int value1, int value2)
  {
    int slotCounter = -1;
    FragmentItem currFragment;
    OperationItem operationItem = null;

    // get slot for index
    if((slotCounter = getSlotFromIndex(mOperationFragmentList, rowIndex)) != kSlotNotFound) {
      if (T.race("DPOND"))
        T.race("DPOND","   operation slot (" + slotCounter + ") (OP=" + operation + ")");

      currFragment = (FragmentItem)mOperationFragmentList.get(slotCounter);
      operationItem = (OperationItem)currFragment.getObject();
    } else {
      if (T.race("DPOND"))
        T.race("DPOND","   new operation slot (OP=" + operation + ")");

      operationItem = new OperationItem(mDataChangeList, rowIndex);
      FragmentItem newFragment = new FragmentItem(rowIndex, rowIndex, operationItem);
    
      slotCounter = computeSlotForInsert(mOperationFragmentList, rowIndex);

      mOperationFragmentList.add(slotCounter, newFragment);
    }
    operationItem.setOperation(operation, value1, value2);
    return slotCounter;
  }

  // modify or create and modify operation data for a list of value1
  private int 
  setOperationData(int rowIndex, int operation, int[] value1, int value2)
  {
    int slotCounter = -1;
    FragmentItem currFragment;
    OperationItem operationItem = null;

    // get slot for index
    if((slotCounter = getSlotFromIndex(mOperationFragmentList, rowIndex)) != kSlotNotFound) {
      if (T.race("DPOND"))
        T.race("DPOND","   operation slot (" + slotCounter + ") (OP=" + operation + ")");

      currFragment = (FragmentItem)mOperationFragmentList.get(slotCounter);
      operationItem = (OperationItem)currFragment.getObject();
    } else {
      if (T.race("DPOND"))
        T.race("DPOND","   new operation slot (OP=" + operation + ")");

      operationItem = new OperationItem(mDataChangeList, rowIndex);
      FragmentItem newFragment = new FragmentItem(rowIndex, rowIndex, operationItem);
    
      slotCounter = computeSlotForInsert(mOperationFragmentList, rowIndex);

      mOperationFragmentList.add(slotCounter, newFragment);
    }
    // Column numbers of 0 or less are ignored.
    for(int i : value1 ) {
        if( i > 0) operationItem.setOperation(operation, i, value2);
    }
    return slotCounter;
  }



  // output of all fragment lists with there content
  public void 
  dumpFragmentLists()
  {
    System.err.println("=========================================");
    dumpFragmentList("   DATA FRAGEMENT  ", mDataFragmentList);
    dumpFragmentList("OPERATION FRAGEMENT", mOperationFragmentList);
    System.err.println("=========================================");
  }

  // output of fragment list with there content
  public void 
  dumpFragmentList(String fragmentName, List fragmentList)
  {
    FragmentItem currFragment = null;
    int currentSlot = 0;

    System.err.println("------------- " + fragmentName + " for handle: " + mHandle + " -------------");
    Iterator e = fragmentList.iterator();
    while(e.hasNext()) {
      currFragment = (FragmentItem)e.next();
      System.err.println("slot: " + currentSlot + " firstLine: " + currFragment.getFirstLine() + " lastLine: " + currFragment.getLastLine());
      currentSlot++;
    }
    System.err.println("--------------------------------------------------------------------------");
  }

  // search the slot in the fragement list for last line
  private int 
  computeSlotForInsert(List fragmentList, int lastLine)
  {
    FragmentItem currFragment;
    int slotCounter = 0;

    Iterator e = fragmentList.iterator();
    while(e.hasNext()) {
      currFragment = (FragmentItem)e.next();
      if(lastLine <= currFragment.getFirstLine()) {
        break;
      }
      slotCounter++;
    }
    return slotCounter;
  }

  // retrun slot with rowIndex within the range of the
  // first line and last line of the current fragement
  private int 
  getSlotFromIndex(List fragmentList, int index)
  {
    FragmentItem currFragment = null;
    int slotCounter = 0;
    boolean found = false;
    int length = fragmentList.size();

    // get slot for index
    while(slotCounter < length) {
      currFragment = (FragmentItem)fragmentList.get(slotCounter);
      if(index >= currFragment.getFirstLine() &&
         index <= currFragment.getLastLine()) {
        found = true;
        break;
      }
      slotCounter++;
    }
    if(found == false) 
      return kSlotNotFound;
    else
      return slotCounter;
  }

  /**
   * move all lines which are greater than rowIndex one line
   * down (operation insert)
   */
  private void 
  moveLinesDown(List fragmentList, int rowIndex)
  {
    FragmentItem currFragment;
    Iterator e;

    e = fragmentList.iterator();
    while(e.hasNext()) {
      currFragment = (FragmentItem)e.next();
      if(currFragment.getFirstLine() >= rowIndex) {
        if (T.race("DPOND"))
          T.race("DPOND","      -> found a fragment to move the lines down <-");
        currFragment.moveDown();
      }
    }
  }

  /**
   * move all lines which are greater than rowIndex one line
   * up (operation delete)
   */
  private void 
  moveLinesUp(List fragmentList, int rowIndex)
  {
    FragmentItem currFragment;
    Iterator e = fragmentList.iterator();

    while(e.hasNext()) {
      currFragment = (FragmentItem)e.next();
      if(currFragment.getFirstLine() > rowIndex) {
        if (T.race("DPOND"))
          T.race("DPOND","   found a fragment to move the lines up.");
        currFragment.moveUp();
      }
    }
  }

  /**
   * Moves every row from rowIndex to the end of the fragment into a new row set and fragment
   * starting at rowIndex. The source fragment then ends at rowIndex - 1. Example: fragment 11..20
   * split at 15 gives physIndex 5; 6 rows move, leaving 11..14 and 15..20. Splitting at the first
   * line does nothing.
   */
  private void 
  splitFragment(FragmentItem currFragment, int rowIndex)
  {
    GuiApiRowSet sourceRowSet;
    GuiApiRowSet destRowSet;
    int physIndex;     // current physical index in the GuiRowSet
    int slotCounter;
    int newRowCounter = 1;

    sourceRowSet = (GuiApiRowSet)currFragment.getObject();
    if(rowIndex == currFragment.getFirstLine()) {
      if (T.race("DPOND"))
        T.race("DPOND","   index is first line of RowSet -> don't split");
    } else {
      physIndex = rowIndex - currFragment.getFirstLine() + 1;
      sourceRowSet.setIndex(physIndex);
      try {
        destRowSet = new GuiApiRowSet("", mVirtualRowSet.getVirtualMetaData().getMetaData(),
                                        mVirtualRowSet.getVirtualMetaData().getAttributes().getApiAttributes());
        destRowSet.setIndex(1);  // initialize with first row

        // copy data from current RowSet into the new one
        byte[] rowBytes;
        int numRows = sourceRowSet.getRowCount();
        // Each pass appends a row to the destination, copies the current source row into it, and
        // deletes the row from the source. newRowCounter stays one ahead of the rows copied, so
        // the next setIndex points at the row about to be appended.
        for(int i = physIndex; i <= numRows; i++) {
          destRowSet.newRow();
          rowBytes = sourceRowSet.getBytes();
          destRowSet.setBytes(rowBytes);
          sourceRowSet.deleteRow();
          currFragment.decrementLastLine();
          newRowCounter++;
          destRowSet.setIndex(newRowCounter);
        }
        
        // insert new RowSet into the DataFragmentList
        slotCounter = getSlotFromIndex(mDataFragmentList, rowIndex);

        if(slotCounter == kSlotNotFound) {
          FragmentItem newFragment = 
               new FragmentItem(rowIndex, rowIndex + destRowSet.getRowCount() - 1, destRowSet);
          slotCounter = computeSlotForInsert(mDataFragmentList, rowIndex);
          mDataFragmentList.insertElementAt(newFragment, slotCounter);
        } else
          T.raceError("GuiDataProviderOnDemand.splitFragment() invalid slot counter.");

       } catch(Exception e) {
        T.raceError("GuiDataProviderOnDemand.splitFragment() creation of split RowSet failed");
      }
    }
  }

  //---------------------------------------------------------------------------
  // class FragmentItem
  //---------------------------------------------------------------------------
  class FragmentItem
  {
    private int mFirstLine; // first line of current fragment
    private int mLastLine;  // last line of current fragment
    private int mSize;      // size of the current fragement
    private Object mObject; // instance (RowSet or OperationItem)

    public FragmentItem(int firstLine, int lastLine, Object object)
    {
      mFirstLine = firstLine;
      mLastLine = lastLine;
      mSize = lastLine - firstLine + 1;
      mObject = object;
    }

    protected void finalize() throws Throwable {
      if (T.race("DPOND1"))
        T.race("DPOND1","FragmentItem.finalize()");
      super.finalize();
    }

    public void decrementLastLine()
    {
      mLastLine--;
      mSize--;
    }

    public void incrementLastLine()
    {
      mLastLine++;
      mSize++;
    }

    /**
     * Shifting keeps the size. For an operation payload, the row index moves along so a later
     * first operation records the current row.
     */
    public void moveUp()
    {
      mFirstLine--;
      mLastLine--;
      if(mObject instanceof OperationItem) {
        OperationItem oi = (OperationItem)mObject;
        oi.mIndex--;
      }
    }

    public void moveDown()
    {
      mFirstLine++;
      mLastLine++;
      if(mObject instanceof OperationItem) {
        OperationItem oi = (OperationItem)mObject;
        oi.mIndex++;
      }
    }

    public int getFirstLine()
    {
      return mFirstLine;
    }

    public int getLastLine()
    {
      return mLastLine;
    }

    public Object getObject()
    {
      return mObject;
    }

    public int size()
    {
      return mSize;
    }
  } // class FragmentItem 

  /**
   * Pending change for one GUI row, pointing into the shared change list. An index of -1 means no
   * entry yet.
   */
  class OperationItem
  {
    int         mIndex;         // GUI index
    Vector      mDataChangeList; // reference of the data change list  
    int         mDataChangeIndex; // position within the data change list

    public OperationItem(Vector dataChangeList, int index)
    {
      mDataChangeList = dataChangeList;
      mIndex = index;
      mDataChangeIndex = -1;  // data change list item has a invalid position
    }

    protected void finalize() throws Throwable {
      if (T.race("DPOND1"))
        T.race("DPOND1","OperationItem.finalize()");
      super.finalize();
    }

    // if operation is incompatible to the last operation
    // we don't put a new one in the list, we handle not
    // wrong operation combinations.
    // If we create a new entry in the list we must save
    // all values in this list entry
    public void setOperation(int operation, int value1, int value2)
    {
      int numCols;
      Object columnData;

      Integer to;
      Integer numOfLines;

      DataChangeItem currentItem = null;

      // check if we must create a new data change item
      if(mDataChangeIndex == -1) {
        currentItem = new DataChangeItem(operation, mIndex);
        mDataChangeList.addElement(currentItem);

        // set slot for this operation
        mDataChangeIndex = mDataChangeList.size() - 1;

        // handle operation values and changed data
        switch(operation) {
          case kOperationDelete:
            break;

          case kOperationInsert:
          case kOperationModify:
            try {
              numCols = mVirtualRowSet.getColumnCount();
              for(int i = 1; i <= numCols; i++) {
                columnData = mVirtualRowSet.getColumnItem(i);
                currentItem.setData(columnData);
              }
            } catch (Exception e) {
              T.raceError("OperationItem.setOperation() can't initialize data objects.");
            }
            break;

          case kOperationMove:
            to = new Integer(value1);
            currentItem.setData(to);
            numOfLines = new Integer(value2);
            currentItem.setData(numOfLines);
            break;

          case kOperationClear:
            break;

          default:
            T.raceError("OperationItem.setOperation() unknown operation.");
        } // switch(operation)
      } else {
        // get current operation definitions
        currentItem = (DataChangeItem)mDataChangeList.elementAt(mDataChangeIndex);
  
        // handle new operation
        switch(operation) {
          // Delete after delete, insert on a row that already has an entry, and modify after
          // delete are only traced. The change list is left as it is.
          case kOperationDelete:  // delete
            switch(currentItem.getOperation()) {
              case kOperationDelete:
                T.raceError("OperationItem.setOperation() operation delete not possible for this row.");
                break;
  
              case kOperationInsert:  // remove insert and delete entry from list
                currentItem.setValid(false);
  
                // move all users (listener) of this list above of us, 
                // one entry down (toward the table begin).
                for(int i = mDataChangeIndex + 1; i < mDataChangeList.size(); i++) {
                  currentItem = (DataChangeItem)mDataChangeList.elementAt(i);
                  if(currentItem.getIndex() > mIndex)
                    currentItem.decrementRowIndex();
                }
                break;
  
              // Modify followed by delete becomes a plain delete. The modify entry is invalidated,
              // the slot is freed, and the recursive call appends a fresh delete entry at the end
              // of the change list.
              case kOperationModify: // modify & delete to delete
                currentItem.setValid(false);
                mDataChangeIndex = -1; // current slot is now empty
                setOperation(kOperationDelete, kInvalidValue, -1);
                break;
  
              default:
                T.raceError("OperationItem.setOperation() unknown operation.");
            }
            break;
  
          case kOperationInsert:
            T.raceError("OperationItem.setOperation() operation insert not possible for this row.");
            break;
  
          case kOperationModify:
            switch(currentItem.getOperation()) {
              case kOperationDelete:
                T.raceError("OperationItem.setOperation() operation modify not possible for this row.");
                break;
  
              // A modify after an insert or a modify overwrites one column of the snapshot taken
              // when the entry was created. value1 is a 1-based column number, so column 3 goes to
              // data offset 2.
              case kOperationInsert:
              case kOperationModify:
                try {
                  columnData = mVirtualRowSet.getColumnItem(value1);
                  if(value1 != kInvalidValue) {
                    currentItem.setDataAt(columnData, value1 - 1); // subtract one to get offset for the dataset
                  } else
                    T.raceError("OperationItem.setOperation() invalid column number."); 
                } catch(Exception e) {
                  T.raceError("OperationItem.setOperation() can't set new data object.");
                }
                break;
                
              default:
                T.raceError("OperationItem.setOperation() unknown operation.");
            }
            break;

          default:
            T.raceError("OperationItem.setOperation() unknown operation");
        }
      }
    }

    public void setIndex(int index)
    {
      mIndex = index;
    }

    public int getIndex()
    {
      return mIndex;
    }
  } // class OperationItem

  //---------------------------------------------------------------------------
  // class DataChangeItem
  //---------------------------------------------------------------------------
  class DataChangeItem
  {
    int mOperation;
    int mIndex;
    Vector mData;
    boolean mValid;

    public DataChangeItem(int operation, int index)
    {
      mOperation = operation;
      mIndex = index;
      mData = new Vector();
      mValid = true;
    }

    public void decrementRowIndex()
    {
      mIndex--;
    }

    protected void finalize() throws Throwable {
      if (T.race("DPOND1"))
        T.race("DPOND1","DataChangeItem.finalize()");

      super.finalize();
    }

    public void setOperation(int operation)
    {
      mOperation = operation;
    }

    public void setData(Object data)
    {
      mData.addElement(data);
    }

    public void setDataAt(Object data, int index)
    {
      mData.setElementAt(data, index);
    }

    public void setValid(boolean isValid)
    {
      mValid = isValid;
    }

    public int getIndex()
    {
      return mIndex;
    }

    public int getOperation()
    {
      return mOperation;
    }

    public int getDataSize()
    {
      return mData.size();
    }

    public Object getDataAt(int index)
    {
      return mData.elementAt(index);
    }

    public boolean isValid()
    {
      return mValid;
    }
  } // class DataChangeItem
} // class GuiDataProviderOnDemand
