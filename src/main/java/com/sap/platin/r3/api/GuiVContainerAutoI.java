package com.sap.platin.r3.api;

/**
 * Automation view of a GuiVContainer: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiVContainerAutoI extends GuiVComponentAutoI {
}
