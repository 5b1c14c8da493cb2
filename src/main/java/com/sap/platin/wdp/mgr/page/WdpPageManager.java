package com.sap.platin.wdp.mgr.page;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.event.WdpPageRequestActionEvent;
import com.sap.platin.wdp.event.WdpPageRequestEvent;
import com.sap.platin.wdp.session.WdpSessionRootI;
import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
* Coordinates all the pages of a session.
* Also coordinates the raising of PageRequestActionEvents and PageRequestEvents.
*/
public class WdpPageManager
{
  private WdpSessionRootI                     mSession          = null;
  /**
   * Page id to page; keys are unique, so creating a page with an existing id replaces the old
   * page.
   */
  private Hashtable<String, WdpPage>                 mPagesHash        = null;
  /**
   * Binding keys collected by notifyPage until notifyValueChangeListeners runs and clears them.
   */
  private Vector<BindingKey>                  mNotifyList       = null;
   
  private final static String kATTR_id = "id";
  
  public WdpPageManager (WdpSessionRootI session)
  {
    mSession    = session;
    mPagesHash  = new Hashtable<String, WdpPage>();
    mNotifyList = new Vector<BindingKey>();
  }

  /**
  * Create a page with a unique id inside this session.
  */
  public synchronized WdpPage createPage (String id, WdpPageHandlerI handler)
  {
    WdpPage retVal = null;
    retVal = new WdpPage(id, handler, this);
    mPagesHash.put(id, retVal);
    return retVal;
  }

  /**
  * Creates the slots of the page from the transferred page objects.
  * @param id id of the page
  * @param pageObjectsNode the root element of the so far transferred parts of the page
  */
  public synchronized void modifyPage(String id, XMLNode pageObjectsNode)
  {
    // Nodes without children are ignored, so a total attribute on an empty node is not applied
    // either.
    if (pageObjectsNode.getNumOfChildren () >= 1)
    {
      WdpPage thePage = (WdpPage)mPagesHash.get(id);
      if (thePage != null)
      {
        // Now split the page into different chunks (slots)
        thePage.createSlots(pageObjectsNode);
      }
      else
      {
        T.raceError( "WdpPageManager.modifyPage() page with id: "
                             + id + " doesn't exist.");
      }
    }
  }

  /**
  * Adds page objects to the list of value change listeners, but does nothing concerning
  * slots etc.
  * @param id id of the page
  * @param pageObjectsNode the root element of the so far transferred parts of the page
  */
  public synchronized void notifyPage(String id, XMLNode pageObjectsNode)
  {
    if (pageObjectsNode.getNumOfChildren () >= 1)
    {
      WdpPage thePage = (WdpPage)mPagesHash.get(id);
      if (thePage != null)
      {
        // Listeners are only queued here; they are notified later in notifyValueChangeListeners.
        mNotifyList.add(thePage.getNodeKey());
        // The pages are not longer request in transit -> switch to handle new requests again
        thePage.serverPageRequest_end();
      }
      else
      {
        T.raceError( "WdpPageManager.notifyPage() page with id: "
                             + id + " doesn't exist.");
      }
    }
  }

  /**
  * Delete a certain page according to its unique instance id.
  */
  public synchronized void deletePage(String id)
  {
    if (T.race("PAGE"))
    {
      T.race("PAGE", "WdpPageManager.deletePage() id:" + id);
    }
    Object removedPage = mPagesHash.remove(id);
    if (removedPage == null)
    {
      T.raceError( "WdpPageManager.deletePage() page with id: "
                           + id + " doesn't exist.");
    }
  }

  /**
  * All pages are deleted in the hashtable for the WDP session.
  */
  public void cleanUp()
  {
    // Not synchronized, unlike the other methods that change mPagesHash.
    if(T.race("PAGE"))
      T.race("PAGE", "PAGE.cleanUp ()");
    mPagesHash.clear();
  }

  /**
  * Checks for pending page requests and fires a page request action event
  * if there are any.
  */
  public synchronized boolean hasPageRequestsPending()
  {
    boolean retVal = false;

    Enumeration<WdpPage> e = mPagesHash.elements();
    // Stops at the first page with pending requests; a single action event covers all pages.
    while (e.hasMoreElements() && retVal == false)
    {
      WdpPage curPage = (WdpPage)e.nextElement();
      retVal = curPage.hasPageRequestsPending();
    }
    // if it has no page requests, then the list can be transfered
    // with only the WDP request.
    if (retVal)
    {
      WdpPageRequestActionEvent
      evt = new WdpPageRequestActionEvent(1,
                                                           mSession, null, null, null);
      mSession.guiEventOccurred(evt);

    }
    return retVal;
  }


  /**
  * Fires one page request event per collected page request of every page.
  */
  public synchronized void firePageRequestEvents()
  {
    WdpPage curPage;

    Enumeration<WdpPage> e = mPagesHash.elements();
    while (e.hasMoreElements())
    {
      curPage = (WdpPage)e.nextElement();
      // Must run before getPageRequests, which returns the snapshot this call sets.
      curPage.serverPageRequest_start();
      Iterator iter = curPage.getPageRequests().iterator();

      if (T.race("PAGE"))
      {
        T.race("PAGE", "--------------------------- fire page request events -------------------------");
      }
      while (iter.hasNext())
      {
        WdpPageRequest curPageRequest = (WdpPageRequest)iter.next();
        com.sap.platin.wdp.event.WdpPageRequestEvent
                    ev = new com.sap.platin.wdp.event.WdpPageRequestEvent(2,
                                                                           mSession,
                                                                           curPage.getId(), "RequestElements");

        // Each interval becomes one event: [10,24] is sent as index 10 and count 15.
        ev.addParameter("index", new Integer(curPageRequest.getStartIndex()).toString(), "int");
        ev.addParameter("count", new Integer(curPageRequest.getEndIndex() -
                                             curPageRequest.getStartIndex() + 1).toString(), null);

        if (T.race("PAGE"))
        {
          T.race("PAGE", "Event: " + ev);
        }
        mSession.guiEventOccurred(ev);
      }
      if (T.race("PAGE"))
      {
        T.race("PAGE", "-------------------------------------------------------------------------------");
      }
      // Starts a new set for later requests; the sent snapshot stays until notifyPage ends the
      // wait.
      curPage.clearPageRequests();
    }
  }

  /**
  * Fire a page request action event. The view and UI element which requested
  * the page are passed along. Nothing is fired while the session is locked.
  */
  public synchronized void firePageRequestActionEvent(WdpPage page)
  {
    // While the session is locked, nothing fires and the page does not enter the waiting state.
    if (!mSession.isLocked())
    {
      page.serverPageRequest_start();
      WdpPageRequestActionEvent evt =
        new WdpPageRequestActionEvent(1,
                                        mSession, null, page.getRequesterViewId(), page.getRequesterUIElementId());
      T.race("PAGE", "WdpPage(" + page.getId() + ").handlePageRequest() fire page request action event");
      mSession.guiEventOccurred(evt);
    }
  }

  /**
  * Process the server response inside pages.
  * @param pagesRootNode the root element containing the newly added pages;
  *        each child should be a node like <objectName id='pageId'>
  */
  public void setupFromXML(XMLNode pagesRootNode)
  {
    if (T.race("PAGE"))
    {
      T.race("PAGE", "WdpPageManager.setupFromXML()");
    }
    // All pages get their slots before any page is notified, so listeners see complete data.
    for (int i = 0; i < pagesRootNode.getNumOfChildren(); i++)
    {
      XMLNode pageObjectsNode = pagesRootNode.getChildAt(i);
      if (T.race("PAGE"))
      {
        T.race("PAGE", "   -> modify page object node: " + pageObjectsNode.getName()
               + ", id: " + pageObjectsNode.getAttribute(kATTR_id));
      }
      modifyPage(pageObjectsNode.getAttribute(kATTR_id), pageObjectsNode);
    }

    // Ends each page's waiting state and queues its key. Pages whose node has no children keep
    // waiting.
    for (int i = 0; i < pagesRootNode.getNumOfChildren(); i++)
    {
      XMLNode pageObjectsNode = pagesRootNode.getChildAt(i);
      notifyPage(pageObjectsNode.getAttribute(kATTR_id), pageObjectsNode);
    }
  }

  /**
  * Notify the value change listeners on the pages. Needs to do it as a separate step
  * after all pages from the server were notified.
  */
  public void notifyValueChangeListeners()
  {
    for (int i = 0; i < mNotifyList.size(); i++)
    {
      BindingKey key = (BindingKey)mNotifyList.elementAt(i);
      mSession.getDataManager().notifyValueChangeListeners(key, null);
    }

    // Clears the list, so each key is notified once per server response.
    removeValueChangeListeners();
  }

  public void removeValueChangeListeners()
  {
    mNotifyList.clear();
  }

} // WdpPageManager
