/*
 * Creates single script entries and gives access to the script event currently being assembled.
 */
package com.sap.components.controls.abapeditor.script;

import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;

public interface ScriptEventGetterI {

   GuiScriptEntryI createScriptEntry(int entryType, String entryName);

   GuiScriptEventI get();

}
