package com.sap.platin.base.protocol;

/**
 * GuiDataFromServerHandlerI is implemented by GUIs, and used for delivery of GuiDataFromServerI instances.
 *
 */
public interface GuiDataFromServerHandlerI {
    /**
     * Parsers serve as these handlers too: GuiCompositeParser registers its right parser as the
     * left parser's handler.
     */
    String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiDataFromServerHandlerI.java#1 $";

    /**
     * Handles a GuiDataFromServerI instance.
     *
     * @param dataFromServer The GuiDataFromServerI instance to handle.
     *
     * @throws Exception If the handling fails.
     */
    void handleDataFromServer(GuiDataFromServerI dataFromServer)
                       throws Exception;
}
