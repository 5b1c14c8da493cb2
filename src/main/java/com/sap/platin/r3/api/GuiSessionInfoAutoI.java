package com.sap.platin.r3.api;

/**
 * Automation view of a GuiSessionInfo: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiSessionInfoAutoI {
    public void setCancelRequestSupported(boolean cancelRequestSupported);
    public boolean isCancelRequestSupported();
}
