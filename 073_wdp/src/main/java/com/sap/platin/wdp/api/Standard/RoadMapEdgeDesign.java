package com.sap.platin.wdp.api.Standard;

/**
 * Values of the design of a road map edge point.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum RoadMapEdgeDesign {
	NONE, REGULAR, MORE;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
