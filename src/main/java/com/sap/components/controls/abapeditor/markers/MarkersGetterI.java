package com.sap.components.controls.abapeditor.markers;

import java.util.List;

/**
 * Gives the lines that carry markers.
 */
public interface MarkersGetterI {
	List<MarkerI> get();
}
