package com.briviVex.graphics.gfx3D;

import com.briviVex.graphics.ICPaint;
import com.briviVex.graphics.ICStroke;
import com.briviVex.util.ICVectorPoint;
import java.awt.Point;

public class ICFrame3D {

	public ICPaint paint;
	public Object shadeFacets;
	public ICStroke stroke;

	public static ICFrame3D createArea(Object p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, int p10, int p11, int p12) {
		return null;
	}

	public void getSelectionPts(ICVectorPoint p0) {
	}

	public boolean isHit(Point p0, int p1) {
		return false;
	}

	public ICPaint paint(ICGraphics3D p0) {
		return null;
	}

	public void setPoint(int p0, double p1, double p2, double p3) {
	}
}
