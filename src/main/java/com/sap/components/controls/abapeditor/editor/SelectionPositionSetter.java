/*
 * Keeps the editor parameters in step with the selection: on each caret event it orders dot and
 * mark into start and end, converts both to line and column through the editor's position handler,
 * then refreshes the status bar.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.menu.StatusBarHandlerI;
import com.sap.platin.trace.T;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;

/**
 * On every caret move, stores the selection as lines and columns in the editor parameters and
 * refreshes the status bar.
 */
public class SelectionPositionSetter implements CaretListener {
	private EditorI mEditor;
	private StatusBarHandlerI mStatusBarHandler;

	public SelectionPositionSetter(EditorI editor, StatusBarHandlerI statusBarHandler) {
		mEditor = editor;
		mStatusBarHandler = statusBarHandler;
	}

	@Override
	public void caretUpdate(CaretEvent e) {
		// Dot lies before mark when selecting backwards; dot 4 with mark 12 still gives start 4
		// and end 12.
		int start = Math.min(e.getDot(), e.getMark());
		int end = Math.max(e.getDot(), e.getMark());
		PositionHandlerI positionHandler = mEditor.getPositionHandler();
		EditorParametersI parameters = mEditor.getParameters();
		try {
			parameters.setSelectedPositionLineStart(positionHandler.getLine(start));
			parameters.setSelectedPositionColumnStart(positionHandler.getColumn(start));
			parameters.setSelectedPositionLineEnd(positionHandler.getLine(end));
			parameters.setSelectedPositionColumnEnd(positionHandler.getColumn(end));
		} catch (BadLocationException exception) {
			T.raceError("SelectionPositionSetter.caretUpdate(): ", exception);
		}
		// Runs even after a failed conversion; values set before the failure stay, the rest keep
		// their old values.
		mStatusBarHandler.updateStatusBar();
	}
}
