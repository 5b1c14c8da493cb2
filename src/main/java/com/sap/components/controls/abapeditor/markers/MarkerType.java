package com.sap.components.controls.abapeditor.markers;

/**
 * A marker id; equal to every other marker type of the same id.
 */
public class MarkerType implements MarkerTypeI {
	private final int mId;

	public MarkerType(int id) {
		mId = id;
	}

	@Override
	public int getId() {
		return mId;
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof MarkerTypeI) && ((MarkerTypeI) o).getId() == mId;
	}

	@Override
	public int hashCode() {
		return mId;
	}
}
