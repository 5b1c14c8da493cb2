/*
 * Produces the finished script event each time recorded changes are flushed.
 */
package com.sap.components.controls.abapeditor.script;

import com.sap.guiservices.scripting.r3.GuiScriptEventI;

public interface ScriptValuesI {

   GuiScriptEventI fire();

}
