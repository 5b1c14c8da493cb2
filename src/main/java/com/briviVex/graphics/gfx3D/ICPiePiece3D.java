package com.briviVex.graphics.gfx3D;

import com.briviVex.graphics.ICPaint;
import com.briviVex.graphics.ICStroke;
import com.briviVex.util.ICVectorPoint;
import java.awt.Point;

/**
 * A piece of a 3D pie: a slice of a disc lying in the X-Z plane, from one angle to another
 * (degrees, 0 towards the back, clockwise seen from above), as thick as from its bottom to its top
 * (Y); n points run along its edge. Its label stands on its top.
 */
public class ICPiePiece3D implements IICGfxObject3D {

	public ICGfxEnvironment3D envGfx;
	public int index;
	public ICPaint paint;
	public ICStroke stroke;

	private final int n;
	private double centerX, centerZ, radius, bottom, top, degreeFirst, degreeSecond;

	public ICPiePiece3D(ICGfxEnvironment3D env, int n, boolean doClip) {
		envGfx = env;
		this.n = Math.max(2, n);
		paint = env.env2D.createPaint();
		stroke = env.env2D.createStroke();
	}

	public void set(double centerX, double centerZ, double radius, double bottom, double top, double degreeFirst, double degreeSecond) {
		this.centerX = centerX;
		this.centerZ = centerZ;
		this.radius = radius;
		this.bottom = bottom;
		this.top = top;
		this.degreeFirst = degreeFirst;
		this.degreeSecond = degreeSecond;
	}

	/** a point of the disc at an angle and a share of the radius */
	private double[] at(double degree, double share) {
		double a = Math.toRadians(degree);
		return new double[] { centerX + Math.sin(a) * radius * share, centerZ - Math.cos(a) * radius * share };
	}

	/**
	 * The top, the bottom and the rim of the piece. The pieces of a pie lie side by side, so the
	 * faces where a piece is cut from the disc lie inside the pie and are not drawn.
	 */
	private ICFrame3D[] faces() {
		boolean whole = degreeSecond - degreeFirst >= 360 - 1e-9;
		int edge = n + (whole ? 0 : 1);
		ICFrame3D upper = new ICFrame3D(envGfx, edge), lower = new ICFrame3D(envGfx, edge);
		ICFrame3D[] faces = new ICFrame3D[2 + (n - 1)];
		double[][] rim = new double[n][];
		for (int i = 0; i < n; i++)
			rim[i] = at(degreeFirst + (degreeSecond - degreeFirst) * i / (n - 1), 1);
		for (int i = 0; i < n; i++) {
			upper.setPoint(i, rim[i][0], top, rim[i][1]);
			lower.setPoint(i, rim[i][0], bottom, rim[i][1]);
		}
		if (!whole) {
			upper.setPoint(n, centerX, top, centerZ);
			lower.setPoint(n, centerX, bottom, centerZ);
		}
		upper.setOutside(0, 1, 0);
		lower.setOutside(0, -1, 0);
		lower.paint = upper.paint = paint;
		lower.stroke = upper.stroke = stroke;
		faces[0] = lower;
		faces[1] = upper;
		for (int i = 0; i + 1 < n; i++) {
			double[] mid = at((degreeFirst + (degreeSecond - degreeFirst) * (i + 0.5) / (n - 1)), 1);
			faces[2 + i] = side(rim[i], rim[i + 1], mid[0] - centerX, mid[1] - centerZ);
			faces[2 + i].paint = paint;
			// the rim is outlined by the top and the bottom only
			faces[2 + i].stroke = null;
		}
		return faces;
	}

	/** the upright face between two points of the disc, facing out along (x, z) */
	private ICFrame3D side(double[] a, double[] b, double outX, double outZ) {
		ICFrame3D face = new ICFrame3D(envGfx, 4);
		face.setPoint(0, a[0], bottom, a[1]);
		face.setPoint(1, b[0], bottom, b[1]);
		face.setPoint(2, b[0], top, b[1]);
		face.setPoint(3, a[0], top, a[1]);
		face.setOutside(outX, 0, outZ);
		return face;
	}

	/** the place of the label: on the top, within the piece along its middle angle */
	private double[] labelAt() {
		double[] p = at((degreeFirst + degreeSecond) / 2, 0.65);
		return new double[] { p[0], top, p[1] };
	}

	/**
	 * How near the piece lies to the viewer.
	 */
	public double getDepth() {
		double[] p = at((degreeFirst + degreeSecond) / 2, 0.5);
		return envGfx.toDepth(p[0], (bottom + top) / 2, p[1]);
	}

	public void paint(ICGraphics3D g) {
		ICFrame3D.paint(g, faces());
		double[] l = labelAt();
		paintlabel(g, l[0], l[1], l[2]);
	}

	public boolean isHit(Point p, int tolerance) {
		double[] l = labelAt();
		return ICFrame3D.isHit(faces(), p, tolerance) || isHitLabel(l[0], l[1], l[2], p);
	}

	public void getSelectionPts(ICVectorPoint points) {
		faces()[1].getSelectionPts(points);
		double[] l = labelAt();
		getLabelSelectionPts(l[0], l[1], l[2], points, true);
	}

	/**
	 * Paints the label of the piece at a point of the space; a piece without a label paints none.
	 */
	protected void paintlabel(ICGraphics3D gfx, double x, double y, double z) {
	}

	/**
	 * Adds the points that mark the label; a piece without a label has none.
	 */
	protected void getLabelSelectionPts(double x, double y, double z, ICVectorPoint vtr, boolean corners) {
	}

	/**
	 * Whether the label at a point of the space is hit; a piece without a label is not.
	 */
	protected boolean isHitLabel(double x, double y, double z, Point p) {
		return false;
	}
}
