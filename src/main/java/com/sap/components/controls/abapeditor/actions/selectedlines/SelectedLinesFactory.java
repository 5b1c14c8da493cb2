package com.sap.components.controls.abapeditor.actions.selectedlines;

import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.platin.trace.T;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;

/**
 * Takes whole lines around the selection. A line's end offset is the offset of its line break, so
 * the break belongs to the range only for {@link SelectedLinesE#LineAtCaretWithBreakLine}.
 */
public class SelectedLinesFactory implements SelectedLinesFactoryI {
	private final PositionHandlerI mPositionHandler;

	public SelectedLinesFactory(PositionHandlerI positionHandler) {
		mPositionHandler = positionHandler;
	}

	@Override
	public SelectedLinesI make(JEditorPane pane, SelectedLinesE type) {
		int selectionBegin = pane.getSelectionStart();
		int selectionEnd = pane.getSelectionEnd();
		try {
			int length = pane.getDocument().getLength();
			int firstLine = mPositionHandler.getLine(selectionBegin);
			int lastLine = mPositionHandler.getLine(selectionEnd);
			// A selection that ends at the start of a line does not take that line.
			if (lastLine > firstLine && selectionEnd == mPositionHandler.getOffsetStartFromLine(lastLine)) {
				lastLine--;
			}
			boolean withBreak = false;
			switch (type) {
			case LineAfterCaret:
				lastLine = Math.min(lastLine + 1, mPositionHandler.getLineCount());
				break;
			case LineBeforeCaret:
				firstLine = Math.max(firstLine - 1, 1);
				break;
			case LineAtCaretWithBreakLine:
				withBreak = true;
				break;
			default:
				break;
			}
			int begin = mPositionHandler.getOffsetStartFromLine(firstLine);
			// The element end lies behind the line break (and behind the document end on the last
			// line).
			int end = Math.min(mPositionHandler.getOffsetEndFromLine(lastLine), length);
			if (!withBreak && end > begin && "\n".equals(pane.getDocument().getText(end - 1, 1))) {
				end--;
			}
			String text = pane.getDocument().getText(begin, end - begin);
			return new SelectedLines(begin, end, selectionBegin, selectionEnd, text);
		} catch (BadLocationException e) {
			T.raceError("SelectedLinesFactory.make(): ", e);
			return new SelectedLines(selectionBegin, selectionBegin, selectionBegin, selectionEnd, "");
		}
	}
}
