package com.sap.components.controls.abapeditor.actions.caretupdater;

import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesI;

import javax.swing.JEditorPane;

/**
 * Selects the changed text when there was a selection; otherwise keeps the caret at its column
 * in the changed lines.
 */
public class DefaultCaretUpdater implements CaretUpdaterI {

	@Override
	public void update(SelectedLinesI selectedLines, String textChange, JEditorPane pane) {
		int begin = selectedLines.getOffsetBegin();
		int end = Math.min(begin + textChange.length(), pane.getDocument().getLength());
		if (selectedLines.isSelection()) {
			pane.setCaretPosition(begin);
			pane.moveCaretPosition(end);
		} else {
			int caret = begin + Math.max(0, selectedLines.getSelectionBegin() - begin);
			pane.setCaretPosition(Math.min(caret, end));
		}
	}
}
