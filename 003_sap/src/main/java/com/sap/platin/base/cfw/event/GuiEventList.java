package com.sap.platin.base.cfw.event;

import java.util.Vector;

/**
 * Keep a list of external events.
 */
public class GuiEventList {
    /* Perforce Id */
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/cfw/event/GuiEventList.java#1 $";

    /**
     * Events contained in this list.
     */
    private Vector mEvents;

    /**
     * Hold information if this event list wants to be send as
     * a HTTP form.
     */
    private boolean mHTTPFormRequest = false;

    public GuiEventList() {
        mEvents = new Vector();
    }

    /**
     * Add an event to this list
     */
    public void addEvent(GuiExternalEvent event) {
        mEvents.addElement(event);
    }

    /**
     * Remove event at index
     * @param index Which event index to remove
     */
    public void removeEventAt(int index) {
        // Throws ArrayIndexOutOfBoundsException unless 0 <= index < size(). Later events move down
        // by one.
        mEvents.removeElementAt(index);
    }

    /**
     * Set whether this event list is to be sent as a HTTP form.
     */
    public void setHTTPFormRequest(boolean httpFormRequest) {
        mHTTPFormRequest = httpFormRequest;
    }

    /**
     * If this event list wants to be send as a HTTP form.
     */
    public boolean isHTTPFormRequest() {
        return mHTTPFormRequest;
    }

    /**
     * Returns an array of events
     */
    public GuiExternalEvent[] getEvents() {
        // The array is sized to the current count and filled from the list, so callers get a
        // snapshot. Changes to the array do not alter the list. An empty list gives a zero-length
        // array, never null.
        GuiExternalEvent[] retval = new GuiExternalEvent[mEvents.size()];
        mEvents.copyInto(retval);

        return retval;
    }

    /**
     * Get number of events contained in this list
     */
    public int size() {
        return mEvents.size();
    }

    /**
     * Overide toString
     */
    public String toString() {
        return "GuiEventList[length=" + mEvents.size() + "]";
    }
}
