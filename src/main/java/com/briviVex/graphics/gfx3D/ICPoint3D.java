/*
 * Holds the three coordinates of a point, changed in place by set, so a figure keeps its corner
 * objects.
 */
package com.briviVex.graphics.gfx3D;

/**
 * A point of a 3D space.
 */
public class ICPoint3D {

	public double x;
	public double y;
	public double z;

	/**
	 * All three coordinates start at 0 until set is called.
	 */
	public ICPoint3D() {
	}

	public ICPoint3D(double x, double y, double z) {
		set(x, y, z);
	}

	public void set(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
