package com.sap.platin.base.protocol;

/**
 * GuiDataToServerHandlerI is implemented by GUIs, and used for delivery of GuiDataToServerI instances.
 *
 */
public interface GuiDataToServerHandlerI {
    /**
     * Outgoing counterpart of GuiDataFromServerHandlerI; GuiCompositeParser registers its left
     * parser as the right parser's handler.
     */
    String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiDataToServerHandlerI.java#1 $";

    /**
     * Handles a GuiDataToServerI instance.
     *
     * @param dataToServer The GuiDataToServerI instance to handle.
     *
     * @throws Exception If the handling fails.
     */
    void handleDataToServer(GuiDataToServerI dataToServer)
                     throws Exception;
}
