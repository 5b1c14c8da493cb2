package com.briviVex.graphics;

import java.awt.Insets;
import java.awt.Rectangle;

/**
 * A figure of the plane drawn in its bounds (logical units) with its stroke.
 */
public class ICGfxObject2D {

	public ICInsets bounds = new ICInsets();
	public ICGfxEnvironment envGfx;
	public ICStroke stroke;

	public ICGfxObject2D(ICGfxEnvironment env, ICInsets bounds) {
		envGfx = env;
		stroke = env.createStroke();
		// set here, not by setBounds, which subclasses override with fields not made yet
		this.bounds = new ICInsets(bounds);
	}

	/**
	 * A copy of another figure: its environment, bounds and stroke.
	 */
	public ICGfxObject2D(ICGfxObject2D proto) {
		envGfx = proto.envGfx;
		stroke = envGfx.createStroke(proto.stroke);
		bounds = new ICInsets(proto.bounds);
	}

	public void setBounds(ICInsets bounds) {
		this.bounds = new ICInsets(bounds);
	}

	public void setBounds(Insets bounds) {
		this.bounds = new ICInsets(bounds);
	}

	public void setBounds(Rectangle bounds) {
		this.bounds = new ICInsets(bounds);
	}
}
