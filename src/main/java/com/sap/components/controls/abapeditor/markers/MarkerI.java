package com.sap.components.controls.abapeditor.markers;

import java.util.List;

/**
 * The markers set on one line.
 */
public interface MarkerI {
	/** @return the ids set on the line */
	List<MarkerTypeI> getIds();

	/** @return the line (1-based) */
	int getLine();
}
