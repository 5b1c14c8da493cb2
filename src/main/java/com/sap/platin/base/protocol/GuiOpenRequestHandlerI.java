package com.sap.platin.base.protocol;

/**"*
 *
 * Handler for open requests to server like it's needed for connect to RFC servers.
 * This interface is the receiver interface for open requests as outgoing data stream
 * structures from the parser main object in Java object notation. Incoming
 * opens from the server/guiplug side necessary for connections to RFC servers
 * are being consumed by the parser itself. The implementing object allows
 * connects and therefor gives the counter part for the logical close request
 * received.
 *
 * @see GuiOpenRequestI
 * @see GuiCloseRequestHandlerI
 */

public interface GuiOpenRequestHandlerI
{
   /**
    * GuiProtocolNetConnectionI declares a handleOpenRequest with this signature but does not
    * extend this interface. A net connection therefore fits this type only if its class also
    * implements it.
    */
   public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiOpenRequestHandlerI.java#1 $";
/**
 * Handles open requests.
 * Log on to the SAP R/3 system so that data can be transmitted. The open
 * call is taken from the parser main object and causes an active connect
 * if it is supported and configured.
 * 
 * @param openRequest open request data structure
 */
  public void handleOpenRequest(GuiOpenRequestI openRequest)
	                         throws Exception ;

}
