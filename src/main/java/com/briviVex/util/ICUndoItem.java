package com.briviVex.util;

import java.awt.Component;

/**
 * One step that can be undone: restore brings the saved state back. The component is repainted
 * afterwards by the undo list's owner.
 */
public class ICUndoItem {

	public Component component;
	public String name;

	public ICUndoItem() {
	}

	public ICUndoItem(String name) {
		this.name = name;
	}

	public void restore() {
	}
}
