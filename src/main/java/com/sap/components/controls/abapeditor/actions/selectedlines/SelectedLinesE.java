package com.sap.components.controls.abapeditor.actions.selectedlines;

/**
 * Which lines a {@link SelectedLinesFactoryI} takes around the selection.
 */
public enum SelectedLinesE {
	/** The lines of the selection, without the final line break. */
	LineAtCaret,
	/** The lines of the selection with the final line break. */
	LineAtCaretWithBreakLine,
	/** The lines of the selection and the line after them. */
	LineAfterCaret,
	/** The line before the selection and the lines of the selection. */
	LineBeforeCaret
}
