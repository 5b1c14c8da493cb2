package com.briviVex.graphics.gfx2D;

import com.briviVex.util.ICVectorPoint;
import java.awt.Point;

public class ICConicPiece2D {

	public double degreeFirst;
	public double degreeSecond;
	public Object explosionPie;

	public ICConicPiece2D() {
	}

	public ICConicPiece2D(double p0, double p1) {
	}

	public ICConicPiece2D clone() {
		return null;
	}

	public void convertTo(Object p0) {
	}

	public double degreeCenter() {
		return 0;
	}

	public double degreeDelta() {
		return 0;
	}

	public void modifyPoint(Point p0) {
	}

	public void modifyPointLog(Point p0) {
	}

	public void modifyPoints(ICVectorPoint p0) {
	}

	public void remodifyPointLog(Point p0) {
	}
}
