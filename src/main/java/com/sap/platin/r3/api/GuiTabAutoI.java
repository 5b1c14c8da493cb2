package com.sap.platin.r3.api;

/**
 * Automation view of a GuiTab: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiTabAutoI extends GuiVContainerAutoI {
    public void setIcon(String name);
    public void setLocalTab(boolean localTab);
    public String getIcon();
    public boolean isLocalTab();
}
