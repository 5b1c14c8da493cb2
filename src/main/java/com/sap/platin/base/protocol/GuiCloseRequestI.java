package com.sap.platin.base.protocol;

/**
* GuiCloseRequestI Interface represents the transport protocol protocol unit of type close-request.
*
*/
public interface GuiCloseRequestI extends GuiProtocolUnitI
{
    /**
     * This interface adds no members to GuiProtocolUnitI; the type alone marks a close-request.
     */
    String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/protocol/GuiCloseRequestI.java#1 $";
}
