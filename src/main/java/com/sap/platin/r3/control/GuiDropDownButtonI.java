package com.sap.platin.r3.control;

/**
 * Marks the drop down buttons of the tool bars.
 */
public interface GuiDropDownButtonI {
}
