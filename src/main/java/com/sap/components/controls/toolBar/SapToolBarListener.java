package com.sap.components.controls.toolBar;

import java.util.EventListener;

/**
 * Listener of a toolbar: a function was chosen (button or menu entry), or the drop-down part of a
 * menu button was clicked and the back end is to send its menu.
 */
public interface SapToolBarListener extends EventListener {

  public void functionSelected(FunctionSelectedEvent e);

  public void dropDownClicked(DropDownClickedEvent e);
}
