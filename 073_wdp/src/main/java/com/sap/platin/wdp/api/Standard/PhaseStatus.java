package com.sap.platin.wdp.api.Standard;

/**
 * Values of the status of a phase.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it.
 */
public enum PhaseStatus {
	NORMAL, COMPLETED, WARNING, FAILED, UNAVAILABLE;

	public int intValue() {
		return ordinal();
	}

	public String stringValue() {
		return name();
	}
}
