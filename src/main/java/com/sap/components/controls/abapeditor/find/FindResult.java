/*
 * Holds one match as a start offset and a length, fixed at construction and read back through the
 * interface getters.
 */
package com.sap.components.controls.abapeditor.find;

/**
 * A match found in the editor text.
 */
public class FindResult implements FindResultI {
	private final int mOffset;
	private final int mLength;

	public FindResult(int offset, int length) {
		mOffset = offset;
		mLength = length;
	}

	@Override
	public int getLength() {
		return mLength;
	}

	@Override
	public int getOffset() {
		return mOffset;
	}
}
