package com.sap.components.controls.abapeditor.protectedlines;

/**
 * A line that may not be edited.
 */
public interface ProtectedLineI {
	/** @return the current line (1-based); it moves with edits above it */
	int getLine();
}
