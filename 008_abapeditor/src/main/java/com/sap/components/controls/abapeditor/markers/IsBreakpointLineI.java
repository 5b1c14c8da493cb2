package com.sap.components.controls.abapeditor.markers;

import java.util.List;

public interface IsBreakpointLineI {
	boolean is(List<MarkerTypeI> markers);
}
