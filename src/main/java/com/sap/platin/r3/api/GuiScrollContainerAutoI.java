package com.sap.platin.r3.api;

/**
 * Automation view of a GuiScrollContainer: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiScrollContainerAutoI extends GuiVContainerAutoI {
    public void setHHostScrolling(boolean aHostScrolling);
    public void setVHostScrolling(boolean aHostScrolling);
    public boolean isHHostScrolling();
    public boolean isVHostScrolling();
}
