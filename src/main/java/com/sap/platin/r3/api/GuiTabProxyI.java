package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiTab: the properties that are copied between a component and its proxy.
 */
public interface GuiTabProxyI extends GuiVContainerProxyI {
    public void setTabIndex(int tabIndex);
    public int getTabIndex();
    public void setIcon(String name);
    public String getIcon();
    public void setLocalTab(boolean localTab);
    public boolean isLocalTab();
}
