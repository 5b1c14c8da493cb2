/*
 * Exposes a shell's bean; GuiScriptWrapper names wrapper classes after a non-null bean's class.
 */
package com.sap.guiservices.scripting.base;

public interface GuiShellI 
{
    public final static String __PerforceId =
        "$Id: //javagui/740_REL/src/java_base/com/sap/guiservices/scripting/base/GuiShellI.java#1 $";
        
    public Object getBean(); 
}
