package com.sap.components.controls.abapeditor.find;

/**
 * Direction of a search.
 */
public enum FindTypeE {
	Next,
	Previous
}
