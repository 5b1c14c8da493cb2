package com.briviVex.math;

/**
 * A vector in the plane.
 */
public class ICVector2D {

	public double x;
	public double y;

	public ICVector2D() {
	}

	public ICVector2D(int x, int y) {
		this((double) x, (double) y);
	}

	public ICVector2D(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Length of the vector (x, y).
	 */
	public static double getAmount(double x, double y) {
		return Math.sqrt(x * x + y * y);
	}

	public static double getAmount(int x, int y) {
		return getAmount((double) x, (double) y);
	}

	/**
	 * Angle between this vector and the other one, in degrees from 0 to 180.
	 */
	public double getAngleBetween(ICVector2D other) {
		double lengths = getAmount(x, y) * getAmount(other.x, other.y);
		if (lengths == 0)
			return 0;
		return Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, (x * other.x + y * other.y) / lengths))));
	}
}
