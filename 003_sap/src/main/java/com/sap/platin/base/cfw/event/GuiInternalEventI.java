package com.sap.platin.base.cfw.event;

/**
 * This event is only intended for use on a very local scale.
 */
public interface GuiInternalEventI extends GuiEventI {
    /* Perforce Id */
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/cfw/event/GuiInternalEventI.java#1 $";
}
