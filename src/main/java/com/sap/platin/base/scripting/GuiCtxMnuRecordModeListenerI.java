package com.sap.platin.base.scripting;

/**
 * the listener interface to notifiy the change
 * of the record mode.
 */
public interface GuiCtxMnuRecordModeListenerI
{

    /**
     * Perforce Id
     */
    public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/scripting/GuiCtxMnuRecordModeListenerI.java#1 $";

    /**
     * notifies when the record mode changes in the context menu. 
     * @param newMode the new record mode.
     */
    public void ctxMenuRecordModeChanged(int newMode);

}
