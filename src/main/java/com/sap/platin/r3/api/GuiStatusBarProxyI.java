/*
 * Declares setter and getter pairs for a status-bar proxy: message type, number and id, a popup
 * flag, server text, an icon name, and a service-request flag with its text.
 */
package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiStatusBar: the properties that are copied between a component and its proxy.
 */
public interface GuiStatusBarProxyI extends GuiVComponentProxyI {
    public void setMessageType(String _messageType);
    public String getMessageType();
    public void setMessageNumber(String _messageNumber);
    public String getMessageNumber();
    public void setMessageId(String _messageId);
    public String getMessageId();
    /**
     * The three pairs above match GuiStatusBarAutoI; the pairs from here on appear only in this
     * proxy view.
     */
    public void setMessageAsPopup(boolean msgAsPopup);
    public boolean isMessageAsPopup();
    public void setServerInfo(String serverText);
    public String getServerInfo();
    public void setIcon(String name);
    public String getIcon();
    public void setServiceRequest(boolean serviceRequest);
    public boolean isServiceRequest();
    public void setServiceRequestText(String serviceRequestText);
    public String getServiceRequestText();
}
