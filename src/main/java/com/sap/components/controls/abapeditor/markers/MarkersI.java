package com.sap.components.controls.abapeditor.markers;

/**
 * Sets and removes the markers the back end sends.
 */
public interface MarkersI extends MarkersGetterI {
	void addMarker(int id, String lines);

	void removeMarker(int id);

	void removeMarker(int id, String lines);

	void resetMarkers();
}
