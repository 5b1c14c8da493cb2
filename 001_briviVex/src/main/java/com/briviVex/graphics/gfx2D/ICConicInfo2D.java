package com.briviVex.graphics.gfx2D;

public class ICConicInfo2D {

	public boolean closed;
	public double explosion;
	public double hole;

	public int getCenterX() {
		return 0;
	}

	public int getCenterY() {
		return 0;
	}

	public int getExplosionOffsetX(Object p0) {
		return 0;
	}

	public int getExplosionOffsetY(Object p0) {
		return 0;
	}

	public int getRadiusMin() {
		return 0;
	}

	public int getRadiusX() {
		return 0;
	}

	public int getRadiusY() {
		return 0;
	}

	public void set(ICConicInfo2D p0) {
	}

	public void set(Object p0) {
	}
}
