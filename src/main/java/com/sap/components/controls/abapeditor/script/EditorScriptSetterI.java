package com.sap.components.controls.abapeditor.script;

import com.sap.components.controls.abapeditor.actions.ActionGetterI;

/**
 * Gives the scripting the editor actions once they exist.
 */
public interface EditorScriptSetterI {
	void setActions(ActionGetterI actions);
}
