package com.sap.components.controls.abapeditor.actions.changesetter;

import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesI;
import com.sap.components.controls.abapeditor.editor.EditorPane;

/**
 * Replaces selected lines of the pane with changed text.
 */
public interface ChangeSetterI {
	void set(SelectedLinesI selectedLines, String textChange, EditorPane pane);
}
