package com.sap.platin.r3.api;

/**
 * Automation view of a GuiComponent: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiComponentAutoI extends com.sap.platin.base.api.BasicComponentAutoI {
}
