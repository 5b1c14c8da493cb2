package com.sap.platin.r3.control;

/**
 * Callback for receiving timer events through onTimerEvent.
 */
public interface GuiSapInfoListener {
    final public static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiSapInfoListener.java#1 $";

    /** 
     * Method is called on a timer event.
     */
     public void onTimerEvent();
}
