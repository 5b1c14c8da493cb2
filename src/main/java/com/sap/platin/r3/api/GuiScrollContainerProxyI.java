package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiScrollContainer: the properties that are copied between a component and its proxy.
 */
public interface GuiScrollContainerProxyI extends GuiVContainerProxyI {
    public void setHHostScrolling(boolean aHostScrolling);
    public boolean isHHostScrolling();
    public void setVHostScrolling(boolean aHostScrolling);
    public boolean isVHostScrolling();
    public void setHScrollPosition(int aPosition);
    public int getHScrollPosition();
    public void setVScrollPosition(int aPosition);
    public int getVScrollPosition();
}
