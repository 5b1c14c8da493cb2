package com.sap.platin.r3.guiserver;

/**
 * Interface for platin guiserver to react on an incoming HTTP request
 */
public interface GuiHttpSrvRequestHandlerI {

  public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/guiserver/GuiHttpSrvRequestHandlerI.java#1 $";

  /**
   * Called by guiserver when a HTTP request arrives.
   * 
   * @param request the incoming HTTP request
   */
  public void handleHttpSrvRequest(GuiHttpSrvRequest request);
}
