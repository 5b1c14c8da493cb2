package com.briviVex.graphics.gfx3D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICInsets;
import com.briviVex.math.ICVector3D;
import java.awt.Point;

/**
 * The view of a 3D space: a box from 0 to the scale space on each axis (X to the right, Y up, Z
 * towards the viewer), turned by the rotation about the vertical axis (the viewer moves round to
 * the right) and tilted by the elevation (the viewer looks from above), both in degrees, seen with
 * a perspective (in percent, 0 a parallel view) or, with right angles, with X across and Y up and
 * the depth drawn obliquely. The box is fitted into the view port (logical units of the 2D
 * environment).
 */
public class ICGfxEnvironment3D {

	public ICGfxEnvironment env2D;
	public ICInsets insViewPort = new ICInsets(0, 0, 100, 100);

	private double rotation = 20;
	private double elevation = 15;
	private int perspective;
	private boolean rightAngles;
	private ICVector3D space = new ICVector3D(100, 100, 100);
	/** the fitting of the turned box into the view port: scale and offsets, or null to compute */
	private double[] fit;

	public ICGfxEnvironment3D() {
		this(new ICGfxEnvironment());
	}

	public ICGfxEnvironment3D(ICGfxEnvironment env) {
		env2D = env;
	}

	public int getElevation() {
		return (int) Math.round(elevation);
	}

	public void setElevation(double elevation) {
		this.elevation = elevation;
		fit = null;
	}

	public int getRotation() {
		return (int) Math.round(rotation);
	}

	public void setPerspective(int perspective) {
		this.perspective = perspective;
		fit = null;
	}

	public void setRightAngles(boolean rightAngles) {
		this.rightAngles = rightAngles;
		fit = null;
	}

	public void setRotation(double rotation) {
		this.rotation = rotation;
		fit = null;
	}

	public void setViewPort(ICInsets viewPort) {
		insViewPort = new ICInsets(viewPort);
		fit = null;
	}

	public ICVector3D getVtrScaleSpace() {
		return space;
	}

	public void setVtrScaleSpace(ICVector3D space) {
		this.space = space;
		fit = null;
	}

	/**
	 * A point of the space turned and projected, unscaled: x to the right, y up, and its depth
	 * (growing towards the viewer).
	 */
	private double[] project(double x, double y, double z) {
		double px = x - space.x / 2, py = y - space.y / 2, pz = z - space.z / 2;
		if (rightAngles) {
			// the depth half as long, at 45 degrees up to the right as it goes back
			double depth = Math.toRadians(45);
			return new double[] { px - pz * Math.cos(depth) / 2, py - pz * Math.sin(depth) / 2, pz };
		}
		double r = Math.toRadians(rotation), e = Math.toRadians(elevation);
		double x1 = px * Math.cos(r) - pz * Math.sin(r);
		double z1 = px * Math.sin(r) + pz * Math.cos(r);
		double y1 = py * Math.cos(e) - z1 * Math.sin(e);
		double z2 = py * Math.sin(e) + z1 * Math.cos(e);
		if (perspective > 0) {
			double size = Math.max(space.x, Math.max(space.y, space.z));
			double f = 1 / (1 - z2 / size * perspective / 200.0);
			x1 *= f;
			y1 *= f;
		}
		return new double[] { x1, y1, z2 };
	}

	/**
	 * How near a point of the space lies to the viewer: the greater, the nearer.
	 */
	public double toDepth(double x, double y, double z) {
		return project(x, y, z)[2];
	}

	/**
	 * The logical point of the view port where a point of the space is seen.
	 */
	public Point to2D(double x, double y, double z) {
		if (fit == null) {
			double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
			for (int i = 0; i < 8; i++) {
				double[] p = project((i & 1) * space.x, (i >> 1 & 1) * space.y, (i >> 2 & 1) * space.z);
				minX = Math.min(minX, p[0]);
				maxX = Math.max(maxX, p[0]);
				minY = Math.min(minY, p[1]);
				maxY = Math.max(maxY, p[1]);
			}
			double scale = Math.min(insViewPort.getWidth() / Math.max(1e-9, maxX - minX),
					insViewPort.getHeight() / Math.max(1e-9, maxY - minY));
			fit = new double[] { scale, insViewPort.getCenterX() - (minX + maxX) / 2 * scale,
					insViewPort.getCenterY() + (minY + maxY) / 2 * scale };
		}
		double[] p = project(x, y, z);
		return new Point((int) Math.round(fit[1] + p[0] * fit[0]), (int) Math.round(fit[2] - p[1] * fit[0]));
	}
}
