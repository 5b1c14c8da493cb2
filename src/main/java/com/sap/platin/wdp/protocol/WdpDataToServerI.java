package com.sap.platin.wdp.protocol;

import com.sap.platin.base.protocol.GuiDataToServerI;

import java.util.Hashtable;

/**
 * Data to a web-UI server: the body (a byte array or null) together with the HTTP command, the
 * extra header fields and the URL the request goes to.
 */
public interface WdpDataToServerI extends GuiDataToServerI {

  String getHttpCommand();

  void setHttpCommand(String httpCommand);

  Hashtable<String, String> getHttpHeader();

  void setHttpHeader(Hashtable<String, String> httpHeader);

  String getRedirectUrl();

  void setRedirectUrl(String redirectUrl);
}
