package com.sap.platin.base.protocol;

import com.sap.platin.base.logon.BasicConnectionDocument;

/**
* Used for the open request from the connection to the parser.
* All relevant information is transported inside the connection document (this has to be 
* extended for additional data).
*
*
*/
 
public class GuiOpenRequest extends GuiProtocolUnit
   implements GuiOpenRequestI
{
   /**
    * Both fields are null until set. The setters store the given objects and the getters return
    * them as stored.
    */
   public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiOpenRequest.java#1 $";
   
  private BasicConnectionDocument mConnectionDocument;
  private Object                   mServerData;

  /**
   * get connection document.
   *
   */
  public BasicConnectionDocument getConnectionDocument()
  {
    return mConnectionDocument;
  };

  /**
   * set connection document.
   *
   * @param connectionDocument connection document with connection parameters
   */
  public void setConnectionDocument(BasicConnectionDocument connectionDocument)
  {
    mConnectionDocument = connectionDocument;
  };

  /**
   * Returns data to be communicated to server
   * Parser specific part of open request. 
   * Can be used to to submit opaque data to parser without introducing new classes.
   * Has to be correct within the given transport and content protocol.
   *
   */
  public Object getServerData()
  {
     // This object is opaque here; only the parser for the unit's content and transport protocol
     // interprets it.
     return mServerData;
  };

  /**
   * Set arbitrary data to be communicated to server
   * Parser specific part of open request. 
   * Can be used to to submit opaque data to parser without introducing new classes.
   * Has to be correct within the given transport and content protocol.
   *
   * @param serverData arbitrary data to be communicated to server
   *
   */
  public void setServerData(Object serverData)
  {
      mServerData = serverData;
  };

  /**
   * string representation of the object
   */
  public String toString()
  {
     // A missing connection document prints as "null". The server data is formatted by
     // GuiDataFromServer.serverDataToString.
     return("<- GuiOpenRequest[" + super.toString() +
            ": " +
            (mConnectionDocument == null ? "null" : mConnectionDocument.toString()) + 
            ", {" + GuiDataFromServer.serverDataToString(mServerData) + "}" +
            "]");
  }
}
