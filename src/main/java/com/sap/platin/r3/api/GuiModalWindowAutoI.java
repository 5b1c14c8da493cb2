package com.sap.platin.r3.api;

/**
 * Automation view of a GuiModalWindow: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiModalWindowAutoI extends GuiFrameWindowAutoI {
}
