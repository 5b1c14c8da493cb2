package com.sap.components.controls.chart;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The chart's values in the order the back end sent them, found by their object ID.
 */
class ValueList {

	private final Vector values = new Vector();

	void add(CellValue value) {
		values.add(value);
	}

	/**
	 * Adds the value right after the one with the given object ID (at the front when there is
	 * none).
	 */
	void insert(CellValue value, String predID) {
		CellValue pred = get(predID);
		values.add(pred == null ? 0 : values.indexOf(pred) + 1, value);
	}

	void remove(String objectID) {
		CellValue value = get(objectID);
		if (value != null)
			values.remove(value);
	}

	CellValue get(String objectID) {
		if (objectID == null)
			return null;
		for (int i = 0; i < values.size(); i++) {
			CellValue value = (CellValue) values.get(i);
			if (objectID.equals(value.getObjectID()))
				return value;
		}
		return null;
	}

	Enumeration elements() {
		return values.elements();
	}
}
