/*
 * Unchanging value made by the selected-lines factory: the range's start and end offsets, its
 * text, and the selection offsets it was made from. Caret updaters read it after the lines are
 * replaced.
 */
package com.sap.components.controls.abapeditor.actions.selectedlines;

/**
 * Plain holder of a line range and the selection it was made from.
 */
public class SelectedLines implements SelectedLinesI {
	private final int mOffsetBegin;
	private final int mOffsetEnd;
	private final int mSelectionBegin;
	private final int mSelectionEnd;
	private final String mText;

	public SelectedLines(int offsetBegin, int offsetEnd, int selectionBegin, int selectionEnd, String text) {
		mOffsetBegin = offsetBegin;
		mOffsetEnd = offsetEnd;
		mSelectionBegin = selectionBegin;
		mSelectionEnd = selectionEnd;
		mText = text;
	}

	@Override
	public int getOffsetBegin() {
		return mOffsetBegin;
	}

	@Override
	public int getOffsetEnd() {
		return mOffsetEnd;
	}

	@Override
	public int getSelectionBegin() {
		return mSelectionBegin;
	}

	@Override
	public int getSelectionEnd() {
		return mSelectionEnd;
	}

	@Override
	public String getText() {
		return mText;
	}

	/**
	 * A caret without a selection has equal begin and end and gives false; a begin after the end
	 * would also give false.
	 */
	@Override
	public boolean isSelection() {
		return mSelectionEnd > mSelectionBegin;
	}
}
