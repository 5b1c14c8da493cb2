package com.sap.platin.base.cfw.event;

/**
 * This interface is used to pass out a <code>GuiEventListHandlerI</code>
 * for a session.
 */
public interface GuiEventListHandlerPoolI {
    /* Perforce Id */
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/cfw/event/GuiEventListHandlerPoolI.java#1 $";

    /**
     * Return an event list handler belonging to a session.
     *
     * @param sessionNumber Identifier for the session.
     * @return A handler for this session.
     */
    GuiEventListHandlerI getEventListHandler(int sessionNumber);
}
