package com.sap.platin.r3.api;

/**
 * Automation view of a GuiComboBox: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiComboBoxAutoI extends GuiVComponentAutoI {
}
