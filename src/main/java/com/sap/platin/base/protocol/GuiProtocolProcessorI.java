package com.sap.platin.base.protocol;

/**
 *
 * provides interface for protocol processors
 *
 */
public interface GuiProtocolProcessorI  extends GuiDataFromServerHandlerI
{
   /**
    * Processors are created by GuiProtocolFactory.createProcessor through a constructor taking one
    * Object.
    */
   public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiProtocolProcessorI.java#1 $";
   
  /**
   * sets data to server handler
   *
   * @param dataToServerHandler the data to server handler
   */
  public void setDataToServerHandler(GuiDataToServerHandlerI dataToServerHandler);
}
