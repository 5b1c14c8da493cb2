package com.sap.platin.base.protocol;

/**
 *
 * Base class for all data exchange entity structures used in the
 *  platin protocol implementation. It defines the general methods
 * implemented in all protocol data unit structures. Different protocol data
 * units are used should be organized according to the nature of the
 * protocol. A lot of different types of protocol units are served directly
 * by the same protocol handler interfaces according to  the strategy pattern.
 *
 * @see GuiProtocolUnitI
 *
 */


public class GuiProtocolUnit
   implements GuiProtocolUnitI
{
   public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiProtocolUnit.java#1 $";
   
  /**
   * Stays null until set. GuiMultiplexer picks handlers by this value and rejects null for data
   * units.
   */
  private String mContentProtocol;

  /**
   * get content protocol name
   *
   * @return content protocol name
   */
  public String getContentProtocol()
  {
    return (mContentProtocol);
  }

 /**
  * set content protocol name
  *
  * @param contentProtocol content protocol name
  */
 public void setContentProtocol(String contentProtocol)
 {
   mContentProtocol = contentProtocol;
 }

  /**
   * string representation of the object
   */
  public String toString()
  {
    // An unset protocol prints as "(null)". GuiOpenRequest embeds this text in its own toString().
    return "(" + mContentProtocol + ")";
  }
}
