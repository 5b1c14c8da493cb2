/*
 * Holds a point or direction in space as three public doubles; the int constructor widens each
 * one.
 */
package com.briviVex.math;

/**
 * A vector in space.
 */
public class ICVector3D {

	public double x;
	public double y;
	public double z;

	public ICVector3D() {
	}

	public ICVector3D(int x, int y, int z) {
		this((double) x, (double) y, (double) z);
	}

	public ICVector3D(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
