package com.sap.guiservices.scripting.r3;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;

/**
 * Base of the scripting wrappers of the control beans (SapTextEditWrapper, SapGridWrapper, ...):
 * the script object is the shell that holds the bean, which the wrappers reach through its
 * getObject method.
 */
public class GuiBeanWrapper extends GuiScriptWrapper
{
    public GuiBeanWrapper(Object scriptObject, Object session)
    {
        super(scriptObject, session);
    }
}
