package com.sap.platin.base.protocol.cookie;

import java.net.CookieHandler;
import java.net.CookieManager;

/**
 * The cookies kept by the program for its HTTP connections.
 */
public class GuiCookieManager {

  /**
   * Removes all cookies of the cookie store in use.
   */
  public static void clearAllCookies() {
    CookieHandler handler = CookieHandler.getDefault();
    if (handler instanceof CookieManager) {
      ((CookieManager) handler).getCookieStore().removeAll();
    }
  }
}
