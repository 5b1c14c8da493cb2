package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.util.ICVectorPoint;
import java.awt.Point;

/**
 * A piece of a conic from one angle to another (degrees, 0 up, clockwise; a piece may run over 0,
 * e.g. from 270 to 90). A piece is moved out from the centre along its middle angle by explosionPie
 * (logical units).
 */
public class ICConicPiece2D implements Cloneable {

	public double degreeFirst;
	public double degreeSecond;
	public int explosionPie;

	/** the move of the piece in logical units and in pixels, as convertTo worked them out */
	private final Point offsetLog = new Point();
	private final Point offsetDev = new Point();

	public ICConicPiece2D() {
	}

	public ICConicPiece2D(double degreeFirst, double degreeSecond) {
		this.degreeFirst = degreeFirst;
		this.degreeSecond = degreeSecond;
	}

	public ICConicPiece2D clone() {
		ICConicPiece2D piece = new ICConicPiece2D(degreeFirst, degreeSecond);
		piece.explosionPie = explosionPie;
		piece.offsetLog.setLocation(offsetLog);
		piece.offsetDev.setLocation(offsetDev);
		return piece;
	}

	/**
	 * Works out the move of the piece for the environment.
	 */
	public void convertTo(ICGfxEnvironment env) {
		double angle = Math.toRadians(degreeCenter());
		offsetLog.setLocation((int) Math.round(Math.sin(angle) * explosionPie), (int) -Math.round(Math.cos(angle) * explosionPie));
		offsetDev.setLocation(env.toDev(offsetLog.x), env.toDev(offsetLog.y));
	}

	public double degreeDelta() {
		double delta = degreeSecond - degreeFirst;
		return delta < 0 ? delta + 360 : delta;
	}

	public double degreeCenter() {
		return (degreeFirst + degreeDelta() / 2) % 360;
	}

	public void modifyPoint(Point p) {
		p.translate(offsetDev.x, offsetDev.y);
	}

	public void modifyPoints(ICVectorPoint points) {
		for (int i = 0; i < points.getSize(); i++)
			modifyPoint(points.getAt(i));
	}

	public void modifyPointLog(Point p) {
		p.translate(offsetLog.x, offsetLog.y);
	}

	public void remodifyPointLog(Point p) {
		p.translate(-offsetLog.x, -offsetLog.y);
	}
}
