package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiLine: the properties that are copied between a component and its proxy.
 */
public interface GuiLineProxyI extends GuiVComponentProxyI {
    public void setFromCenter(boolean fromCenter);
    public boolean isFromCenter();
    public void setToCenter(boolean toCenter);
    public boolean isToCenter();
    public void setVertical(boolean vertical);
    public boolean isVertical();
    public void setOffset(int offset);
    public int getOffset();
}
