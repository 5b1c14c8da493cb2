package com.sap.componentServices.contextMenu;

import com.sap.components.controls.contextMenu.SapContextMenu;
import com.sap.guiservices.dataprovider.DPDataI;

/**
 * Makes a context menu from the menu data the back end sent.
 */
public class SapContextMenuFactory {

  public static SapContextMenuI createSapContextMenu(DPDataI data) {
    return new SapContextMenu(data);
  }
}
