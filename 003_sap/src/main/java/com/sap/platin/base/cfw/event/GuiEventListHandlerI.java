package com.sap.platin.base.cfw.event;

/**
 * This interface is used to handle incoming event list.
 */
public interface GuiEventListHandlerI {
    /* Perforce Id */
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/cfw/event/GuiEventListHandlerI.java#1 $";

    /**
     * Handle incoming event list.
     * @param eventList The list of events to handle.
     */
    public void handleEventList(GuiEventList eventList);
}
