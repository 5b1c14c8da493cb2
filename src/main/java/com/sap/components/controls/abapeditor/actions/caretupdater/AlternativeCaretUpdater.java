package com.sap.components.controls.abapeditor.actions.caretupdater;

import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesI;

import javax.swing.JEditorPane;

/**
 * For two swapped lines: the caret follows its line to the new place and keeps its column.
 */
public class AlternativeCaretUpdater implements CaretUpdaterI {

	@Override
	public void update(SelectedLinesI selectedLines, String textChange, JEditorPane pane) {
		String[] lines = selectedLines.getText().split("\n", -1);
		if (lines.length != 2) {
			return;
		}
		int begin = selectedLines.getOffsetBegin();
		int caret = selectedLines.getSelectionBegin() - begin;
		int offset;
		if (caret <= lines[0].length()) {
			// the caret was in the first line, which is now the second
			offset = begin + lines[1].length() + 1 + caret;
		} else {
			// the caret was in the second line, which is now the first
			offset = begin + caret - lines[0].length() - 1;
		}
		pane.setCaretPosition(Math.max(0, Math.min(offset, pane.getDocument().getLength())));
	}
}
