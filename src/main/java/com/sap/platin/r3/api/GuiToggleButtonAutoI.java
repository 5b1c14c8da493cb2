package com.sap.platin.r3.api;

/**
 * Automation view of a GuiToggleButton: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiToggleButtonAutoI extends GuiVComponentAutoI {
}
