package com.sap.platin.wdp.protocol;

import com.sap.platin.base.protocol.GuiCloseRequestI;

/**
 * Close request of a web-UI connection; carries the log-off URL (null when none is known).
 */
public interface WdpCloseRequestI extends GuiCloseRequestI {

  String getCloseRequestUrl();

  void setCloseRequestUrl(String url);
}
