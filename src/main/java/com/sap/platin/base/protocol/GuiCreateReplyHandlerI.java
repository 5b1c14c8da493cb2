package com.sap.platin.base.protocol;

/**
 * GuiCreateReplyHandlerI is implemented by GUIs, and used for delivery of GuiCreateReplyI instances.
 *
 */
public interface GuiCreateReplyHandlerI {
    /**
     * Same single-callback shape as the other handler interfaces in this package; implementations
     * may throw any Exception.
     */
    String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiCreateReplyHandlerI.java#1 $";

    /**
     * Handles a GuiCreateReplyI instance.
     *
     * @param createReply The GuiCreateReplyI instance to handle.
     *
     * @throws Exception If the handling fails.
     */
    void handleCreateReply(GuiCreateReplyI createReply)
                    throws Exception;
}
