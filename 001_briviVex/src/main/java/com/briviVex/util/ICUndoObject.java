package com.briviVex.util;

import java.awt.Component;

public class ICUndoObject {

	public Component component;

	public ICUndoObject(Object p0, String p1) {
	}
}
