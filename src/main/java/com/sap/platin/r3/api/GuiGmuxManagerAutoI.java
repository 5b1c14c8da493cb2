package com.sap.platin.r3.api;

/**
 * Automation view of a GuiGmuxManager: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiGmuxManagerAutoI extends GuiComponentAutoI {
    public void setCommunicationMode(int mode);
    public int getCommunicationMode();
}
