package com.briviVex.graphics.gfx3D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICPaint;
import com.briviVex.graphics.ICStroke;
import com.briviVex.graphics.gfx2D.ICPolygon2D;
import com.briviVex.util.ICVectorPoint;
import java.awt.Color;
import java.awt.Point;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

/**
 * A flat figure of a 3D space given by its corners (a face of a solid, a wall): filled with its
 * paint, outlined with its stroke. A shaded face facing up keeps the paint's colour, the others
 * are darker the more they turn away from the viewer.
 */
public class ICFrame3D implements IICGfxObject3D {

	public ICPaint paint;
	public boolean shadeFacets = true;
	public ICStroke stroke;

	protected final ICGfxEnvironment3D envGfx;
	protected final ICVertexList3D vertexList;
	/** a direction pointing out of the solid the face belongs to, or null */
	private double[] outside;

	public ICFrame3D(ICGfxEnvironment3D env, int n) {
		envGfx = env;
		vertexList = new ICVertexList3D(n);
		paint = env.env2D.createPaint();
		stroke = env.env2D.createStroke();
	}

	/**
	 * A four-cornered face, corner by corner.
	 */
	public static ICFrame3D createArea(ICGfxEnvironment3D env, int x1, int y1, int z1, int x2, int y2, int z2, int x3, int y3,
			int z3, int x4, int y4, int z4) {
		ICFrame3D frame = new ICFrame3D(env, 4);
		frame.setPoint(0, x1, y1, z1);
		frame.setPoint(1, x2, y2, z2);
		frame.setPoint(2, x3, y3, z3);
		frame.setPoint(3, x4, y4, z4);
		return frame;
	}

	public void setPoint(int index, double x, double y, double z) {
		vertexList.vertex[index].set(x, y, z);
	}

	/**
	 * Gives the face of a solid the direction out of the solid, so that it is left out where the
	 * solid turns it away from the viewer.
	 */
	public void setOutside(double x, double y, double z) {
		outside = new double[] { x, y, z };
	}

	/**
	 * Whether the viewer sees the face: always, unless it is a face of a solid turned away.
	 */
	public boolean isVisible() {
		return outside == null || facing() > 1e-9;
	}

	/** the face's normal towards the outside and the viewer (positive where it faces the viewer) */
	private double facing() {
		double[] n = normal();
		double[] c = center();
		return envGfx.toDepth(c[0] + n[0], c[1] + n[1], c[2] + n[2]) - envGfx.toDepth(c[0], c[1], c[2]);
	}

	/** the unit normal of the face, turned to its outside where that is given */
	private double[] normal() {
		ICPoint3D[] v = vertexList.vertex;
		double nx = 0, ny = 0, nz = 0;
		// Newell's method: stable for faces with more than three corners
		for (int i = 0; i < v.length; i++) {
			ICPoint3D a = v[i], b = v[(i + 1) % v.length];
			nx += (a.y - b.y) * (a.z + b.z);
			ny += (a.z - b.z) * (a.x + b.x);
			nz += (a.x - b.x) * (a.y + b.y);
		}
		double len = Math.sqrt(nx * nx + ny * ny + nz * nz);
		if (len < 1e-12)
			return new double[3];
		if (outside != null && nx * outside[0] + ny * outside[1] + nz * outside[2] < 0)
			len = -len;
		return new double[] { nx / len, ny / len, nz / len };
	}

	private double[] center() {
		double[] c = new double[3];
		for (ICPoint3D p : vertexList.vertex) {
			c[0] += p.x / vertexList.vertex.length;
			c[1] += p.y / vertexList.vertex.length;
			c[2] += p.z / vertexList.vertex.length;
		}
		return c;
	}

	/**
	 * How near the face lies to the viewer (the nearer, the later it is painted).
	 */
	public double getDepth() {
		double[] c = center();
		return envGfx.toDepth(c[0], c[1], c[2]);
	}

	/** the corners in logical units of the view */
	private ICVectorPoint points2D() {
		ICVectorPoint points = new ICVectorPoint();
		for (ICPoint3D p : vertexList.vertex)
			points.add(envGfx.to2D(p.x, p.y, p.z));
		return points;
	}

	public void paint(ICGraphics3D g) {
		ICVectorPoint points = points2D();
		ICGraphics g2 = g.gfx2D;
		if (paint != null && paint.isVisible()) {
			if (shadeFacets) {
				ICGfxEnvironment env = g2.env;
				int[] xs = points.valuesX(), ys = points.valuesY();
				for (int i = 0; i < xs.length; i++) {
					xs[i] = env.toDev(xs[i]);
					ys[i] = env.toDev(ys[i]);
				}
				g2.awtGfx.setColor(shade(paint.getColor()));
				g2.awtGfx.fillPolygon(xs, ys, xs.length);
			} else {
				g2.use(ICGraphics.STROKE_NULL, paint);
				g2.fillPolygon(points.valuesX(), points.valuesY());
			}
		}
		if (stroke != null && stroke.isVisible()) {
			points.add(new Point(points.getAt(0)));
			g2.use(stroke);
			g2.drawPolyline(points.valuesX(), points.valuesY());
		}
	}

	/** the colour of a face: its own where it faces up, darker the more it turns away otherwise */
	private Color shade(Color color) {
		if (normal()[1] > 0.5)
			return color;
		double f = 0.6 + 0.35 * Math.min(1, Math.abs(facing()));
		return new Color((int) (color.getRed() * f), (int) (color.getGreen() * f), (int) (color.getBlue() * f));
	}

	/**
	 * Whether a logical point of the view lies on the face or within the tolerance of its edge.
	 */
	public boolean isHit(Point p, int tolerance) {
		return new ICPolygon2D(envGfx.env2D, points2D()).isHit(p.x, p.y, tolerance);
	}

	public void getSelectionPts(ICVectorPoint points) {
		for (ICPoint3D p : vertexList.vertex)
			points.add(envGfx.to2D(p.x, p.y, p.z));
	}

	// --- the faces of a solid

	/**
	 * Paints the faces the viewer sees, the farthest first.
	 */
	public static void paint(ICGraphics3D g, ICFrame3D[] faces) {
		for (ICFrame3D face : sorted(faces))
			face.paint(g);
	}

	/**
	 * Whether a logical point of the view lies on one of the faces the viewer sees.
	 */
	public static boolean isHit(ICFrame3D[] faces, Point p, int tolerance) {
		for (ICFrame3D face : faces)
			if (face.isVisible() && face.isHit(p, tolerance))
				return true;
		return false;
	}

	/**
	 * The faces the viewer sees, the farthest first.
	 */
	static ICFrame3D[] sorted(ICFrame3D[] faces) {
		Vector list = new Vector();
		for (ICFrame3D face : faces)
			if (face.isVisible())
				list.add(face);
		ICFrame3D[] visible = (ICFrame3D[]) list.toArray(new ICFrame3D[list.size()]);
		Arrays.sort(visible, new Comparator() {
			public int compare(Object a, Object b) {
				return Double.compare(((ICFrame3D) a).getDepth(), ((ICFrame3D) b).getDepth());
			}
		});
		return visible;
	}
}
