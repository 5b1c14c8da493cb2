package com.sap.components.controls.abapeditor.editor;

/**
 * A selected range given by lines and columns.
 */
public interface RangeSelectionI {
	int getFromColumn();
	int getFromLine();
	int getToColumn();
	int getToLine();
}
