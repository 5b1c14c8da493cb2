/*
 * Adds three fields to GuiDataToServer: the HTTP command, a header table and a redirect URL, each
 * null until set. The setters keep the reference they are given, so the header table is the
 * caller's own object.
 */
package com.sap.platin.wdp.protocol;

import com.sap.platin.base.protocol.GuiDataToServer;

import java.util.Hashtable;

/**
 * Data to a web-UI server.
 */
public class WdpDataToServer extends GuiDataToServer implements WdpDataToServerI {
  private String mHttpCommand = null;
  private Hashtable<String, String> mHttpHeader = null;
  private String mRedirectUrl = null;

  public String getHttpCommand() {
    return mHttpCommand;
  }

  public void setHttpCommand(String httpCommand) {
    mHttpCommand = httpCommand;
  }

  public Hashtable<String, String> getHttpHeader() {
    return mHttpHeader;
  }

  public void setHttpHeader(Hashtable<String, String> httpHeader) {
    mHttpHeader = httpHeader;
  }

  public String getRedirectUrl() {
    return mRedirectUrl;
  }

  public void setRedirectUrl(String redirectUrl) {
    mRedirectUrl = redirectUrl;
  }

  /**
   * Example: with command "POST" and no URL set, this gives the superclass text followed by "[POST
   * null]".
   */
  public String toString() {
    return super.toString() + "[" + mHttpCommand + " " + mRedirectUrl + "]";
  }
}
