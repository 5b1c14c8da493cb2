/*
 * Draw calls go through the current stroke and paint set by use(). Each outline call first runs
 * line(), which hands the stroke's colour and width to the AWT graphics. Each fill runs fill() to
 * set the colour, then line() to outline the same shape. Coordinates pass through dev() before
 * reaching AWT, and the metric system can be switched through the environment with
 * storeMetricSystem and restoreMetricSystem.
 */
package com.briviVex.graphics;

import java.awt.Graphics;
import java.awt.Insets;

/**
 * Draws on an AWT graphics in logical units (device pixels while the environment's metric system
 * is -1), with the stroke and paint chosen by use(). Fills take the paint and are outlined with the
 * stroke; a stroke or paint of style -2 draws nothing.
 */
public class ICGraphics {

	/**
	 * These shared defaults are mutable statics, so a change to one reaches every label and
	 * graphics that uses it.
	 */
	public static ICPaint PAINT_BLACK = new ICPaint();
	public static ICPaint PAINT_NULL = new ICPaint();
	public static ICStroke STROKE_NULL = new ICStroke();

	static {
		// PAINT_BLACK keeps the visible style -1 with palette index 2; the two null objects take
		// style -2, so fill() and line() skip them.
		PAINT_BLACK.set(-1, 2);
		PAINT_NULL.set(-2, 1);
		STROKE_NULL.set(-2, 1);
	}

	public Graphics awtGfx;
	public ICGfxEnvironment env;

	/**
	 * Both start invisible, so nothing is drawn until use() picks a visible stroke or paint.
	 */
	private ICStroke stroke = STROKE_NULL;
	private ICPaint paint = PAINT_NULL;

	public ICGraphics(Graphics g, ICGfxEnvironment env) {
		this.awtGfx = g;
		this.env = env;
	}

	public void use(ICPaint paint) {
		this.paint = paint;
	}

	public void use(ICStroke stroke) {
		this.stroke = stroke;
	}

	public void use(ICStroke stroke, ICPaint paint) {
		this.stroke = stroke;
		this.paint = paint;
	}

	/**
	 * A paint with no environment of its own takes its colour from this graphics' palette; an
	 * index below 1 is raised to 1, so 0 and -3 both give index 1.
	 */
	private boolean fill() {
		if (paint == null || !paint.isVisible())
			return false;
		awtGfx.setColor(paint.env == null ? env.facColor.getColor(Math.max(1, paint.colorIndex)) : paint.getColor());
		return true;
	}

	private boolean line() {
		if (stroke == null || !stroke.isVisible())
			return false;
		// The environment is stored in the stroke itself, so it is kept after this call.
		if (stroke.envGfx == null)
			stroke.envGfx = env;
		stroke.initStroke(this);
		return true;
	}

	public void drawArc(int x, int y, int w, int h, int start, int extent) {
		if (line())
			awtGfx.drawArc(dev(x), dev(y), dev(w), dev(h), start, extent);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		if (line())
			awtGfx.drawLine(dev(x1), dev(y1), dev(x2), dev(y2));
	}

	public void drawPolyline(Object xPoints, Object yPoints) {
		// Both arrays are converted even when the stroke is invisible; the point count is the
		// shorter length, so extra x or y values are ignored.
		int[] xs = dev((int[]) xPoints), ys = dev((int[]) yPoints);
		if (line())
			awtGfx.drawPolyline(xs, ys, Math.min(xs.length, ys.length));
	}

	public void drawRect(ICInsets ins) {
		drawRect((Insets) ins);
	}

	public void drawRect(Insets ins) {
		if (line())
			awtGfx.drawRect(dev(ins.left), dev(ins.top), dev(ins.right - ins.left),
					dev(ins.bottom - ins.top));
	}

	public void fillPolygon(int[] xPoints, int[] yPoints) {
		int[] xs = dev(xPoints), ys = dev(yPoints);
		int n = Math.min(xs.length, ys.length);
		// Filling first and outlining second puts the outline on top of the fill's edge.
		if (fill())
			awtGfx.fillPolygon(xs, ys, n);
		if (line())
			awtGfx.drawPolygon(xs, ys, n);
	}

	public void fillRect(ICInsets ins) {
		fillRect((Insets) ins);
	}

	public void fillRect(Insets ins) {
		fillRect(ins.left, ins.top, ins.right - ins.left, ins.bottom - ins.top);
	}

	public void fillRect(int x, int y, int w, int h) {
		// Converting once here gives the fill and the outline the same pixel rectangle.
		int dx = dev(x), dy = dev(y), dw = dev(w), dh = dev(h);
		if (fill())
			awtGfx.fillRect(dx, dy, dw, dh);
		if (line())
			awtGfx.drawRect(dx, dy, dw, dh);
	}

	public void storeMetricSystem(int system) {
		env.storeMetricSystem(system);
	}

	public void restoreMetricSystem() {
		env.restoreMetricSystem();
	}

	public int toLog(int value) {
		return env.toLog(value);
	}

	private int dev(int value) {
		// In device metric a value passes unchanged; otherwise the environment converts it from
		// logical units to pixels.
		return env.isDeviceMetric() ? value : env.toDev(value);
	}

	private int[] dev(int[] values) {
		int[] result = new int[values.length];
		for (int i = 0; i < values.length; i++)
			result[i] = dev(values[i]);
		return result;
	}
}
