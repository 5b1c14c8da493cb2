package com.sap.components.controls.abapeditor.actions.selectedlines;

/**
 * A range of whole lines of the editor text together with the selection it was made from.
 */
public interface SelectedLinesI {
	/** @return start offset of the first line of the range */
	int getOffsetBegin();

	/** @return end offset of the range */
	int getOffsetEnd();

	/** @return start offset of the selection */
	int getSelectionBegin();

	/** @return end offset of the selection */
	int getSelectionEnd();

	/** @return text of the range */
	String getText();

	/** @return true when the selection is not empty */
	boolean isSelection();
}
