/*
 * Marker interface: declares no methods, only one string constant.
 */
package com.sap.guiservices.scripting.base;

public interface DoNotScriptI
{
    public final static String __PerforceId =
        "$Id: //javagui/740_REL/src/java_base/com/sap/guiservices/scripting/base/DoNotScriptI.java#1 $";
}
