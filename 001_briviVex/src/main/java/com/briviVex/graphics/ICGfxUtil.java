package com.briviVex.graphics;

import com.briviVex.gui.shapes.ICAbstractShape;

public class ICGfxUtil {

	public static Object getImageResource(String p0, ICAbstractShape p1) {
		return null;
	}

	public static Object getImageResource(String p0, Object p1) {
		return null;
	}

	public static int[] renderColorGradient(int p0, int p1, boolean p2) {
		return null;
	}
}
