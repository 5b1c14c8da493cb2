package com.sap.guiservices.scripting.base;

/**
 * This interface is for all Platin components which ought to hold a reference
 * to the scripting wrapper class.
 *
 */
public interface GuiScriptWrapperUserI
{
    public final static String __PerforceId =
        "$Id: //javagui/740_REL/src/java_base/com/sap/guiservices/scripting/base/GuiScriptWrapperUserI.java#1 $";

    /**
     * The GuiScriptWrapper constructor calls setScriptWrapper, and wrap() reuses a non-null
     * getScriptWrapper result.
     */
    public void setScriptWrapper(GuiScriptWrapper wrapper);
    public void removeScriptWrapper();
    public GuiScriptWrapper getScriptWrapper();

    /**
     * createWrapper uses this name instead of the runtime class name.
     */
    public String getScriptingClassName();

}
