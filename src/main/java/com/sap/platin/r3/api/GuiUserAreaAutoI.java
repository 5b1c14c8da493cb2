package com.sap.platin.r3.api;

/**
 * Automation view of a GuiUserArea: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiUserAreaAutoI extends GuiListContainerAutoI {
    public void setOrigFocus(GuiComponentAutoI component);
}
