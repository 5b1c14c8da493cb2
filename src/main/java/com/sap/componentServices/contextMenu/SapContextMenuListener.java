package com.sap.componentServices.contextMenu;

import javax.swing.event.PopupMenuListener;

import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;

/**
 * Listener of a context menu: told about the chosen function code and, as a popup menu
 * listener, about the menu opening and closing.
 */
public interface SapContextMenuListener extends PopupMenuListener {

  public void handleContextMenuSelected(FunctionCodeEvent e);
}
