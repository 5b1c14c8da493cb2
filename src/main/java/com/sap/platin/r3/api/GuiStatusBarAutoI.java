package com.sap.platin.r3.api;

/**
 * Automation view of a GuiStatusBar: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiStatusBarAutoI extends GuiVComponentAutoI {
    public void setMessageType(String _messageType);
    public void setMessageNumber(String _messageNumber);
    public void setMessageId(String _messageId);
    public String getMessageType();
    public String getMessageNumber();
    public String getMessageId();
}
