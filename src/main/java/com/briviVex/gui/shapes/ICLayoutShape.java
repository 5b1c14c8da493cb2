package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICInsets;
import com.briviVex.util.Size;

/**
 * Places the sub shapes of a shape within its bounds, and tells the extent they want.
 */
public class ICLayoutShape {

	protected ICGfxEnvironment envGfx;

	public ICLayoutShape() {
	}

	public ICLayoutShape(ICGfxEnvironment env) {
		envGfx = env;
	}

	public Size getPreferredSize() {
		return new Size();
	}

	public void layout(ICInsets area) {
	}

	/**
	 * Keeps a shape at the extent it has now, so the layout no longer changes it.
	 */
	public static void fixShapeSize(ICAbstractShape shape) {
		shape.extFixed.set(shape.getSize());
	}
}
