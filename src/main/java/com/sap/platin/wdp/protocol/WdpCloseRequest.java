/*
 * Adds to the general close request one URL field, which is null until setCloseRequestUrl stores a
 * value.
 */
package com.sap.platin.wdp.protocol;

import com.sap.platin.base.protocol.GuiCloseRequest;

/**
 * Close request of a web-UI connection.
 */
public class WdpCloseRequest extends GuiCloseRequest implements WdpCloseRequestI {
  private String mCloseRequestUrl = null;

  public String getCloseRequestUrl() {
    return mCloseRequestUrl;
  }

  public void setCloseRequestUrl(String url) {
    mCloseRequestUrl = url;
  }
}
