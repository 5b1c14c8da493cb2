package com.sap.components.controls.html;

/**
 * Called by the browser with the location whose load failed or was cancelled.
 */
public interface SapBrowserOnFailHandlerI {
  public void doIt(String url);
}
