package com.sap.platin.r3.api;

/**
 * Automation view of a GuiLabel: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiLabelAutoI extends GuiTextComponentAutoI {
    public void setHotspot(boolean hotspot);
    public boolean isHotspot();
}
