package com.sap.components.controls.abapeditor.menu;

/**
 * Where a context menu was raised: in the text or on the marker border.
 */
public enum ContextMenuTypeE {
	RegularContextMenu(0),
	BorderContextMemu(1);

	/** Id sent to the back end. */
	public final int id;

	ContextMenuTypeE(int id) {
		this.id = id;
	}
}
