/*
 * Keeps a font's attributes and builds its AWT fonts and metrics from them lazily. Every setter,
 * and both set and restoreUndo, calls changed() to drop the cached fonts, and the next getter
 * calls revalidate() to build them again. Two sizes are kept: one at 100 percent and one at the
 * environment's zoom, both scaled from points by the screen resolution. Metrics come from the
 * attached component when there is one, and otherwise from a one-pixel image.
 */
package com.briviVex.graphics;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A font of the drawing environment: family, size in points, weight (700 and more is bold),
 * italic, underline and strike through, and the text colour (its stroke). The AWT font is made
 * for the zoom and the screen resolution of the environment; widths and heights are in pixels.
 */
public class ICFont {

	public Font awtFont;
	public Font awtFontZoomed;
	public Component component;
	public String family = "Dialog";
	public FontMetrics fontMetrics;
	public FontMetrics fontMetricsZoomed;
	public boolean italic;
	public boolean strikethrough;
	public ICStroke stroke;
	public boolean underline;
	public int weight = 400;

	protected ICGfxEnvironment envGfx;
	/** size in points */
	protected float size = 10;
	protected int zoom = 100;
	protected int resolution = 72;

	private static final BufferedImage MEASURE = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);

	public ICFont() {
		stroke = new ICStroke();
	}

	public ICFont(ICGfxEnvironment env) {
		envGfx = env;
		stroke = env.createStroke();
		zoom = env.zoom;
		// The resolution is read once here, and afterwards only setResolution or set changes it.
		resolution = ((Integer) env.getResolution()).intValue();
	}

	public ICFont(ICGfxEnvironment env, Font font) {
		this(env);
		family = font.getFamily();
		size = font.getSize2D();
		weight = font.isBold() ? 700 : 400;
		italic = font.isItalic();
	}

	public ICFont(ICFont font) {
		envGfx = font.envGfx;
		stroke = envGfx != null ? envGfx.createStroke(font.stroke) : new ICStroke(font.stroke);
		component = font.component;
		set(font);
	}

	/**
	 * Makes the AWT fonts again after a change; ICFontExt builds them from the attributes.
	 */
	public void revalidate() {
		// The zoomed font is built together with awtFont, so one null test covers both; changed()
		// clears the two at once.
		if (awtFont != null)
			return;
		// Only weights of 700 and above give bold, so 600 stays plain.
		int style = (weight >= 700 ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0);
		// The font is made at size 1 and then derived, so its size can be fractional: for example,
		// 10 points at 96 dpi give 10*96/72 = 13.33 pixels.
		awtFont = new Font(family, style, 1).deriveFont(getSizeInternal());
		// With a zoom of 150, that example gives 13.33*150/100 = 20 pixels.
		awtFontZoomed = awtFont.deriveFont(getSizeZoomedInternal());
		fontMetrics = getFontMetrics(awtFont);
		fontMetricsZoomed = getFontMetrics(awtFontZoomed);
	}

	protected void changed() {
		awtFont = null;
		awtFontZoomed = null;
	}

	public Font getAWTFont() {
		revalidate();
		return awtFontZoomed;
	}

	public int getAscent() {
		revalidate();
		return fontMetrics.getAscent();
	}

	public int getAscentZoomed() {
		revalidate();
		return fontMetricsZoomed.getAscent();
	}

	public int getDescentZoomed() {
		revalidate();
		return fontMetricsZoomed.getDescent();
	}

	public FontMetrics getFontMetrics(Font font) {
		// With no component attached, a shared 1x1 image lends a graphics for measuring, and that
		// graphics is disposed after each call.
		if (component != null)
			return component.getFontMetrics(font);
		Graphics g = MEASURE.getGraphics();
		try {
			return g.getFontMetrics(font);
		} finally {
			g.dispose();
		}
	}

	/**
	 * Line height in pixels at 100 percent.
	 */
	public int getHeight() {
		revalidate();
		return fontMetrics.getHeight();
	}

	public int getHeightZoomed() {
		revalidate();
		return fontMetricsZoomed.getHeight();
	}

	public int getSize() {
		// Rounds the point size half up, so 10.5 reads as 11.
		return Math.round(size);
	}

	/**
	 * Size of the AWT font at 100 percent: the points at the screen resolution.
	 */
	public float getSizeInternal() {
		return size * resolution / 72f;
	}

	public float getSizeZoomedInternal() {
		return getSizeInternal() * zoom / 100f;
	}

	/**
	 * Size in pixels at the screen resolution.
	 */
	public double getSizeResolution() {
		return getSizeInternal();
	}

	public void set(ICFont font) {
		family = font.family;
		size = font.size;
		weight = font.weight;
		italic = font.italic;
		underline = font.underline;
		strikethrough = font.strikethrough;
		// Zoom and resolution are copied as well, so the copy measures at the same scale as its
		// source.
		zoom = font.zoom;
		resolution = font.resolution;
		if (font.stroke != null)
			stroke.set(font.stroke);
		changed();
	}

	public void set(Object font) {
		if (font instanceof ICFont)
			set((ICFont) font);
	}

	public boolean getBold() {
		return weight >= 700;
	}

	public void setBold(boolean bold) {
		weight = bold ? 700 : 400;
		changed();
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
		changed();
	}

	public void setFamily(String family) {
		this.family = family;
		changed();
	}

	public void setResolution(Object dpi) {
		// Anything but a Number falls back to 72 dpi, at which points and pixels are equal.
		int r = dpi instanceof Number ? ((Number) dpi).intValue() : 72;
		// Only a real change drops the cached fonts, so repeated calls with the same value keep
		// them.
		if (r != resolution) {
			resolution = r;
			changed();
		}
	}

	public void setSize(int size) {
		this.size = size;
		changed();
	}

	public void setZoom(Object zoom) {
		int z = zoom instanceof Number ? ((Number) zoom).intValue() : 100;
		if (z != this.zoom) {
			this.zoom = z;
			changed();
		}
	}

	/**
	 * Zoom and resolution are not written, so restoreUndo keeps the current ones.
	 */
	public void storeUndo(ObjectOutputStream out) throws IOException {
		out.writeObject(family);
		out.writeFloat(size);
		out.writeInt(weight);
		out.writeBoolean(italic);
		out.writeBoolean(underline);
		out.writeBoolean(strikethrough);
		stroke.storeUndo(out);
	}

	/**
	 * Reads the values back in the exact order storeUndo wrote them, then drops the cached fonts.
	 */
	public void restoreUndo(ObjectInputStream in) throws IOException, ClassNotFoundException {
		family = (String) in.readObject();
		size = in.readFloat();
		weight = in.readInt();
		italic = in.readBoolean();
		underline = in.readBoolean();
		strikethrough = in.readBoolean();
		stroke.restoreUndo(in);
		changed();
	}

	/**
	 * Width of a text in pixels at 100 percent.
	 */
	public int stringWidth(String text) {
		revalidate();
		return fontMetrics.stringWidth(text);
	}

	public int stringWidthZoomed(String text) {
		revalidate();
		return fontMetricsZoomed.stringWidth(text);
	}
}
