package com.sap.componentServices.contextMenu;

/**
 * A component that may adapt a context menu opened on it before it is shown.
 */
public interface SapContextMenuUserI {

  public SapContextMenuI modifyContextMenuI(SapContextMenuI contextMenu);
}
