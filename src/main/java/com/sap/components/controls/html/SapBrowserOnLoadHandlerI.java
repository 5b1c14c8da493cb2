package com.sap.components.controls.html;

/**
 * Called by the browser when a load has succeeded.
 */
public interface SapBrowserOnLoadHandlerI {
  public void doIt();
}
