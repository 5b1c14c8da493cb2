package com.briviVex.gui.shapes;

public class ICLayoutShape {

	public static void fixShapeSize(Object p0) {
	}
}
