package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxEnvironment;
import java.awt.Point;

/**
 * A line between two logical points (a straight one: its model is linear).
 */
public class ICLine2D {

	private final Point pt1 = new Point();
	private final Point pt2 = new Point();

	public ICLine2D() {
	}

	public ICLine2D(ICGfxEnvironment env, ICLineLinearModel2D model) {
	}

	/** the first point itself: a change to it changes the line */
	public Point getPt1() {
		return pt1;
	}

	public Point getPt2() {
		return pt2;
	}

	public void setPt1(Point p) {
		pt1.setLocation(p);
	}

	public void setPt2(Point p) {
		pt2.setLocation(p);
	}
}
