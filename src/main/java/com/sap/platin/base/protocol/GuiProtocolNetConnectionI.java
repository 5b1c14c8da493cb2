package com.sap.platin.base.protocol;

import com.sap.platin.base.connection.GuiConnectionContext;
import com.sap.platin.base.logon.GuiProgressMonitorI;

/**
 *
 * provides interface for network connection
 *
 */
public interface GuiProtocolNetConnectionI  extends GuiDataToServerHandlerI, GuiCloseRequestHandlerI
{
   /**
    * Net connections are created by GuiProtocolFactory.createNetConnection through a no-argument
    * constructor, so context, handlers, monitor and ids all arrive through these setters.
    * Extending the to-server and close-request handler interfaces lets an instance be registered
    * for those units in a GuiMultiplexer. Incoming data leaves through the handler given to
    * setDataFromServerHandler.
    */
   public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiProtocolNetConnectionI.java#1 $";
   
  /**
   * set connection conext
   *
   * @param connectionContext the connection conext
   */
  public void setConnectionContext( GuiConnectionContext connectionContext);

  /**
   * the transport protocol the connection protocol implementation
   *  serves, for instance, "ni"
   */
  public String getTransportProtocol();

  /**
   * get transport protocol version
   */
  public String getTransportProtocolVersion();

  /**
   * sets data from server handler
   *
   * @param dataFromServerHandler the data from server handler
   */
  public void setDataFromServerHandler(GuiDataFromServerHandlerI dataFromServerHandler);

  /**
   * Register a reply handler for the given request id.
   * 
   * @param createReplyHandler Reply handler
   */
  public void setCreateReplyHandler(GuiCreateReplyHandlerI createReplyHandler);

  /**
   * handler for incoming create request
   *
   *@param createRequest the create request
   */
  public void handleCreateRequest(GuiCreateRequestI createRequest)
    throws Exception;

  /**
   * handler for incoming open request
   *
   *@param openRequest the open request
   */
  public void handleOpenRequest(GuiOpenRequestI openRequest)
    throws Exception;

   /**
   * set the progress monitor
   *
   * @param progressMonitor the progress monitor
   */
  public void setProgressMonitor(GuiProgressMonitorI progressMonitor);

  /**
   * Set connection id.
   * 
   * @param connectionid
   */
  public void setConnectionId(int connectionid); 
  
  /**
   * Get connection id.
   * 
   * @return connection id
   */
 public int getConnectionId();
  
 /**
  * Cancel request.
  * 
  * @param requestId Request to be cancelled.
  */
 public void cancelRequest(int requestId);

 /**
  * Signal new session.
  * 
  * @param connectionId Id of new connection.
  */
 public void newSession(int connectionId);

 /**
  * Connection reused equality key.
  * 
  * @return key (should at least contain system).
  */
 public String getSystemKey();
}
