package com.sap.platin.r3.control;

/**
 * Toggle button of a toolbar: a GuiButton whose selection (isSelected/setSelected) is shown.
 */
public class GuiToolBarToggleButton extends GuiButton {
}
