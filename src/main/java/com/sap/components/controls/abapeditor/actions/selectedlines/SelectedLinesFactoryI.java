package com.sap.components.controls.abapeditor.actions.selectedlines;

import javax.swing.JEditorPane;

/**
 * Makes the {@link SelectedLinesI} of a pane's selection.
 */
public interface SelectedLinesFactoryI {
	SelectedLinesI make(JEditorPane pane, SelectedLinesE type);
}
