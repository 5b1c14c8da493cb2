package com.sap.components.controls.abapeditor.markers;

/**
 * One marker id set on a line. Two types are equal when their ids are.
 */
public interface MarkerTypeI {
	int getId();
}
