package com.sap.platin.r3.api;

/**
 * Automation view of a GuiListContainer: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiListContainerAutoI extends GuiScrollContainerAutoI {
    public void setListMode(boolean listMode);
    public boolean isListMode();
}
