package com.sap.platin.r3.api;

/**
 * Proxy view of a GuiLabel: the properties that are copied between a component and its proxy.
 */
public interface GuiLabelProxyI extends GuiTextComponentProxyI {
    public void setHotspot(boolean hotspot);
    public boolean isHotspot();
}
