package com.sap.components.controls.abapeditor.style;

/**
 * Keys of the editor's own text attributes. Tooltip: Boolean, false where no quick info is
 * asked for.
 */
public enum MarkupAttributeE {
	Tooltip
}
