package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.util.ICVectorPoint;
import java.awt.Polygon;

/**
 * A closed area given by its corners.
 */
public class ICPolygon2D {

	private final Polygon polygon;

	public ICPolygon2D(ICGfxEnvironment env, ICVectorPoint points) {
		polygon = new Polygon(points.valuesX(), points.valuesY(), points.getSize());
	}

	/**
	 * Whether a point lies inside the area or within the tolerance of its edge.
	 */
	public boolean isHit(int x, int y, int tolerance) {
		if (polygon.contains(x, y))
			return true;
		ICPolyline2D edge = new ICPolyline2D(null);
		for (int i = 0; i <= polygon.npoints && polygon.npoints > 0; i++)
			edge.points.add(new java.awt.Point(polygon.xpoints[i % polygon.npoints], polygon.ypoints[i % polygon.npoints]));
		return edge.isHit(x, y, tolerance);
	}
}
