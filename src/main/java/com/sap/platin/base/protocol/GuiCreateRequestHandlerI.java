package com.sap.platin.base.protocol;

/**
 * GuiCreateRequestHandlerI is implemented by GUIs, and used for delivery of GuiCreateRequestI instances.
 *
 */
public interface GuiCreateRequestHandlerI {
    /**
     * Implementations may throw any Exception; the interface sets no rule on how callers react to
     * it.
     */
    String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiCreateRequestHandlerI.java#1 $";

    /**
     * Handles a GuiCreateRequestI instance.
     *
     * @param createRequest The GuiCreateRequestI instance to handle.
     *
     * @throws Exception If the handling fails.
     */
    void handleCreateRequest(GuiCreateRequestI createRequest)
                      throws Exception;
}
