package com.sap.componentServices.contextMenu;

import javax.swing.event.PopupMenuEvent;

import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;

/**
 * Empty implementation of SapContextMenuListener, for listeners that need only some of its methods.
 */
public class SapContextMenuAdapter implements SapContextMenuListener {

  public void handleContextMenuSelected(FunctionCodeEvent e) {
  }

  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
  }

  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
  }

  public void popupMenuCanceled(PopupMenuEvent e) {
  }
}
