package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiTabStrip: the properties that are copied between a component and its proxy.
 */
public interface GuiTabStripProxyI extends GuiVContainerProxyI {
    public void setTabAreaVisible(boolean visible);
    public boolean isTabAreaVisible();
}
