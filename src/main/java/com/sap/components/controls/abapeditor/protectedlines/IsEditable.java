/*
 * Decides whether an offset or range may be changed by mapping both ends to lines and checking
 * every line between them against the protected lines.
 */
package com.sap.components.controls.abapeditor.protectedlines;

import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;

/**
 * A range is editable when none of the lines it touches is protected, or protection is off.
 */
public class IsEditable implements IsEditableI {
	private PositionHandlerI mPositionHandler;
	private ProtectedLinesI mProtectedLines;

	public IsEditable(PositionHandlerI positionHandler, ProtectedLinesI protectedLines) {
		mPositionHandler = positionHandler;
		mProtectedLines = protectedLines;
	}

	@Override
	public boolean is(int offset) {
		return is(offset, 0);
	}

	@Override
	public boolean is(int offset, int length) {
		// With protection off or no protected lines, everything is editable without asking the
		// document.
		if (!mProtectedLines.isEnabled() || mProtectedLines.get().isEmpty()) {
			return true;
		}
		try {
			int first = mPositionHandler.getLine(offset);
			// A negative length counts as zero; e.g. offset 10 with length 30 checks each line
			// from the line of offset 10 to the line of offset 40.
			int last = mPositionHandler.getLine(offset + Math.max(0, length));
			for (int line = first; line <= last; line++) {
				if (mProtectedLines.isProtected(line)) {
					return false;
				}
			}
			return true;
		} catch (BadLocationException e) {
			T.raceError("IsEditable.is(): ", e);
			return false;
		}
	}
}
