package com.sap.platin.r3.api;

/**
 * Automation view of a GuiTabStrip: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiTabStripAutoI extends GuiVContainerAutoI {
    public void setTabAreaVisible(boolean visible);
    public boolean isTabAreaVisible();
}
