/*
 * Static helpers keyed by a resource name and an owner, or by two RGB values and a cyclic flag;
 * each returns null.
 */
package com.briviVex.graphics;

import com.briviVex.gui.shapes.ICAbstractShape;

public class ICGfxUtil {

	public static Object getImageResource(String name, ICAbstractShape shape) {
		return null;
	}

	public static Object getImageResource(String name, Object owner) {
		return null;
	}

	public static int[] renderColorGradient(int rgbStart, int rgbEnd, boolean cyclic) {
		return null;
	}
}
