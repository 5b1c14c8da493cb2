package com.briviVex.graphics.gfx2D;

import com.briviVex.util.ICVectorPoint;

public class ICPolygon2D {

	public ICPolygon2D() {
	}

	public ICPolygon2D(Object p0, ICVectorPoint p1) {
	}

	public boolean isHit(int p0, int p1, int p2) {
		return false;
	}
}
