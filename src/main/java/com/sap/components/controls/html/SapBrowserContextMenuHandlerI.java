package com.sap.components.controls.html;

/**
 * Called by the browser when a context menu is requested at the given screen position.
 */
public interface SapBrowserContextMenuHandlerI {
  public void request(double screenX, double screenY);
}
