package com.sap.guiservices;

/**
 * This service interface is implemented by controls which support a context menu
 * (either for the entire control or for some parts of it). The context menu
 * can be retrieved.
 */
public interface GuiCtxMenuServiceI {
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/GuiCtxMenuServiceI.java#1 $";


    /**
     * Returns the context menu for this component, if defined
     * (may be <code>null</code> if the component has no context menu).
     */
    public GuiCtxMenuI getContextMenu ();



    /**
     * Notifies the control that the record mode changed. getContextMenu may return null, so
     * callers check before use.
     */
    public void ctxMenuRecordModeChanged(int mode);

}
