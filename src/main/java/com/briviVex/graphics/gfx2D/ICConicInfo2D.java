package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICInsets;

/**
 * The geometry of a conic: its centre and radii within its bounds, the hole of a ring and the
 * explosion (both in percent of the radius), and whether its pieces are closed areas or open arcs.
 * The radii leave room in the bounds for the pieces moved out by the explosion.
 */
public class ICConicInfo2D {

	public boolean closed = true;
	public double explosion;
	public double hole = 50;

	private int centerX;
	private int centerY;
	private int halfX;
	private int halfY;

	public void set(ICConicInfo2D info) {
		closed = info.closed;
		explosion = info.explosion;
		hole = info.hole;
		centerX = info.centerX;
		centerY = info.centerY;
		halfX = info.halfX;
		halfY = info.halfY;
	}

	/**
	 * Takes the centre and the room of the radii from the bounds.
	 */
	public void set(ICInsets bounds) {
		centerX = bounds.getCenterX();
		centerY = bounds.getCenterY();
		halfX = bounds.getWidth() / 2;
		halfY = bounds.getHeight() / 2;
	}

	public int getCenterX() {
		return centerX;
	}

	public int getCenterY() {
		return centerY;
	}

	public int getRadiusX() {
		return (int) Math.round(halfX * 100 / (100 + Math.max(0, explosion)));
	}

	public int getRadiusY() {
		return (int) Math.round(halfY * 100 / (100 + Math.max(0, explosion)));
	}

	public int getRadiusMin() {
		return Math.min(getRadiusX(), getRadiusY());
	}

	public int getRadiusHoleX() {
		return (int) Math.round(getRadiusX() * hole / 100);
	}

	public int getRadiusHoleY() {
		return (int) Math.round(getRadiusY() * hole / 100);
	}

	/**
	 * How far a piece moved out by the explosion lies from its place, at an angle (degrees, 0 up,
	 * clockwise).
	 */
	public int getExplosionOffsetX(double degree) {
		return (int) Math.round(Math.sin(Math.toRadians(degree)) * getRadiusX() * explosion / 100);
	}

	public int getExplosionOffsetY(double degree) {
		return (int) -Math.round(Math.cos(Math.toRadians(degree)) * getRadiusY() * explosion / 100);
	}
}
