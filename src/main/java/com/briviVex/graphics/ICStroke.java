/*
 * The stroke's environment supplies the palette that turns colorIndex into a colour, unless
 * colorInstance holds a colour of its own. ICGraphics.line() calls initStroke before each outline,
 * which sets the AWT colour and, on a Java 2D graphics, the width and dash. set() copies one
 * stroke's settings into another, and storeUndo and restoreUndo write and read the numeric
 * settings in a fixed order.
 */
package com.briviVex.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A line: a style (-2 draws nothing), a colour given by its 1-based palette index (2, black, by
 * default; or a colour of its own), a dash pattern and a weight in points.
 */
public class ICStroke {

	public int colorIndex = 2;
	public int colorIndexAutomatic = 2;
	public ICGfxEnvironment envGfx;
	public float[] pattern;
	public int style = -1;
	public int weight = 1;
	public int weightCustom;

	/**
	 * A colour of its own; when not null, it wins over colorIndex.
	 */
	private Color colorInstance;

	public ICStroke() {
	}

	public ICStroke(ICGfxEnvironment env) {
		this.envGfx = env;
	}

	public ICStroke(ICGfxEnvironment env, int style) {
		this(env);
		this.style = style;
	}

	public ICStroke(ICGfxEnvironment env, int style, int pattern) {
		this(env, style);
	}

	public ICStroke(ICGfxEnvironment env, int style, int pattern, int weight) {
		this(env, style);
		this.weight = weight;
	}

	public ICStroke(ICGfxEnvironment env, int style, Color color) {
		this(env, style);
		this.colorInstance = color;
	}

	public ICStroke(ICStroke proto) {
		this(proto.envGfx);
		set(proto);
	}

	/**
	 * Draws a raised (or, with a negative depth, sunken) rectangle outline.
	 */
	public void drawRect3D(ICGraphics g, int x, int y, int w, int h, int depth, int light, int shadow, int unused) {
		// Colours come from the palette, with indexes below 1 raised to 1, in pixels directly and
		// regardless of style. The loop runs max(1, |depth|) times, each pass one pixel further
		// in: depth 2 draws rings at i = 0 and 1, and depth 0 still draws one ring. Top and left
		// take the light colour and bottom and right the shadow for depth >= 0, swapped when
		// negative.
		Graphics awt = g.awtGfx;
		Color cLight = envGfx.facColor.getColor(Math.max(1, light));
		Color cShadow = envGfx.facColor.getColor(Math.max(1, shadow));
		int d = Math.abs(depth);
		for (int i = 0; i < Math.max(1, d); i++) {
			awt.setColor(depth >= 0 ? cLight : cShadow);
			awt.drawLine(x + i, y + i, x + w - 1 - i, y + i);
			awt.drawLine(x + i, y + i, x + i, y + h - 1 - i);
			awt.setColor(depth >= 0 ? cShadow : cLight);
			awt.drawLine(x + i, y + h - 1 - i, x + w - 1 - i, y + h - 1 - i);
			awt.drawLine(x + w - 1 - i, y + i, x + w - 1 - i, y + h - 1 - i);
		}
	}

	public Color getColorInstance() {
		// Without an environment the own colour is returned even when it is null.
		if (colorInstance != null || envGfx == null)
			return colorInstance;
		return envGfx.facColor.getColor(Math.max(1, colorIndex));
	}

	public void setColorInstance(Color color) {
		this.colorInstance = color;
	}

	/**
	 * Line width in points.
	 */
	public Object getWeightScreen() {
		// A positive weightCustom wins: weight 1 with weightCustom 3 gives 3.
		return Integer.valueOf(weightCustom > 0 ? weightCustom : weight);
	}

	/**
	 * Hands colour and width to the AWT graphics before drawing.
	 */
	void initStroke(ICGraphics g) {
		g.awtGfx.setColor(getColorInstance());
		if (g.awtGfx instanceof Graphics2D) {
			// Widths below 1 become 1. A dash pattern uses butt caps, miter joins, miter limit 10
			// and phase 0; a plain Graphics gets only the colour.
			float w = Math.max(1f, ((Integer) getWeightScreen()).intValue());
			((Graphics2D) g.awtGfx).setStroke(pattern == null ? new BasicStroke(w)
					: new BasicStroke(w, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, pattern, 0f));
		}
	}

	public boolean isVisible() {
		return style != -2;
	}

	public void set(ICStroke stroke) {
		// The environment is not copied, and pattern is the same array, so editing its values
		// changes both strokes.
		colorIndex = stroke.colorIndex;
		colorIndexAutomatic = stroke.colorIndexAutomatic;
		pattern = stroke.pattern;
		style = stroke.style;
		weight = stroke.weight;
		weightCustom = stroke.weightCustom;
		colorInstance = stroke.colorInstance;
	}

	public void set(int style) {
		this.style = style;
	}

	public void set(int style, int colorIndex) {
		this.style = style;
		this.colorIndex = colorIndex;
	}

	public void storeUndo(ObjectOutputStream s) throws IOException {
		// restoreUndo must read these four ints in the same order; the own colour, pattern and
		// colorIndexAutomatic are not saved, so a restore keeps their current values.
		s.writeInt(colorIndex);
		s.writeInt(style);
		s.writeInt(weight);
		s.writeInt(weightCustom);
	}

	public void restoreUndo(ObjectInputStream s) throws IOException {
		colorIndex = s.readInt();
		style = s.readInt();
		weight = s.readInt();
		weightCustom = s.readInt();
	}
}
