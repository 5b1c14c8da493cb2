package com.sap.components.controls.abapeditor.find;

/**
 * A match found in the editor text: its start offset and its length.
 */
public interface FindResultI {
	int getLength();

	int getOffset();
}
