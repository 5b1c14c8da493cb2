/*
 * Keeps each protected line as a Swing document position at the line start, so the protection
 * follows its text when lines above are inserted or removed; line numbers are recomputed from
 * those positions on each query. Line strings are turned into numbers by the line number
 * formatter, list access is synchronized, and each change repaints the pane.
 */
package com.sap.components.controls.abapeditor.protectedlines;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.LineNumberFormatterI;
import com.sap.platin.trace.T;

import java.util.ArrayList;
import java.util.List;

import javax.swing.text.BadLocationException;
import javax.swing.text.Position;

/**
 * Keeps each protected line as a document position at its start, so the protection moves with
 * the text when lines are inserted or removed above it.
 */
public class ProtectedLines implements ProtectedLinesI {
	private LineNumberFormatterI mLineNumberFormatter;
	private EditorI mEditor;
	private final List<ProtectedLine> mLines = new ArrayList<>();
	private boolean mIsEnabled = true;

	/**
	 * Swing shifts the position's offset as text before it is inserted or removed.
	 */
	private class ProtectedLine implements ProtectedLineI {
		private final Position mPosition;

		ProtectedLine(Position position) {
			mPosition = position;
		}

		@Override
		public int getLine() {
			try {
				return mEditor.getPositionHandler().getLine(mPosition.getOffset());
			} catch (BadLocationException e) {
				T.raceError("ProtectedLines.getLine(): ", e);
				// -1 never equals a 1-based line, so an unmappable position protects nothing.
				return -1;
			}
		}
	}

	public ProtectedLines(LineNumberFormatterI lineNumberFormatter, EditorI editor) {
		mLineNumberFormatter = lineNumberFormatter;
		mEditor = editor;
	}

	@Override
	public synchronized List<ProtectedLineI> get() {
		// A copy, so callers can iterate while lines are added or removed.
		return new ArrayList<ProtectedLineI>(mLines);
	}

	@Override
	public boolean isEnabled() {
		return mIsEnabled;
	}

	@Override
	public synchronized boolean isProtected(int line) {
		for (ProtectedLine protectedLine : mLines) {
			if (protectedLine.getLine() == line) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setEnabled(boolean is) {
		mIsEnabled = is;
	}

	@Override
	public synchronized void setProtectedLines(String lines) throws BadLocationException {
		for (Integer line : mLineNumberFormatter.format(lines)) {
			// Lines already protected are skipped, so a repeated number adds no second position.
			if (!isProtected(line)) {
				// A line outside the document throws here, and lines added earlier in this call
				// stay protected.
				int offset = mEditor.getPositionHandler().getOffsetStartFromLine(line);
				mLines.add(new ProtectedLine(mEditor.getDocument().createPosition(offset)));
			}
		}
		mEditor.getPane().repaint();
	}

	@Override
	public synchronized void unprotectAll() {
		mLines.clear();
		mEditor.getPane().repaint();
	}

	@Override
	public synchronized void unprotectLines(String lines) {
		List<Integer> numbers = mLineNumberFormatter.format(lines);
		// Matches current line numbers, so after edits above a line its new number must be given.
		mLines.removeIf(protectedLine -> numbers.contains(protectedLine.getLine()));
		mEditor.getPane().repaint();
	}
}
