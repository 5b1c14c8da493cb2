package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.util.ICVectorPoint;
import java.awt.Point;

/**
 * The form of a conic's pieces (a disc, a ring): the points of its outline and of its pieces,
 * worked out from the conic's geometry (ICConicInfo2D, pixels). Angles are in degrees, 0 up,
 * growing clockwise. A closed piece of a disc starts at the centre (addCenter).
 */
public abstract class ICConicAbstractModel2D {

	public boolean addCenter = true;
	public ICConic2D conic;

	/** largest step between two points of an arc, in degrees */
	private static final double STEP = 2;

	public void set(ICConic2D conic) {
		this.conic = conic;
	}

	public abstract void getPoints(ICGfxEnvironment env, ICConicInfo2D info, ICVectorPoint points);

	public abstract void getPointByAngle(ICGfxEnvironment env, ICConicInfo2D info, Point point, double degree);

	public abstract void getPiecePoints(ICGfxEnvironment env, ICConicInfo2D info, ICVectorPoint points, int piece);

	public abstract void getPiecePointByAngle(ICGfxEnvironment env, ICConicInfo2D info, Point point, double degree);

	public abstract void getPiecePointByAngle(ICGfxEnvironment env, ICConicInfo2D info, Point point, double degree, int piece);

	public abstract void getFirstPiecePoint(ICGfxEnvironment env, ICConicInfo2D info, Point point, int piece);

	public abstract void getLastPiecePoint(ICGfxEnvironment env, ICConicInfo2D info, Point point, int piece);

	public abstract void getSelectionPt(ICGfxEnvironment env, ICConicInfo2D info, ICVectorPoint points);

	public abstract void getSelectionPiecePt(ICGfxEnvironment env, ICConicInfo2D info, Point point, int piece);

	public abstract void getSelectionPiecePts(ICGfxEnvironment env, ICConicInfo2D info, ICVectorPoint points, int piece);

	/**
	 * The point of the outer edge at an angle.
	 */
	public void internalGetPoint(ICConicInfo2D info, Point point, double degree) {
		double a = Math.toRadians(degree);
		point.setLocation(info.getCenterX() + (int) Math.round(Math.sin(a) * info.getRadiusX()),
				info.getCenterY() - (int) Math.round(Math.cos(a) * info.getRadiusY()));
	}

	/**
	 * The point of the hole's edge at an angle.
	 */
	public void internalGetPointHole(ICConicInfo2D info, Point point, double degree) {
		double a = Math.toRadians(degree);
		point.setLocation(info.getCenterX() + (int) Math.round(Math.sin(a) * info.getRadiusHoleX()),
				info.getCenterY() - (int) Math.round(Math.cos(a) * info.getRadiusHoleY()));
	}

	/**
	 * The outer edge from one angle to the other (clockwise, over 0 where the second is smaller),
	 * after the centre when the pieces are closed areas of a disc that is not whole.
	 */
	public void internalGetPoints(ICConicInfo2D info, ICVectorPoint points, double first, double second) {
		double delta = delta(first, second);
		if (addCenter && info.closed && delta < 360)
			points.add(new Point(info.getCenterX(), info.getCenterY()));
		int steps = (int) Math.ceil(delta / STEP);
		for (int i = 0; i <= steps; i++) {
			Point p = new Point();
			internalGetPoint(info, p, first + delta * i / Math.max(1, steps));
			points.add(p);
		}
	}

	/**
	 * The hole's edge from one angle to the other.
	 */
	public void internalGetPointsHole(ICConicInfo2D info, ICVectorPoint points, double first, double second) {
		double delta = delta(first, second);
		int steps = (int) Math.ceil(delta / STEP);
		for (int i = 0; i <= steps; i++) {
			Point p = new Point();
			internalGetPointHole(info, p, first + delta * i / Math.max(1, steps));
			points.add(p);
		}
	}

	private static double delta(double first, double second) {
		double delta = second - first;
		return delta < 0 ? delta + 360 : delta;
	}
}
