package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of a road map edge point.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class RoadMapEdgeDesign {
	public static final RoadMapEdgeDesign NONE = new RoadMapEdgeDesign("NONE", 0);
	public static final RoadMapEdgeDesign REGULAR = new RoadMapEdgeDesign("REGULAR", 1);
	public static final RoadMapEdgeDesign MORE = new RoadMapEdgeDesign("MORE", 2);

	private static final RoadMapEdgeDesign[] VALUES = { NONE, REGULAR, MORE };

	private final String mName;
	private final int mValue;

	private RoadMapEdgeDesign(String name, int value) {
		mName = name;
		mValue = value;
	}

	public int intValue() {
		return mValue;
	}

	public String stringValue() {
		return mName;
	}

	public String toString() {
		return mName;
	}

	/**
	 * The value of that name (case is ignored), or null.
	 */
	public static RoadMapEdgeDesign valueOf(String name) {
		for (RoadMapEdgeDesign x : VALUES) {
			if (x.mName.equalsIgnoreCase(name)) {
				return x;
			}
		}
		return null;
	}

	public boolean equals(Object o) {
		if (o instanceof Integer) {
			return ((Integer) o).intValue() == mValue;
		}
		return o == this;
	}

	public int hashCode() {
		return mValue;
	}
}
