package com.sap.components.controls.abapeditor.coverage;

/**
 * Shows the coverage marks in the text.
 */
public interface CoverageMarkerI {
	void mark();
}
