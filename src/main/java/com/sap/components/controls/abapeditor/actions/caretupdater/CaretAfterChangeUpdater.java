/*
 * Puts the caret at the range start plus the change length, clamped to the document length; e.g.
 * start 40 with 12 changed characters gives 52, or 50 if the document is 50 long.
 */
package com.sap.components.controls.abapeditor.actions.caretupdater;

import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesI;

import javax.swing.JEditorPane;

/**
 * Puts the caret right behind the changed text.
 */
public class CaretAfterChangeUpdater implements CaretUpdaterI {

	@Override
	public void update(SelectedLinesI selectedLines, String textChange, JEditorPane pane) {
		int offset = selectedLines.getOffsetBegin() + textChange.length();
		pane.setCaretPosition(Math.min(offset, pane.getDocument().getLength()));
	}
}
