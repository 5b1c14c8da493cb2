package com.sap.components.controls.abapeditor.actions.caretupdater;

import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesI;

import javax.swing.JEditorPane;

/**
 * Places the caret after the selected lines were replaced by the changed text.
 */
public interface CaretUpdaterI {
	void update(SelectedLinesI selectedLines, String textChange, JEditorPane pane);
}
