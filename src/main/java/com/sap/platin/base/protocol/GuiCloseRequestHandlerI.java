package com.sap.platin.base.protocol;

/**
* GuiCloseRequestHandlerI is implemented by GUIs, and used for delivery of GuiCloseRequestI instances.
*
*/
public interface GuiCloseRequestHandlerI
{
    /**
     * Interface constants are implicitly public static final, so every implementor inherits this
     * string.
     */
    String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiCloseRequestHandlerI.java#1 $";

    /**
    * Handles a GuiCloseRequestI instance.
    *
    * @param pGuiCloseRequest The GuiCloseRequestI instance to handle.
    * @throws Exception If the handling fails.
    */
    void handleCloseRequest(GuiCloseRequestI pGuiCloseRequest) throws Exception;
}
