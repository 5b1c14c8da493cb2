package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiUserArea: the properties that are copied between a component and its proxy.
 */
public interface GuiUserAreaProxyI extends GuiListContainerProxyI {
    public void setFlushingResize(boolean flushingResize);
    public boolean isFlushingResize();
    public void setVisibleWidth(int visibleWidth);
    public int getVisibleWidth();
    public void setVisibleHeight(int visibleHeight);
    public int getVisibleHeight();
}
