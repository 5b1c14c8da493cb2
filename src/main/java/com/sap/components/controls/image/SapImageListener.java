package com.sap.components.controls.image;

import java.util.EventListener;

/**
 * Listener of the picture control: clicks on the picture or on the control area beside it,
 * double clicks, the request for a context menu and the entry chosen from it.
 */
public interface SapImageListener extends EventListener {

  public void handleClick(SapImageEvent e);

  public void handleDoubleClick(SapImageEvent e);

  public void handlePictureClick(SapImageEvent e);

  public void handlePictureDoubleClick(SapImageEvent e);

  public void handleControlClick(SapImageEvent e);

  public void handleControlDoubleClick(SapImageEvent e);

  public void handleContextMenu(SapImageEvent e);

  public void handleContextMenuSelected(SapImageEvent e);
}
