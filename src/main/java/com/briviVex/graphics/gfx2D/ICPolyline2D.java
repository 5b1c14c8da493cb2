package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.util.ICVectorPoint;
import java.awt.Point;
import java.awt.geom.Line2D;

/**
 * An open line through its points.
 */
public class ICPolyline2D {

	public ICVectorPoint points = new ICVectorPoint();

	public ICPolyline2D(ICGfxEnvironment env) {
	}

	/**
	 * Whether a point lies within the tolerance of one of the line's segments.
	 */
	public boolean isHit(int x, int y, int tolerance) {
		for (int i = 0; i < points.getSize(); i++) {
			Point a = points.getAt(i), b = points.getAt(Math.min(i + 1, points.getSize() - 1));
			if (Line2D.ptSegDist(a.x, a.y, b.x, b.y, x, y) <= Math.max(0, tolerance))
				return true;
		}
		return false;
	}
}
