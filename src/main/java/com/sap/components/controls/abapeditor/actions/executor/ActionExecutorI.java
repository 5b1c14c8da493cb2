package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.editor.EditorPane;

/**
 * Carries out what an editor action does on the pane.
 */
public interface ActionExecutorI {
	void execute(EditorPane pane);
}
