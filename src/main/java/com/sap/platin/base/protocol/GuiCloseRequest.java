package com.sap.platin.base.protocol;

/**
* GuiCloseRequest represents the transport protocol protocol unit of type close-request.
*
*/
public class GuiCloseRequest extends GuiProtocolUnit implements GuiCloseRequestI
{
    /**
     * Every unit sent toward the server prints with the "<-" prefix, and replies print with "->".
     */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiCloseRequest.java#1 $";

    /**
    * Returns a String representation of the object.
    *
    * @return A string describing the object.
    */
    public String toString()
    {
        StringBuilder str = new StringBuilder("<- GuiCloseRequest[");
        str.append(super.toString());
        str.append("]");
        return str.toString();
    }
}
