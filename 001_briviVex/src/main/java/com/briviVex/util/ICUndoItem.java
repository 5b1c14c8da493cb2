package com.briviVex.util;

import java.awt.Component;

public class ICUndoItem {

	public Component component;
	public String name;

	public ICUndoItem() {
	}

	public ICUndoItem(String p0) {
	}

	public void restore() {
	}
}
