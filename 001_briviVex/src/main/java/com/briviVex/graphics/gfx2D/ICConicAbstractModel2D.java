package com.briviVex.graphics.gfx2D;

import com.briviVex.util.ICVectorPoint;
import java.awt.Point;

public class ICConicAbstractModel2D {

	public Object addCenter;
	public ICConic2D conic;

	public Object getFirstPiecePoint(Object p0, ICConicInfo2D p1, Point p2, int p3) {
		return null;
	}

	public Object getLastPiecePoint(Object p0, ICConicInfo2D p1, Point p2, int p3) {
		return null;
	}

	public Object getPiecePointByAngle(Object p0, ICConicInfo2D p1, Point p2, double p3) {
		return null;
	}

	public Object getPiecePointByAngle(Object p0, ICConicInfo2D p1, Point p2, double p3, int p4) {
		return null;
	}

	public Object getPiecePoints(Object p0, ICConicInfo2D p1, ICVectorPoint p2, int p3) {
		return null;
	}

	public void getPointByAngle(Object p0, ICConicInfo2D p1, Point p2, double p3) {
	}

	public void getPoints(Object p0, ICConicInfo2D p1, ICVectorPoint p2) {
	}

	public Object getSelectionPiecePt(Object p0, ICConicInfo2D p1, Point p2, int p3) {
		return null;
	}

	public void getSelectionPiecePts(Object p0, ICConicInfo2D p1, ICVectorPoint p2, int p3) {
	}

	public void getSelectionPt(Object p0, ICConicInfo2D p1, ICVectorPoint p2) {
	}

	public void internalGetPoint(ICConicInfo2D p0, Point p1, double p2) {
	}

	public void internalGetPointHole(ICConicInfo2D p0, Point p1, Object p2) {
	}

	public void internalGetPoints(ICConicInfo2D p0, ICVectorPoint p1, double p2, double p3) {
	}

	public void internalGetPointsHole(ICConicInfo2D p0, ICVectorPoint p1, double p2, double p3) {
	}

	public void set(ICConic2D p0) {
	}
}
