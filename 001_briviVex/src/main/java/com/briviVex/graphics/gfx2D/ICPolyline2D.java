package com.briviVex.graphics.gfx2D;

public class ICPolyline2D {

	public Object points;

	public ICPolyline2D() {
	}

	public ICPolyline2D(Object p0) {
	}

	public boolean isHit(int p0, int p1, int p2) {
		return false;
	}
}
