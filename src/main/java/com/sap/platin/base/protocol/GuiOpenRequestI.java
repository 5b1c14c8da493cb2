package com.sap.platin.base.protocol;

import com.sap.platin.base.logon.BasicConnectionDocument;

/**"*
 *
 * encapsulates the opening connection parameters that 
 * have to be passed to parser.
 *
 * @see GuiOpenRequestHandlerI
 */

public interface GuiOpenRequestI extends GuiProtocolUnitI
{
   public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiOpenRequestI.java#1 $";
   
  /**
   * The connection document carries all connection parameters for the parser. New data goes there
   * or into the opaque server data, not into new methods.
   */
  public BasicConnectionDocument getConnectionDocument();
  public void setConnectionDocument(BasicConnectionDocument connectionDocument);

  /**
   * Parser specific part of open request. 
   * Can be used to to submit opaque data to parser without introducing new classes.
   * Has to be correct within the given transport and content protocol.
   *
   */
  public Object getServerData();
  
  /**
   * Set arbitrary data to be communicated to server
   * Parser specific part of open request. 
   * Can be used to to submit opaque data to parser without introducing new classes.
   * Has to be correct within the given transport and content protocol.
   *
   * @param serverData arbitrary data to be communicated to server
   *
   */
  public void setServerData(Object serverData);
}
