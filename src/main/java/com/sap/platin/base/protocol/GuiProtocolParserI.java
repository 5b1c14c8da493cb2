package com.sap.platin.base.protocol;

import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.logon.BasicConnectionDocument;

/**
 *
 * provides interface for protocol parser for content
 *  encoding is supported by GuiProtocolParserBase
 *
 */
public interface GuiProtocolParserI  extends GuiDataToServerHandlerI, GuiDataFromServerHandlerI
{
   /**
    * Parsers are created by GuiProtocolFactory.createParser through a no-argument constructor, so
    * configuration, encoding, ids and both handlers arrive through configure and the setters.
    * Because a parser handles both directions, one instance can be registered in a GuiMultiplexer
    * for data from and to the server. Each instance is built for one source and target content
    * protocol pair, for example "diag" to "automation".
    */
   public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiProtocolParserI.java#1 $";
   
  /**
   * set content encoding for converting the byte array into a string
   *  encoding is supported by GuiProtocolParserBase
   *
   *
   * @param contentEncoding name of character set encoding for this connection, for instance, "UNICODE"
   */
  public void setContentEncoding(String contentEncoding);

  /**
   * the content protocol the parser implementation
   *  serves including you final name, for instance, "diag" or "automation"
   */
  public String getContentProtocol();

  /**
   * get content protocol version
   */
  public String getContentProtocolVersion();

  /**
   * configures parser
   *
   *@param configuration parser configuration information depending on content protocol
   *@param connectionId   connection id to which the parser will be associated to
   *@param sessionId     session id to which the parser will be associated to
   */
  public void configure(Object configuration, int connectionId, String sessionId)
    throws Exception;

  /**
   * sets data from server handler
   *
   * @param dataFromServerHandler the data from server handler
   */
  public void setDataFromServerHandler(GuiDataFromServerHandlerI dataFromServerHandler);

  /**
   * sets data to server handler
   *
   * @param dataToServerHandler the data to server handler
   */
  public void setDataToServerHandler(GuiDataToServerHandlerI dataToServerHandler);

  /**
   * creates open request
   *
   *@param connectionDocument the connection document
   */
  public GuiOpenRequestI createOpenRequest(BasicConnectionDocument connectionDocument)
    throws Exception;

  /**
   * creates close request in the parser implementation specific format
   *  depending on content protocol
   */
  public GuiCloseRequestI createCloseRequest()
      throws Exception;

  /**
   * Set connection id that this parser is using.
   *
   * @param connectionId connection id
   */
  public void setConnectionId(int connectionId);

  /**
   * Get connection id that this parser is using.
   *
   * @return connection id
   */
  public int getConnectionId();

  /**
   * Set the object managing the connection.
   * 
   * @param connection
   */
  public void setConnection(GuiConnection connection);

  /**
   * Process notification that connection is destroyed, cease any request sever related information
   * and stop using closed connection
   * 
   * @param requestID The failed request.
   * @param errorMsg An error message.
   */
  public void processConnectionDestroy(int requestID, String errorMsg);
}
