package com.briviVex.graphics.gfx3D;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICGraphicsExt;
import com.briviVex.graphics.ICStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * Draws in a 3D space: the points are projected by the 3D environment onto the view port of the
 * 2D graphics (logical units).
 */
public class ICGraphics3D {

	public ICGfxEnvironment3D env3D;
	public ICGraphics gfx2D;

	public ICGraphics3D(ICGfxEnvironment env, Graphics g) {
		env3D = new ICGfxEnvironment3D(env);
		gfx2D = g instanceof Graphics2D ? new ICGraphicsExt((Graphics2D) g, env) : new ICGraphics(g, env);
	}

	/**
	 * Draws with the 2D graphics in the view of the 3D environment.
	 */
	public ICGraphics3D(ICGfxEnvironment3D env3D, ICGraphics gfx2D) {
		this.env3D = env3D;
		this.gfx2D = gfx2D;
	}

	/**
	 * A line between two points of the space, in the colour set on the graphics.
	 */
	public void drawLine(double x1, double y1, double z1, double x2, double y2, double z2) {
		Point a = env3D.to2D(x1, y1, z1), b = env3D.to2D(x2, y2, z2);
		ICGfxEnvironment env = gfx2D.env;
		gfx2D.awtGfx.drawLine(env.toDev(a.x), env.toDev(a.y), env.toDev(b.x), env.toDev(b.y));
	}

	/**
	 * A line between two points of the space, with the stroke.
	 */
	public void drawLine(ICStroke stroke, double x1, double y1, double z1, double x2, double y2, double z2) {
		Point a = env3D.to2D(x1, y1, z1), b = env3D.to2D(x2, y2, z2);
		gfx2D.use(stroke);
		gfx2D.drawLine(a.x, a.y, b.x, b.y);
	}

	public ICGfxEnvironment getEnv2D() {
		return env3D.env2D;
	}
}
