package com.sap.platin.wdp.mgr.page;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Object: WdpPage.java
 * Summary: 
 * 
 * Dispatcher represents a generic wrapper to request page objects on the server 
 * manages available page objects in its slots. Slots are filled with the page objects
 * the server returns. 
 * In case not enough objects are available a page request starts in order to ask
 * the server for objects. The client dispatcher takes care to optimize the page requests
 * by merging new page requests with already page requests on the client.
 * 
 *  Content: This class manages pages
 */
public class WdpPage 
{
    // XML attribute names
    private static final String kATTR_index = "SAP:index";
    private static final String kATTR_total = "total";

    private WdpPageManager mPageManager = null;
    private String mId = null;
    private WdpPageHandlerI mHandler = null;    // will generate objects for page

    private Vector<Slot> mSlots = null;        // server data
    private int mLastUsedSlotIndex = -1; // cached last used slot index
    private TreeSet<WdpPageRequest> mPageRequests = null;   // outstanding page requests
    private TreeSet<WdpPageRequest> mSentToServerPageRequests = null;   // outstanding page requests, that were sent to server
    private boolean mWaitForServerPages = false;    // if true, we have sent a page request to the server
    private boolean mSendActionEvent = true;    // if true, feeds the WdpPageManager with the actions event
    /**
     * The value is 0 until the server sends a total and -1 when the server sends "n".
     */
    private int mTotalElements = 0;     // total elements in total reported by server
    private String mReqUIElementId;
    private String mReqViewId;

    public WdpPage(String id, WdpPageHandlerI handler, WdpPageManager pagemanager) {
        if (T.race("PAGE")) {
            T.race("PAGE", "WdpPage("+id+") new created.");
        }
        mId = id;
        mHandler = handler;
        mPageManager = pagemanager;
        mSlots = new Vector<Slot>();
        mPageRequests = new TreeSet<WdpPageRequest>();
    }

    /**
     * 
     * @return key to the nodes, we serving
     */
    public BindingKey getNodeKey() {
        return mHandler.getNodeKey();
    }

    /**
     * Aks for all page objects within the page
     */
    public void requestAllPageObjects()
    {
        int elementCounter = 0;
        if (T.race("PAGE")) {
            T.race("PAGE", "WdpPage("+mId+").requestAllPageObjects()");
        }
        // mPageManager is the lock shared with the manager, so slot and request state change under
        // one monitor.
        synchronized (mPageManager) {
            mSendActionEvent = false;
            for (int i = 0; i < mSlots.size(); i++) {
                Slot currSlot = mSlots.get(i);
                if (currSlot.mStartOffset != elementCounter) {
                    for(int j = 0; j < currSlot.mStartOffset; j++) {
                        getPageObject(j);
                    }
                }
                // elementCounter moves to the first index after the current slot, clamped to the
                // total.
                elementCounter = checkIndex(currSlot.mEndOffset + 1);
            }
            for(int i = elementCounter; i < mTotalElements; i++) {
                getPageObject(i);
            }
            if (mPageRequests.size() > 0) {
                mPageManager.firePageRequestActionEvent(this);
            }
            mSendActionEvent = true;
        }
    }

    /**
     * Asks for the page objects in the range [fromIndex, toIndex].
     * Used for pager like in table controls, if jumped to certain offset of all elements
     * @param controller the requesting control
     * @param fromIndex index to start from
     * @param toIndex index to go to
     */
    public void requestPageObjects(WdpComponent controller, int fromIndex, int toIndex) {
        if (T.race("PAGE")) {
            T.race("PAGE", "WdpPage("+mId+").requestPageObjects() for ["+fromIndex + ", " + toIndex +"]");
        }
        // The requester is recorded before any clamping and is kept until the next call. The
        // getRequester methods return the last caller.
        mReqUIElementId = controller.getUIElementId();
        mReqViewId = controller.getViewId();
        //check if request in page object scale
        fromIndex = checkIndex(fromIndex);
        toIndex = checkIndex(toIndex);
        synchronized (mPageManager) {
            mSendActionEvent = false;
            for(int i = fromIndex; i <= toIndex; i++) {
                getPageObject(i);
            }
            // Event firing is suppressed inside the loop, so the manager is notified once here,
            // and only if some index was missing.
            if (mPageRequests.size() > 0) {
                mPageManager.firePageRequestActionEvent(this);
            }
            mSendActionEvent = true;
        }
    }

    /**
     * Asks for the availability of the requested range []
     * @param fromIndex index to start from
     * @param toIndex index to go to
     * @return true if all page objects over the requested range are available
     */
    public boolean hasPageObjects(int fromIndex, int toIndex)
    {
        // Indices are clamped like in getPageObject. The result is true only if every index lies
        // in a slot, and no page request is queued.
        boolean retVal = true;
        fromIndex = checkIndex(fromIndex);
        toIndex = checkIndex(toIndex);
        synchronized (mPageManager) {
            for(int i = fromIndex; i <= toIndex; i++) {
                if (findSlotIndex(i) < 0) {
                    retVal = false;
                    break;
                }
            }
            if (T.race("PAGE1")) {
              T.race("PAGE1", "WdpPage("+mId+").hasPageObjects() ["+fromIndex+", " +toIndex+"] returns: " + retVal);
            }
            return retVal;
        }
    }

    /**
     * Returns the page object which is referenced by index. If the page object exist, the page object
     * will be returned. In case it is not available a page request will be added in order to async. load 
     * the page object
     */
    public Object getPageObject(int index)
    {
        // The result is null when the object is not yet loaded. The caller gets it later, after
        // the server answers and createSlots fills a slot.
        Object retVal = null;
        index = checkIndex(index);
        synchronized (mPageManager) {
            if (T.race("PAGE1")) {
              T.race("PAGE1", "WdpPage("+mId+").getPageObject() for index: " + index);
            }
            //check if we have the index available
            int slotIndex = findSlotIndex(index);
            if (slotIndex >= 0) {
                Slot curSlot = mSlots.elementAt(slotIndex);
                retVal = curSlot.getPageObject(index - curSlot.getStartOffset());
                if (retVal != null) {
                  if (T.race("PAGE1")) {
                    T.race("PAGE1", "   found in slot: " + slotIndex + ", value: " + retVal);
                  }
                } else {
                    // A slot covers this index but its entry is null, which happens when the
                    // handler returned null or had no handler when the slot was built.
                    T.raceError("Page.getPageObject() can't find page object in slot: " + slotIndex + ", index: " + (index - curSlot.getStartOffset()) + ", this is a FATAL error!!!");
                    curSlot.dump();
                }
            }
            else {
                // not found slot index -> page request.
                // we can only merge with server pages, if we have no outstanding page request
                if (mWaitForServerPages == false) {
                  if (T.race("PAGE1")) {
                    T.race("PAGE1", "   ---> not found, its a page request. <---");
                  }
                  handlePageRequest(index);
                }
                else {
                    // check pending server requests for merge
                    if (checkSentToServerPages(index) == true) {
                      if (T.race("PAGE1")) {
                        T.race("PAGE1", "   found in an outstanding server page request");
                      }
                    }
                    else {
                        // create new page request.
                        handlePageRequest(index);
                    }
                }
            }
            
        }
        return retVal;
    }
    
    /**
     * Create our slots of page objects
     * @param pageObjectsNode node holding the page objects sent by the server
     */
    public void createSlots(XMLNode pageObjectsNode)
    {
        int startOffset = 0;
        int endOffset = -1;
        int pageOffset = 0; // offset within the page, where the current slot starts
        if (T.race("PAGE")) {
            T.race("PAGE", "WdpPage("+mId+").createSlots()");
        }

        // handle total information
        String total = pageObjectsNode.getAttribute(kATTR_total);
        if (total != null) {
            total = total.trim();
            // "n" marks a total the server does not report, stored as -1. Any other value must
            // parse as an int.
            if (total.equals("n")) {
                mTotalElements = -1;
            }
            else {
                mTotalElements = Integer.valueOf(total).intValue();
            }
        }

        if (pageObjectsNode.getNumOfChildren() > 0) {
            try {
                // iterate over page objects and split into slots.
                XMLNode firstPageObject = pageObjectsNode.getChildAt(0);
                String startOffsetString = firstPageObject.getAttribute(kATTR_index);
                startOffset = startOffsetString == null ? 0 : Integer.valueOf(startOffsetString).intValue();
                endOffset = startOffset;
                for (int i = 1; i < pageObjectsNode.getNumOfChildren(); i++) {
                    XMLNode nextPageObject = pageObjectsNode.getChildAt(i);
                    String nextOffsetString = nextPageObject.getAttribute(kATTR_index);
                    int nextOffset = nextOffsetString == null ? 0 : Integer.valueOf(nextOffsetString).intValue();
                    // Children with consecutive SAP:index values share one slot, and a gap starts
                    // a new one. For example, indices 0,1,2,10,11 give [0,2] from child 0 and
                    // [10,11] from child 3. A child without SAP:index counts as index 0.
                    if (nextOffset == (endOffset + 1)) {
                        // valid step, continue loop
                        endOffset = nextOffset;
                    }
                    else {
                        // create slot
                        createSlot(pageObjectsNode, startOffset, endOffset, pageOffset);
                        // start new slot
                        startOffset = nextOffset;
                        endOffset = startOffset;
                        // pageOffset is the child position where the new slot's objects begin, not
                        // its element index.
                        pageOffset = i;
                    } // end else
                }    // end for loop
                createSlot(pageObjectsNode, startOffset, endOffset, pageOffset);
            }catch(Exception e) {
                T.raceError("Page.createSlots() can't compute slots -> exception occured: " + e);
                // Slots created before the exception stay in mSlots, and the debug dump is
                // skipped.
                return; // critical error
            }
        }
        if (T.race("PAGE")) {
          dumpSlots();
        }
    }

    /**
     * Create a slot for the page objects from pageOffset on, covering [startOffset, endOffset]
     */
    private void createSlot(XMLNode pageObjectsNode, int startOffset, int endOffset, int pageOffset)
    {
        if (T.race("PAGE")) {
            T.race("PAGE", "    - createSlot() ["+startOffset + ", " + endOffset+"]");
        }
        Slot curSlot = new Slot(startOffset, endOffset);

        // add slot (sorted by index)
        int newSlotIndex = findNewSlotIndex(startOffset, endOffset);
        if (newSlotIndex >= 0) {
            mSlots.add(newSlotIndex, curSlot);
            // add page objects
            for(int i = pageOffset; i <= (pageOffset + (endOffset - startOffset)); i++) {
                XMLNode pageObjectNode = pageObjectsNode.getChildAt(i);
                int index = 0;
                try {
                    index = pageObjectNode.getAttributeAsInt(kATTR_index);
                }catch(Exception e) {}
                
                if (mHandler != null) {
                    Object pageObject = mHandler.createPageObject(pageObjectNode);
                    if (pageObject != null) {
                        // The object is stored at its SAP:index relative to the slot start. An
                        // unreadable index leaves 0 and gives a negative array position.
                        curSlot.addPageObject(index - startOffset, pageObject);
                    }
                    else {
                        T.raceError("Page.createSlot() page object is null.");
                    }
                }
                else {
                    T.raceError("Page.createSlot() no handler to create page object.");
                }
            }
        }
        else {
            T.raceError("Page.createSlot() can't find valid index for the current slot["+startOffset + ", " + endOffset + "]");
        }
    }

    public boolean hasPageRequestsPending()
    {
        boolean retVal = false;
        if (mPageRequests.size() > 0) {
            retVal = true;
        }
        return retVal;
    }
    
    public Set<WdpPageRequest> getPageRequests()
    {
        if (T.race("PAGE1")) {
          T.race("PAGE1", "WdpPage("+mId+").getPageRequests() for sending them to the server: \n" + mPageRequests);
        }
        return mSentToServerPageRequests;
    }

    public void clearPageRequests()
    {
        // This must replace the set rather than clear it: serverPageRequest_start hands the same
        // set object to mSentToServerPageRequests, and clearing it would empty the requests
        // already sent.
        mPageRequests = new TreeSet<WdpPageRequest>();
    }
    
    public void serverPageRequest_start()
    {
        mWaitForServerPages = true;
        // The pending set becomes the sent set by reference. New requests made while waiting are
        // only kept apart from it once clearPageRequests swaps in a fresh set.
        mSentToServerPageRequests = mPageRequests;
    }
    public void serverPageRequest_end()
    {
        mWaitForServerPages = false;
        if (mSentToServerPageRequests != null) {
            // The sent set is emptied here, so any caller still holding the set from
            // getPageRequests sees it empty afterwards.
            mSentToServerPageRequests.clear();
            mSentToServerPageRequests = null;
        }
    }
    /**
     * Returns the available elements in the current enumerations snapshot
     */
    public Enumeration<Object> getAvailableElements()
    {
        return new SlotEnumeration();
    }

    private void handlePageRequest(int index) {
        boolean melted = false;
        if (T.race("PAGE1")) {            
          T.race("PAGE1", "      page request for index: " + index);
        }
        WdpPageRequest prevRequest = null;
        WdpPageRequest nextRequest = null;
        WdpPageRequest curPageRequest = new WdpPageRequest(index, index);
        // checks if index itself as start index for a request exists.
        if (mPageRequests.contains(curPageRequest) == false) {
            
            // headSet holds the requests ordered before [index,index]. tailSet holds those at or
            // after it, so prevRequest and nextRequest are the direct neighbours in the set's
            // order.
            SortedSet<WdpPageRequest> headSet = mPageRequests.headSet(curPageRequest);
            SortedSet<WdpPageRequest> tailSet = mPageRequests.tailSet(curPageRequest);
            if (!headSet.isEmpty()) {
                prevRequest = headSet.last();
            }
            if (!tailSet.isEmpty()) {
                nextRequest = tailSet.first();
            }
                
            if (prevRequest != null) {
                if ((index - prevRequest.getEndIndex()) == 1) {
                    // try to melt with previous request
                    prevRequest.setEndIndex(index);
                    melted = true;
                    if (T.race("PAGE1")) {            
                      T.race("PAGE1", "      melted with previous request.");
                    }
                    if (nextRequest != null) {
                        if (nextRequest.getStartIndex() - index == 1) {
                            // 'nextRequest' is now covered by 'prevRequest'
                            prevRequest.setEndIndex(nextRequest.getEndIndex());
                            mPageRequests.remove(nextRequest);
                            if (T.race("PAGE1")) {            
                                T.race("PAGE1", "         melted two page request.");
                            }
                        }
                    }
                }
            }
            // The index is only glued onto the next request when it was not already added to the
            // previous one. Otherwise it would be covered twice.
            if (melted == false) {
                if (nextRequest != null) {
                    if (nextRequest.getStartIndex() - index == 1) {
                        // try to melt with next request
                        nextRequest.setStartIndex(index);
                        melted = true;
                        if (T.race("PAGE1")) {            
                          T.race("PAGE1", "      melted with next request.");
                        }
                    }
                }
            }
            if (melted == false) {
                // add new request, not melted
                mPageRequests.add(curPageRequest);
                if (T.race("PAGE1")) {            
                  T.race("PAGE1", "      add new request.");
                }
            }
        }
        else {
            if (T.race("PAGE1")) {            
              T.race("PAGE1", "      already exists.");
            }
        }
  
        // for batch loading of page requests, indicate we have requests to handle
        if (mSendActionEvent) {
            mPageManager.firePageRequestActionEvent(this);
        }
    }

    /**
     * Returns the index of the slot, which contains the requested index. If no slot fits,
     * then  -1 is returned.
     * @param index requested page object index
     * @return slot index if existent, else -1
     */
    private int findSlotIndex(int index)
    {
        int retVal = -1;
        // check cache first, if index is there
        if (mLastUsedSlotIndex >= 0) {
            Slot curSlot = mSlots.elementAt(mLastUsedSlotIndex);
            if ((index >= curSlot.getStartOffset()) && 
                (index <= curSlot.getEndOffset())) {
                retVal = mLastUsedSlotIndex;
                if (T.race("PAGE2")) {            
                  T.race("PAGE2", "Page.findSlotIndex() optimized last slot algo found slot index!!!");
                }
                return retVal;
            }
        }
        
        // we have to deal with several slots , which are ordered.
        for (int i = 0; i < mSlots.size(); i++) {
            Slot curSlot = mSlots.elementAt(i);
            if ((index >= curSlot.getStartOffset()) && 
                (index <= curSlot.getEndOffset())) {
                retVal = i;
                mLastUsedSlotIndex = i;
                break;
            }
        }
        return retVal;
    }

    /**
     * Returns the index, where a new slot object can be added
     * @param startOffset first page object index of the new slot
     * @param endOffset last page object index of the new slot
     * @return position in the slot vector
     */
    private int findNewSlotIndex(int startOffset, int endOffset)
    {
        int retVal = -1;
        for (int i = 0; i < mSlots.size() && retVal == -1; i++) {
            Slot curSlot = mSlots.elementAt(i);
            // The new slot goes before the first slot that starts after its end. An overlap with
            // the slot before it is only logged, and the slot is inserted anyway.
            if (endOffset < curSlot.getStartOffset()) {
                retVal = i;
                // for debugging
                if (i > 0) {
                    Slot prevSlot = mSlots.elementAt(i-1);
                    if (startOffset <= prevSlot.getEndOffset()) {
                        T.raceError("Page.findSlotIndex() offsets are not unique!");
                        T.raceError("   startOffset: " + startOffset + ", endOffset: " + endOffset);
                        dumpSlots();
                    }
                }
                break;
            }
        }
        if (retVal == -1) {
            // we have reached with all offsets the offsets of the slots, our access to 
            // this slot should be with a higher offset -> append
            retVal = mSlots.size();
            if (retVal > 0) {
                Slot prevSlot = mSlots.elementAt(retVal-1);
                if (startOffset <= prevSlot.getEndOffset()) {
                    T.raceError("Page.findSlotIndex() offsets are not unique!");
                    T.raceError("   startOffset: " + startOffset + ", endOffset: " + endOffset);
                    dumpSlots();
                }
            }
        }
        return retVal;
    }

    private void dumpSlots()
    {
        System.err.println("SLOT VECTOR DUMP:");
        for (int i = 0; i < mSlots.size(); i++) {
            Slot curSlot = mSlots.elementAt(i);
            curSlot.dump();
        }
    }

    private boolean checkSentToServerPages(int index)
    {
        boolean retVal = false;
        WdpPageRequest curPageRequest = null;

        // check if the request is within the scope of an outstanding request
        if (mSentToServerPageRequests != null) {
            Iterator<WdpPageRequest> iter = mSentToServerPageRequests.iterator();
            while (iter.hasNext() && retVal == false) {
                curPageRequest = iter.next();
                if ((index >= curPageRequest.getStartIndex()) &&
                    (index <= curPageRequest.getEndIndex())) {
                    retVal = true;
                }
            }
        }

        return retVal;
    }

    private int checkIndex(int index)
    {
        // Indices are clamped to [0, total-1] when the total is known. For example, with total 50,
        // -3 becomes 0 and 72 becomes 49. A total of 0 or -1 (unknown) clamps only the lower
        // bound.
        index = Math.max(0, index);
        if (mTotalElements > 0) {
            index = Math.min(mTotalElements -1, index);
        }
        return index;
    }
    
    private class Slot {
        private int mStartOffset;
        private int mEndOffset;
        private Object[] mSlotArray = null;

        public Slot(int startOffset, int endOffset) {
            mStartOffset = startOffset;
            mEndOffset = endOffset;
            // The array holds one entry per index in [start, end]. For example, [10,11] gives a
            // size of 2, and positions are index minus start.
            mSlotArray = new Object[(endOffset - startOffset) + 1];
            if (T.race("PAGE1")) {            
              T.race("PAGE1", "Slot() ["+startOffset+", " + endOffset+"]");
            }
        }

        public void addPageObject(int index, Object o) {
            if (T.race("PAGE2")) {            
              T.race("PAGE2", "Slot.addPageObject("+index+")");
            }
            mSlotArray[index] = o;
        }
        
        public Object getPageObject(int index) {
            return mSlotArray[index];
        }

        public int getSize() {
            return (mEndOffset - mStartOffset) + 1;
        }

        public void dump() {
            System.err.println("Slot[" + getStartOffset() + ", " + getEndOffset() + "]");
        }

        private int getEndOffset() {
            return mEndOffset;
        }

        private int getStartOffset() {
            return mStartOffset;
        }


    }

    /**
     * The enumeration walks the slots in order and yields only loaded positions. Gaps between
     * slots are skipped, and entries may be null.
     */
    public class SlotEnumeration implements Enumeration<Object> {
        int mSlotCounter = 0;
        int mElementCounter = 0;
        Slot mCurSlot = null;
        
        public SlotEnumeration() {
            if (mSlots.size() > 0) {
                mCurSlot = mSlots.elementAt(mSlotCounter++);
            }
        }

        @Override
        public boolean hasMoreElements() {
            boolean retVal = false;
            if (mCurSlot != null && mElementCounter < mCurSlot.getSize()) {
                retVal = true;
            }
            else if (mSlotCounter < mSlots.size()) {
                mCurSlot = mSlots.elementAt(mSlotCounter++);
                mElementCounter = 0;
                retVal = true;
            }
            return retVal;
        }

        @Override
        public Object nextElement() {

            Object retVal = mCurSlot.getPageObject(mElementCounter);
            mElementCounter++;
            return retVal;
        }
    }
    
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public int numOfElements() {
        // The result can be -1 when the total is unknown.
        return mTotalElements;
    }
    
    public String getRequesterUIElementId() {
        return mReqUIElementId;
    }

    public String getRequesterViewId() {
        return mReqViewId;
    }
}
