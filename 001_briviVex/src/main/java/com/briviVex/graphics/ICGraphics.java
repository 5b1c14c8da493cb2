package com.briviVex.graphics;

import java.awt.Graphics;
import java.awt.Insets;

public class ICGraphics {

	public static ICPaint PAINT_BLACK;
	public static ICPaint PAINT_NULL;
	public static ICStroke STROKE_NULL;
	public Graphics awtGfx;
	public ICGfxEnvironment env;

	public void drawArc(int p0, int p1, int p2, int p3, int p4, int p5) {
	}

	public void drawLine(int p0, int p1, int p2, int p3) {
	}

	public void drawPolyline(Object p0, Object p1) {
	}

	public void drawRect(ICInsets p0) {
	}

	public void drawRect(Insets p0) {
	}

	public void fillPolygon(int[] p0, int[] p1) {
	}

	public void fillRect(ICInsets p0) {
	}

	public void fillRect(Insets p0) {
	}

	public void fillRect(int p0, int p1, int p2, int p3) {
	}

	public void restoreMetricSystem() {
	}

	public void storeMetricSystem(int p0) {
	}

	public int toLog(Object p0) {
		return 0;
	}

	public int toLog(int p0) {
		return 0;
	}

	public void use(ICPaint p0) {
	}

	public void use(ICStroke p0) {
	}

	public void use(ICStroke p0, ICPaint p1) {
	}
}
