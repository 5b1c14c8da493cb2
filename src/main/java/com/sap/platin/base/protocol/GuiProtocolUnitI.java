package com.sap.platin.base.protocol;

/**"*
  *   represents a communication entity of the platin protocol.
  *   It is the parameter value in the platin protocol handler interfaces
  *   and represents the data exchange entity structures used there in
  *   Java object notation.
*/

public interface GuiProtocolUnitI
{
   /**
    * The value returned by getContentProtocol is the key GuiMultiplexer uses to select a handler.
    * It must equal a registered name such as "diag".
    */
   public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiProtocolUnitI.java#1 $";
   
  /**
   * get content protocol name
   *
   * @return content protocol name
   *
   */
  public String getContentProtocol();

 /**
  * set content protocol name
  *
  * @param contentProtocol content protocol name
  *
  */
 public void setContentProtocol(String contentProtocol);
}
