package com.sap.platin.wdp.mgr.page;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

/**
 * This class represents a full page of objects organized in several slots.
 */
public class WdpPage {

  private WdpPageManager mPageManager   = null;
  private String         mId            = null;
  private WdpPageHandlerI mHandler      = null;

  // a separate slot with an array of objects which were received from the server
  private Vector         mSlots         = null;  // vector of Slot
  /**
   * Rechecked against the slot's range before use, because inserting a slot shifts the positions
   * in mSlots and this index may then point at a neighbouring slot.
   */
  private int            mLastUsedSlotIndex = -1; // buffers last index to speed up the search for slots
  /**
   * Holds the disjoint index intervals not yet received; handlePageRequest merges adjacent indices
   * into existing intervals.
   */
  private TreeSet        mPageRequests  = null;  // sorted set of page requests (pages yet needed from the server)
  /**
   * Refers to the same set object as mPageRequests (no copy) until clearPageRequests assigns a
   * fresh set to mPageRequests.
   */
  private TreeSet        mSentToServerPageRequests = null; // snapshot of the mPageRequests when its sent to the server
  /**
   * While true, an index already covered by mSentToServerPageRequests is not requested again.
   */
  private boolean        mWaitForServerPages = false;
  /**
   * Cleared during bulk requests so that handlePageRequest collects indices without firing one
   * action event per index.
   */
  private boolean        mSendActionEvent = true;

  /**
   * -1 when the server reports "n" (total unknown); checkIndex then applies no upper bound.
   */
  private int            mTotalElements = 0;
  private Object         mRetObject     = null; // for return objects
  
  private String mReqUIElementId;
  private String mReqViewId;

  private final static String kATTR_index    = "SAP:index";
  private final static String kATTR_total    = "total";

  /**
  * Construct a page instance.
  */
  public WdpPage (String id, WdpPageHandlerI handler, WdpPageManager pageManager)
  {
    if (T.race("PAGE"))
    {
      T.race("PAGE", "WdpPage(" + id + ") new created.");
    }
    mId               = id;
    mHandler          = handler;
    mPageManager      = pageManager;
    mSlots            = new Vector();
    mPageRequests     = new TreeSet();
  }

  /**
  * Returns a unique key in the WDP data manager used for notifying all value change
  * listeners waiting for new pages.
  */
  public BindingKey getNodeKey ()
  {
    return mHandler.getNodeKey();
  }

  /**
  * Request to get all page objects into the client.
  * This is useful when somebody wants to iterate in a loop over all elements.
  */
  public void requestAllPageObjects()
  {
    int elementCounter = 0;
    if (T.race("PAGE"))
    {
      T.race("PAGE", "WdpPage(" + mId + ").requestAllPageObjects()");
    }
    // Locks the manager, the same monitor as its synchronized methods, so the nested
    // firePageRequestActionEvent call re-enters without blocking.
    synchronized (mPageManager)
    {
      // Suppresses per-index events so that the collected requests produce at most one action
      // event below.
      mSendActionEvent = false;

      for (int i = 0; i < mSlots.size(); i++)
      {
        Slot currSlot = (Slot)mSlots.get(i);

        // missing objects between slots?
        if (currSlot.mStartOffset != elementCounter)
        {
          // Gap in front of this slot: indices below its start offset are requested, and ones
          // already present are simply found.
          for (int j = 0; j < currSlot.mStartOffset; j++)
          {
            getPageObject(j);
          }
        }

        // request missing objects between the end of the array and number of elements
        elementCounter = checkIndex(currSlot.mEndOffset + 1);
      } // END for (int i = 0;

      // Indices after the last slot up to the total. With a total of -1 or 0 this loop does not
      // run.
      for (int i = elementCounter; i < mTotalElements; i++)
      {
        getPageObject(i);
      }

      if (mPageRequests.size() > 0)
      {
        mPageManager.firePageRequestActionEvent(this);
      }

      mSendActionEvent = true;
    }
  }

  /**
  * Request a certain interval of objects from a UI element in order to
  * send it to the server.
  * It requires a UI element with a view id to create a WDPRequestPage event.
  */
  public void requestPageObjects(WdpComponent controller, int fromIndex, int toIndex)
  {
    if (T.race("PAGE"))
    {
      T.race("PAGE", "WdpPage(" + mId + ").requestPageObjects() for [" + fromIndex + ", " + toIndex + "]");
    }

    mReqUIElementId = controller.getUIElementId ();
    mReqViewId      = controller.getViewId ();

    // Clamped into [0, total-1]; for example, with 50 elements, -3 becomes 0 and 70 becomes 49.
    fromIndex = checkIndex(fromIndex);
    toIndex = checkIndex(toIndex);

    synchronized (mPageManager)
    {
      // Suppresses per-index events so that the collected requests produce at most one action
      // event below.
      mSendActionEvent = false;

      for (int i = fromIndex; i <= toIndex; i++)
      {
        getPageObject(i);
      }

      // Fires only if something is actually missing, so a range that is fully present sends
      // nothing.
      if (mPageRequests.size() > 0)
      {
        mPageManager.firePageRequestActionEvent(this);
      }

      mSendActionEvent = true;
    }
  }

  /**
  * Check if the requested interval of page objects exist in this page.
  * It returns false if one object is not found
  */
  public boolean hasPageObjects(int fromIndex, int toIndex)
  {
    boolean retVal = true;

    fromIndex = checkIndex(fromIndex);
    toIndex = checkIndex(toIndex);

    synchronized (mPageManager)
    {
      for (int i = fromIndex; i <= toIndex; i++)
      {
        if (findSlotIndex(i) < 0)
        {
          retVal = false;
          break;
        }
      }
      if (T.race("PAGE1"))
      {
        T.race("PAGE1", "WdpPage(" + mId + ").hasPageObjects() [" + fromIndex + ", " + toIndex + "]"
               + " returns: " + retVal);
      }
      return retVal;
    }
  }

  /**
  * Get a certain page object from the list.
  * If it's not part of the current list a request to the server will be sent.
  *
  * RETURN VALUE:
  * -------------
  * null, if the path object isn't here.
  */
  public Object getPageObject(int index)
  {
    Object retVal = null;

    index = checkIndex(index);

    synchronized (mPageManager)
    {
      if (T.race("PAGE1"))
      {
        T.race("PAGE1", "WdpPage(" + mId + ").getPageObject() for index: " + index);
      }

      // -1 means no slot covers the index. The index is then recorded as a page request and null
      // is returned.
      int slotIndex = findSlotIndex(index);

      // found in active slot ?
      if (slotIndex >= 0)
      {
        Slot curSlot = (Slot)mSlots.elementAt(slotIndex);
        // The slot array is addressed relative to the slot start: index 12 in slot [10,19] is
        // element 2.
        retVal = curSlot.getPageObject(index - curSlot.getStartOffset());
        if (retVal == null)
        {
          // A covered index with a null entry means the handler returned no object when the slot
          // was built.
          T.raceError("Page.getPageObject() can't find page object in slot: " + slotIndex
                               + ", index: " + (index - curSlot.getStartOffset()) + ", this is a FATAL error!!!");
          curSlot.dump();
        }
        else
        {
          if (T.race("PAGE1"))
          {
            T.race("PAGE1", "   found in slot: " + slotIndex + ", value: " + retVal);
          }
        }
      }

      // not found in active slot, so send a page request to the server ?
      else
      {
        // no server page requests pending and the index was not already part of one
        if (!mWaitForServerPages)
        {
          if (T.race("PAGE1"))
          {
            T.race("PAGE1", "   ---> not found, its a page request. <---");
          }
          // Not waiting on the server, so every missing index is collected.
          handlePageRequest(index);
        }
        // server page requests pending, was the index part of one
        else
        {
          // check if not already sent to the server
          if (checkSentToServerPages(index))
          {
            if (T.race("PAGE1"))
            {
              T.race("PAGE1", "   found in an outstanding server page request");
            }
          }
          // else collect page requests again.
          else
          {
            // The server is busy, but this index was not part of the outstanding request, so it is
            // queued for the next round.
            handlePageRequest(index);
          }
        }
      } // END else
    } // END synch.

    return retVal;
  } // END getPageObject()

  /**
  * Create new slots consisting of all child nodes from the passed page
  * object xml structure. Consecutive indices form one slot, so we get an
  * array of discrete objects fissioned in several slots here.
  */
  public void createSlots(XMLNode pageObjectsNode)
  {
    int startOffset = 0;
    int endOffset   = -1;
    int pageOffset  = 0;
    int i;

    if (T.race("PAGE"))
    {
      T.race("PAGE", "WdpPage(" + mId + ").createSlots()");
    }

    // parse total value from page root node
    String total = pageObjectsNode.getAttribute(kATTR_total);
    if (total != null)
    {
      total = total.trim();
      if (total.equals("n"))
      {
        mTotalElements = -1;
      }
      else
      {
        // this is done to throw an exception if the attribute has an invalid value
        mTotalElements = new Integer(total).intValue();
      }
    }

    if (pageObjectsNode.getNumOfChildren() > 0)
    {
      try
      {
        XMLNode firstPageObject = pageObjectsNode.getChildAt(0);
        String startOffsetString = firstPageObject.getAttribute(kATTR_index);
        // A child without an index attribute is treated as index 0.
        startOffset = startOffsetString == null ? 0 : new Integer(startOffsetString).intValue();
        endOffset = startOffset;

        for (i = 1; i < pageObjectsNode.getNumOfChildren(); i++)
        {
          XMLNode nextPageObject = pageObjectsNode.getChildAt(i);
          String nextOffsetString = nextPageObject.getAttribute(kATTR_index);
          int nextOffset = nextOffsetString == null ? 0 :  new Integer(nextOffsetString).intValue();

          // Runs of consecutive indices become one slot. For example, indices 3,4,5,9,10 yield
          // slot [3,5] from child 0 and slot [9,10] from child 3.
          if (nextOffset == endOffset + 1)
          {
            endOffset = nextOffset;
          }
          else
          {
            // create slot
            createSlot(pageObjectsNode, startOffset, endOffset, pageOffset);
            startOffset = nextOffset;
            endOffset = startOffset;
            // Child position where the next slot's objects begin; createSlot reads its children
            // from here.
            pageOffset = i;
          }
        }
        // create the last slot
        createSlot(pageObjectsNode, startOffset, endOffset, pageOffset);
      }

      catch (Exception e)
      {
        T.raceError("Page.createSlots() can't compute slots -> exception occured: " + e);
        // A malformed index attribute ends parsing here. Slots created before it remain in place,
        // and later children are dropped.
        return;
      }

    }
    if (T.race("PAGE"))
    {
      dumpSlots();
    }
  } // END createSlots()

  /**
  * Create a single slot and find the right position to insert into the vector of slots.
  */
  private void createSlot(XMLNode pageObjectsNode, int startOffset, int endOffset, int pageOffset)
  {
    if (T.race("PAGE"))
    {
      T.race("PAGE", "    - createSlot() [" + startOffset + ", " + endOffset + "]");
    }

    Slot curSlot = new Slot(startOffset, endOffset);

    // Picks the position that keeps mSlots ordered by start offset, which SlotEnumeration relies
    // on.
    int newSlotIndex = findNewSlotIndex(startOffset, endOffset);
    if (newSlotIndex >= 0)
    {
      // put new Slot to currently free slot index
      mSlots.add(newSlotIndex, curSlot);

      // Reads the endOffset - startOffset + 1 children starting at pageOffset, one per slot
      // element.
      for (int i = pageOffset; i <= pageOffset + (endOffset - startOffset); i++)
      {
        XMLNode pageObjectNode = pageObjectsNode.getChildAt(i);

        // retrieve real index from page object
        int index = 0;
        try
        {
          index = pageObjectNode.getAttributeAsInt(kATTR_index);
        }
        catch (Exception e)
        {
          // ... the index will only be 0
        }

        if (mHandler != null)
        {
          Object pageObject = mHandler.createPageObject(pageObjectNode);
          if (pageObject != null)
          {
            // A null object is not stored, so that array entry stays null.
            curSlot.addPageObject(index - startOffset, pageObject);
          }
          else
          {
            T.raceError("Page.createSlot() page object is null.");
          }
        }
        else
        {
          T.raceError("Page.createSlot() no handler to create page object.");
        }
      }
    }
    else
    {
      T.raceError("Page.createSlot() can't find valid index for the current slot["
                           + startOffset + ", " + endOffset + "]");
    }
  } // createSlot()

  public boolean hasPageRequestsPending()
  {
    boolean retVal = false;

    if (mPageRequests.size() > 0)
    {
      retVal = true;
    }

    return retVal;
  }

  public TreeSet getPageRequests()
  {
    if (T.race("PAGE1"))
    {
      T.race("PAGE1", "WdpPage(" + mId + ").getPageRequests() for sending them to the server: \n" +
               mPageRequests);
    }
    // Returns the snapshot set by serverPageRequest_start, not the live set; it is null before
    // start or after end.
    return mSentToServerPageRequests;
  }

  public void clearPageRequests()
  {
    // Gives mPageRequests a new set, so the snapshot in mSentToServerPageRequests survives and
    // keeps suppressing duplicate requests.
    mPageRequests = new TreeSet();
  }

  /**
   * While waiting for server-side pages, an index which was already part of a
   * page request sent to the server is not requested again; other indices
   * are collected as new page requests.
   **/
  public void serverPageRequest_start()
  {
    mWaitForServerPages = true;
    // Aliases the live set. Unless clearPageRequests runs before serverPageRequest_end, clearing
    // the snapshot there also empties the pending requests.
    mSentToServerPageRequests = mPageRequests;
  }

  public void serverPageRequest_end()
  {
    mWaitForServerPages = false;
    if (mSentToServerPageRequests != null)
    {
      mSentToServerPageRequests.clear();
      mSentToServerPageRequests = null;
    }
  }


  /**
  * Get an enumeration which iterates over all page objects in the correct order
  * even if the insertion of slots wasn't done in the correct order.
  */
  public Enumeration getAvailableElements()
  {
    return new SlotEnumeration();
  }

  private void handlePageRequest(int index)
  {
    boolean melted = false;

    if (T.race("PAGE1"))
    {
      T.race("PAGE1", "      page request for index: " + index);
    }
    WdpPageRequest prevRequest = null;
    WdpPageRequest nextRequest = null;

    // check if index is part of a current page request
    WdpPageRequest curPageRequest = new WdpPageRequest(index, index);
    // The containment and neighbour lookups depend on WdpPageRequest's ordering in the TreeSet.
    if (!mPageRequests.contains(curPageRequest))
    {
      // find the neighbouring page requests
      SortedSet headSet = mPageRequests.headSet(curPageRequest);
      SortedSet tailSet = mPageRequests.tailSet(curPageRequest);

      if (!headSet.isEmpty())
      {
        prevRequest = (WdpPageRequest) headSet.last();
      }

      if (!tailSet.isEmpty())
      {
        nextRequest = (WdpPageRequest) tailSet.first();
      }

      if (prevRequest != null)
      {
        // check if we can melt it in with previous page
        if (index - prevRequest.getEndIndex() == 1)
        {
          // Extends the neighbouring request in place rather than adding a new one.
          prevRequest.setEndIndex(index);
          melted = true;
          if (T.race("PAGE1"))
          {
            T.race("PAGE1", "      melted with previous request.");
          }

          // now check if next request can be melted in as well
          if (nextRequest != null)
          {
            if (nextRequest.getStartIndex() - index == 1)
            {
              // Bridges two requests. For example, with [2,4] and [6,8], index 5 turns the first
              // into [2,8], and [6,8] is removed.
              prevRequest.setEndIndex(nextRequest.getEndIndex());
              // now can delete next request
              mPageRequests.remove(nextRequest);
              if (T.race("PAGE1"))
              {
                T.race("PAGE1", "         melted two page request.");
              }
            }
          }
        } // END melt with previous request
      } // END if (prevRequest != null)

      if (!melted && nextRequest != null)
      {
        if (nextRequest.getStartIndex() - index == 1)
        {
          nextRequest.setStartIndex(index);
          melted = true;
          if (T.race("PAGE1"))
          {
            T.race("PAGE1", "      melted with next request.");
          }
        }
      }

      // index doesn't melt with an existing page-request
      if (!melted)
      {
        mPageRequests.add(curPageRequest);
        if (T.race("PAGE1"))
        {
          T.race("PAGE1", "      add new request.");
        }
      }
    }
    else
    {
      if (T.race("PAGE1"))
      {
        T.race("PAGE1", "      already exists.");
      }
    }

    // Fires even when the index was already queued, as long as single-index events are enabled.
    if (mSendActionEvent)
    {
      mPageManager.firePageRequestActionEvent(this);
    }

  } // END handlePageRequest()

  /**
  * Find the slot in which index is contained, -1 if it's not part of the current
  * slots.
  */
  private int findSlotIndex(int index)
  {
    int retVal = -1;
    Slot curSlot;

    // Fast path for repeated access into the same slot, such as sequential reads.
    if (mLastUsedSlotIndex >= 0)
    {
      curSlot = (Slot)mSlots.elementAt(mLastUsedSlotIndex);
      // optimize last used slot algo
      if (index >= curSlot.getStartOffset() && index <= curSlot.getEndOffset())
      {
        retVal = mLastUsedSlotIndex;
        if (T.race("PAGE2"))
        {
          T.race("PAGE2", "Page.findSlotIndex() optimized last slot algo found slot index!!!");
        }
        return retVal;
      }
    }

    for (int i = 0; i < mSlots.size(); i++)
    {
      curSlot = (Slot)mSlots.elementAt(i);
      if (index >= curSlot.getStartOffset() && index <= curSlot.getEndOffset())
      {
        retVal = i;
        // The cache is updated only by a full search hit.
        mLastUsedSlotIndex = i;
        break;
      }
    }

    return retVal;
  } // END findSlotIndex()

  /**
  * Find a free slot index in  mSlots vector for the given offset.
  * New pages must be inserted in their correct position, so the find routine
  * for the index must be modified to return the right index for this case.
  */
  private int findNewSlotIndex(int startOffset, int endOffset)
  {
    int retVal = -1;
    Slot curSlot;

    for (int i = 0; i < mSlots.size() && retVal == -1; i++)
    {
      curSlot = (Slot)mSlots.elementAt(i);
      // The first slot that starts after the new end becomes the insertion point. For example,
      // with [0,9] and [20,29], the slot [10,19] goes to position 1.
      if (endOffset < curSlot.getStartOffset())
      {
        retVal = i;
        // check if really unique!
        if (i > 0)
        {
          Slot prevSlot = (Slot)mSlots.elementAt(i - 1);
          if (startOffset <= prevSlot.getEndOffset())
          {
            // An overlap with the previous slot is only logged; the slot is still inserted at
            // retVal.
            T.raceError("Page.findSlotIndex() offsets are not unique!");
            T.raceError("   startOffset: " + startOffset + ", endOffset: " +
                                 endOffset);
            dumpSlots();
          }
        }
      }
    }
    if (retVal == -1)
    {
      // No later slot exists, so the new slot is appended, which means the result is never -1.
      retVal = mSlots.size();
      if (retVal > 0)
      {
        Slot prevSlot = (Slot)mSlots.elementAt(retVal - 1);
        if (startOffset <= prevSlot.getEndOffset())
        {
          T.raceError("Page.findSlotIndex() offsets are not unique!");
          T.raceError("   startOffset: " + startOffset + ", endOffset: " +
                               endOffset);
          dumpSlots();
        }
      }
    }
    return retVal;
  }

  private void dumpSlots()
  {
    System.err.println("SLOT VECTOR DUMP:");

    for (int i = 0; i < mSlots.size(); i++)
    {
      Slot curSlot = (Slot)mSlots.elementAt(i);
      curSlot.dump();
    }
  }

  private boolean checkSentToServerPages(int index)
  {
    boolean retVal = false;

    if (mSentToServerPageRequests != null)
    {
      Iterator iter = mSentToServerPageRequests.iterator();
      while (iter.hasNext() && retVal == false)
      {
        WdpPageRequest curPageRequest = (WdpPageRequest) iter.next();

        if (index >= curPageRequest.getStartIndex() && index <= curPageRequest.getEndIndex())
        {
          retVal = true;
        }
      }
    }

    return retVal;
  }

  /**
   * Filters the interval limit indices
   **/
  private int checkIndex(int index)
  {
    index = Math.max(0, index);
    if (mTotalElements > 0)
    {
      // Upper bound only when the total is positive, so with 0 or "n" large indices pass
      // unchanged.
      index = Math.min(mTotalElements - 1, index);
    }
    return index;
  }

  /**
  * Access to the id of the page
  */
  public String getId()
  {
    return mId;
  }

  /**
   * Sets the id of the page
   **/
  public void setId (String id)
  {
    mId = id;
  }

  public int numOfElements ()
  {
    return mTotalElements;
  }

  //
  // inner class Slot
  //
  private class Slot
  {
    // start and end index in the list of elements, not in a page of elements.
    private int          mStartOffset  = 0;
    private int          mEndOffset    = 0;
    // an array of objects which were received from the server
    private Object []    mSlotArray    = null;

    public Slot(int startOffset, int endOffset)
    {
      mStartOffset  = startOffset;
      mEndOffset    = endOffset;

      // One entry per index in [startOffset, endOffset], so a slot has at least one element.
      mSlotArray    = new Object[endOffset - startOffset + 1];

      if (T.race("PAGE1"))
      {
        T.race("PAGE1", "Slot() [" + startOffset + ", " + endOffset + "]");
      }
    }

    public void addPageObject(int index, Object o)
    {
      if (T.race("PAGE2"))
      {
        T.race("PAGE2", "Slot.addPageObject(" + index + ")");
      }
      mSlotArray[index] = o;
    }

    public Object getPageObject(int index)
    {
      return mSlotArray[index];
    }

    public int getSize()
    {
      return mEndOffset - mStartOffset + 1;
    }

    public void dump()
    {
      System.err.println("Slot[" + getStartOffset() +
                         ", " + getEndOffset() + "]");
    }

    private int getEndOffset()
    {
      return mEndOffset;
    }

    private void setStartOffset(int startOffset)
    {
      mStartOffset = startOffset;
    }

    private int getStartOffset()
    {
      return mStartOffset;
    }
  } // end private class Slot

  /**
  * Iterates over all available page objects.
  */
  public class SlotEnumeration implements Enumeration
  {
    int  mSlotCounter      = 0;
    int  mElementCounter   = 0;
    Slot mCurSlot          = null;

    public SlotEnumeration ()
    {
      if (mSlots.size() > 0)
      {
        // Elements come out in slot order, which is ascending by offset; gaps between slots are
        // skipped, and null entries are returned as stored.
        mCurSlot     = (Slot)mSlots.elementAt (mSlotCounter++);
      }
    }

    public boolean hasMoreElements()
    {
      boolean retVal = false;

      // Has a side effect: it moves to the next slot once the current one is exhausted. It must be
      // called before each nextElement, or nextElement reads past the slot array.
      if (mCurSlot != null && mElementCounter < mCurSlot.getSize())
      {
        retVal = true;
      }
      else if (mSlotCounter < mSlots.size())
      {
        // its OK to use it, don't throw away objects
        mCurSlot = (Slot)mSlots.elementAt(mSlotCounter++);
        mElementCounter = 0;
        retVal = true;
      }

      return retVal;
    }

    public Object nextElement()
    {
      Object retVal = mCurSlot.getPageObject(mElementCounter);
      mElementCounter++;
      return retVal;
    }
  }


  //
  // getter methods for the requester
  //

  /**
   * Returns the id of the UI element which requested the page objects.
   **/
  public String getRequesterUIElementId ()
  {
    return mReqUIElementId;
  }

  /**
   * Returns the id of the view which requested the page objects.
   **/
  public String getRequesterViewId ()
  {
    return mReqViewId;
  }

} // WdpPage
