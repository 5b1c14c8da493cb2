package com.sap.components.controls.abapeditor.markers;

/**
 * The marker ids the back end sends, with the icon shown for each in the marker panel.
 */
public enum MarkerE {
	userBreakpoint(1, "BREAKPOINT"),
	sessionBreakpoint(2, "SESSION_BREAKPOINT"),
	debugBreakpoint(3, "DEBUG_BREAKPOINT"),
	notMapped(-1, "MARKER");

	/** Id used by the back end. */
	public final int id;
	/** Icon key. */
	public final String key;

	MarkerE(int id, String key) {
		this.id = id;
		this.key = key;
	}

	/**
	 * @return the marker of the id, or notMapped for an unknown id
	 */
	public static MarkerE get(int id) {
		for (MarkerE marker : values()) {
			if (marker.id == id && marker != notMapped) {
				return marker;
			}
		}
		return notMapped;
	}
}
