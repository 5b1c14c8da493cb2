package com.sap.components.controls.abapeditor.protectedlines;

/**
 * Tells whether text at an offset (or in a range) may be changed.
 */
public interface IsEditableI {
	boolean is(int offset);

	boolean is(int offset, int length);
}
