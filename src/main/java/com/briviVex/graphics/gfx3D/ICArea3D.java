package com.briviVex.graphics.gfx3D;

import com.briviVex.graphics.ICPaint;
import com.briviVex.graphics.ICStroke;
import com.briviVex.math.ICVector3D;
import com.briviVex.util.ICVectorPoint;
import java.awt.Point;

/**
 * A band of a 3D space through n points: at each point it reaches from its top vertex down to its
 * bottom vertex, and from the vertices' depth (Z) back by its depth. A line drawn in 3D is a thin
 * band, an area one that reaches down to its base. Clipped bands keep within the space.
 */
public class ICArea3D implements IICGfxObject3D {

	public ICGfxEnvironment3D envGfx;
	public int index = -1;
	public double depth;
	public ICPaint paint;
	public ICStroke stroke;
	public ICVertexList3D vertexListTop;
	public ICVertexList3D vertexListBottom;

	private final boolean doClip;

	public ICArea3D(ICGfxEnvironment3D env, int n, boolean doClip) {
		envGfx = env;
		this.doClip = doClip;
		vertexListTop = new ICVertexList3D(n);
		vertexListBottom = new ICVertexList3D(n);
		paint = env.env2D.createPaint();
		stroke = env.env2D.createStroke();
	}

	/**
	 * The point i of the band: its place along X, its top and bottom and its front (Z).
	 */
	public void setPoint(int i, double x, double yTop, double yBottom, double z) {
		if (doClip) {
			ICVector3D space = envGfx.getVtrScaleSpace();
			x = Math.max(0, Math.min(space.x, x));
			yTop = Math.max(0, Math.min(space.y, yTop));
			yBottom = Math.max(0, Math.min(space.y, yBottom));
		}
		vertexListTop.vertex[i].set(x, yTop, z);
		vertexListBottom.vertex[i].set(x, yBottom, z);
	}

	private ICFrame3D[] faces() {
		ICPoint3D[] top = vertexListTop.vertex, bottom = vertexListBottom.vertex;
		int n = top.length;
		if (n == 0)
			return new ICFrame3D[0];
		ICFrame3D front = new ICFrame3D(envGfx, 2 * n), back = new ICFrame3D(envGfx, 2 * n);
		for (int i = 0; i < n; i++) {
			front.setPoint(i, top[i].x, top[i].y, top[i].z);
			front.setPoint(2 * n - 1 - i, bottom[i].x, bottom[i].y, bottom[i].z);
			back.setPoint(i, top[i].x, top[i].y, top[i].z - depth);
			back.setPoint(2 * n - 1 - i, bottom[i].x, bottom[i].y, bottom[i].z - depth);
		}
		front.setOutside(0, 0, 1);
		back.setOutside(0, 0, -1);
		ICFrame3D[] faces = new ICFrame3D[2 * n + 2];
		faces[0] = back;
		faces[1] = front;
		faces[2] = strip(top[0], bottom[0], -1, 0);
		faces[3] = strip(top[n - 1], bottom[n - 1], 1, 0);
		for (int i = 0; i + 1 < n; i++) {
			faces[4 + 2 * i] = strip(top[i], top[i + 1], -(top[i + 1].y - top[i].y), top[i + 1].x - top[i].x);
			faces[5 + 2 * i] = strip(bottom[i], bottom[i + 1], bottom[i + 1].y - bottom[i].y, -(bottom[i + 1].x - bottom[i].x));
		}
		for (ICFrame3D face : faces) {
			face.paint = paint;
			face.stroke = stroke;
		}
		return faces;
	}

	/** the face from one edge point to another and back by the depth, facing out along (x, y) */
	private ICFrame3D strip(ICPoint3D a, ICPoint3D b, double outX, double outY) {
		ICFrame3D face = new ICFrame3D(envGfx, 4);
		face.setPoint(0, a.x, a.y, a.z);
		face.setPoint(1, b.x, b.y, b.z);
		face.setPoint(2, b.x, b.y, b.z - depth);
		face.setPoint(3, a.x, a.y, a.z - depth);
		face.setOutside(outX, outY, 0);
		return face;
	}

	/**
	 * How near the band lies to the viewer.
	 */
	public double getDepth() {
		ICPoint3D[] top = vertexListTop.vertex;
		if (top.length == 0)
			return 0;
		return envGfx.toDepth((top[0].x + top[top.length - 1].x) / 2, top[0].y, top[0].z - depth / 2);
	}

	public void paint(ICGraphics3D g) {
		ICFrame3D.paint(g, faces());
		ICPoint3D first = vertexListTop.vertex.length > 0 ? vertexListTop.vertex[0] : new ICPoint3D();
		paintlabel(g, first.x, first.y, first.z);
	}

	public boolean isHit(Point p, int tolerance) {
		ICPoint3D first = vertexListTop.vertex.length > 0 ? vertexListTop.vertex[0] : new ICPoint3D();
		return isHitLabel(first.x, first.y, first.z, p) || ICFrame3D.isHit(faces(), p, tolerance);
	}

	public void getSelectionPts(ICVectorPoint points) {
		for (ICPoint3D v : vertexListTop.vertex)
			points.add(envGfx.to2D(v.x, v.y, v.z));
		ICPoint3D first = vertexListTop.vertex.length > 0 ? vertexListTop.vertex[0] : new ICPoint3D();
		getLabelSelectionPts(first.x, first.y, first.z, points, true);
	}

	/**
	 * Paints the labels of the band; a band without labels paints none.
	 */
	protected void paintlabel(ICGraphics3D gfx, double x, double y, double z) {
	}

	/**
	 * Adds the points that mark the labels; a band without labels has none.
	 */
	protected void getLabelSelectionPts(double x, double y, double z, ICVectorPoint vtr, boolean corners) {
	}

	/**
	 * Whether a label of the band is hit (it then sets index); a band without labels has none.
	 */
	protected boolean isHitLabel(double x, double y, double z, Point p) {
		return false;
	}
}
