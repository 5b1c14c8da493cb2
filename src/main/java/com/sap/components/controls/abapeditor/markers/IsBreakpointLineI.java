package com.sap.components.controls.abapeditor.markers;

import java.util.List;

/**
 * Tells whether the markers of a line include a breakpoint.
 */
public interface IsBreakpointLineI {
	boolean is(List<MarkerTypeI> markers);
}
