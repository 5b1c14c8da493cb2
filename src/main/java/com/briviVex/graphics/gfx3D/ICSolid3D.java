package com.briviVex.graphics.gfx3D;

import com.briviVex.graphics.ICPaint;
import com.briviVex.graphics.ICStroke;
import com.briviVex.math.ICVector3D;
import com.briviVex.util.ICVectorPoint;
import java.awt.Point;

/**
 * A column of a 3D space: it stands on its base and grows along Y (direction 1) or along X
 * (direction 0) to its top. Its cross section has n corners: four make a box, more a cylinder; a
 * pointed solid ends in a tip (a pyramid, a cone). Clipped solids keep within the space. Its label
 * stands at the middle of its top.
 */
public class ICSolid3D implements IICGfxObject3D {

	public ICGfxEnvironment3D envGfx;
	public int index;
	public int direction = 1;
	public boolean pointed;
	public ICPaint paint;
	public ICStroke stroke;

	private final int corners;
	private final boolean doClip;
	private final ICPoint3D from = new ICPoint3D();
	private final ICPoint3D to = new ICPoint3D();

	public ICSolid3D(ICGfxEnvironment3D env, int n, boolean doClip) {
		envGfx = env;
		corners = Math.max(3, n);
		this.doClip = doClip;
		paint = env.env2D.createPaint();
		stroke = env.env2D.createStroke();
	}

	/**
	 * The box the solid fills: from its base (x1, y1, z1 on the side it grows from) to (x2, y2, z2).
	 */
	public void set(double x1, double y1, double z1, double x2, double y2, double z2) {
		from.set(x1, y1, z1);
		to.set(x2, y2, z2);
		if (doClip) {
			ICVector3D space = envGfx.getVtrScaleSpace();
			clip(from, space);
			clip(to, space);
		}
	}

	private static void clip(ICPoint3D p, ICVector3D space) {
		p.set(Math.max(0, Math.min(space.x, p.x)), Math.max(0, Math.min(space.y, p.y)), Math.max(0, Math.min(space.z, p.z)));
	}

	/** a point of the solid by its place along its growth and in its cross section */
	private double[] point(double along, double u, double w) {
		return direction == 0 ? new double[] { along, u, w } : new double[] { u, along, w };
	}

	private ICFrame3D[] faces() {
		double uFrom = direction == 0 ? from.y : from.x, uTo = direction == 0 ? to.y : to.x;
		double aFrom = direction == 0 ? from.x : from.y, aTo = direction == 0 ? to.x : to.y;
		double cu = (uFrom + uTo) / 2, cw = (from.z + to.z) / 2, ru = Math.abs(uTo - uFrom) / 2, rw = Math.abs(to.z - from.z) / 2;
		double[][] ring = new double[corners][];
		for (int k = 0; k < corners; k++) {
			if (corners == 4) {
				ring[k] = new double[] { k == 0 || k == 3 ? -1 : 1, k < 2 ? -1 : 1 };
			} else {
				double a = 2 * Math.PI * k / corners;
				ring[k] = new double[] { Math.cos(a), Math.sin(a) };
			}
		}
		double grows = aTo >= aFrom ? 1 : -1;
		ICFrame3D bottom = new ICFrame3D(envGfx, corners), top = new ICFrame3D(envGfx, corners);
		ICFrame3D[] faces = new ICFrame3D[corners + (pointed ? 1 : 2)];
		double tip = pointed ? 0 : 1;
		for (int k = 0; k < corners; k++) {
			double[] b = point(aFrom, cu + ring[k][0] * ru, cw + ring[k][1] * rw);
			bottom.setPoint(k, b[0], b[1], b[2]);
			double[] t = point(aTo, cu + ring[k][0] * ru * tip, cw + ring[k][1] * rw * tip);
			top.setPoint(k, t[0], t[1], t[2]);
		}
		double[] down = point(-grows, 0, 0);
		bottom.setOutside(down[0], down[1], down[2]);
		top.setOutside(-down[0], -down[1], -down[2]);
		faces[0] = bottom;
		if (!pointed)
			faces[1] = top;
		for (int k = 0; k < corners; k++) {
			int k2 = (k + 1) % corners;
			ICFrame3D side = new ICFrame3D(envGfx, 4);
			ICPoint3D[] b = bottom.vertexList.vertex, t = top.vertexList.vertex;
			side.setPoint(0, b[k].x, b[k].y, b[k].z);
			side.setPoint(1, b[k2].x, b[k2].y, b[k2].z);
			side.setPoint(2, t[k2].x, t[k2].y, t[k2].z);
			side.setPoint(3, t[k].x, t[k].y, t[k].z);
			double[] out = point(0, ring[k][0] + ring[k2][0], ring[k][1] + ring[k2][1]);
			side.setOutside(out[0], out[1], out[2]);
			faces[(pointed ? 1 : 2) + k] = side;
		}
		for (int i = 0; i < faces.length; i++) {
			faces[i].paint = paint;
			// the sides of a round solid are outlined at its base and top only
			faces[i].stroke = i < (pointed ? 1 : 2) || corners == 4 ? stroke : null;
		}
		return faces;
	}

	/** the middle of the top, where the label stands */
	private double[] topCenter() {
		return point(direction == 0 ? to.x : to.y, direction == 0 ? (from.y + to.y) / 2 : (from.x + to.x) / 2, (from.z + to.z) / 2);
	}

	/**
	 * How near the solid lies to the viewer.
	 */
	public double getDepth() {
		return envGfx.toDepth((from.x + to.x) / 2, (from.y + to.y) / 2, (from.z + to.z) / 2);
	}

	public void paint(ICGraphics3D g) {
		ICFrame3D.paint(g, faces());
		double[] c = topCenter();
		paintlabel(g, c[0], c[1], c[2]);
	}

	public boolean isHit(Point p, int tolerance) {
		double[] c = topCenter();
		return ICFrame3D.isHit(faces(), p, tolerance) || isHitLabel(c[0], c[1], c[2], p);
	}

	public void getSelectionPts(ICVectorPoint points) {
		ICFrame3D[] faces = faces();
		faces[0].getSelectionPts(points);
		double[] c = topCenter();
		points.add(envGfx.to2D(c[0], c[1], c[2]));
		getLabelSelectionPts(c[0], c[1], c[2], points, true);
	}

	/**
	 * Paints the label of the solid at a point of the space; a solid without a label paints none.
	 */
	protected void paintlabel(ICGraphics3D gfx, double x, double y, double z) {
	}

	/**
	 * Adds the points that mark the label at a point of the space; a solid without a label has
	 * none.
	 */
	protected void getLabelSelectionPts(double x, double y, double z, ICVectorPoint vtr, boolean corners) {
	}

	/**
	 * Whether the label at a point of the space is hit; a solid without a label is not.
	 */
	protected boolean isHitLabel(double x, double y, double z, Point p) {
		return false;
	}
}
