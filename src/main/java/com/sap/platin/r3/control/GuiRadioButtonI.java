package com.sap.platin.r3.control;

/**
 * Interface for the gui-control GuiRadioButton.
 */
public interface GuiRadioButtonI {
    /**
     * Marker interface for GuiRadioButton. It declares no methods.
     */
    final public static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiRadioButtonI.java#1 $";
}
