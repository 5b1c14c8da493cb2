package com.briviVex.graphics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;

/**
 * Fills an area row by row with partly transparent colour: transparency 0 is opaque, 1 invisible
 * (given in percent to the constructors); alpha is the opacity in the top byte of a pixel. A
 * raster mask keeps the pixels whose index is not 0. Subclasses fill the rows (renderRow) with
 * a pattern of their own.
 */
public class ICRenderer {

	public int alpha;
	public Color color;
	public ICRaster rasterMask;
	public double transparency;

	public ICRenderer() {
		this(0);
	}

	public ICRenderer(Color color, int transparencyPercent) {
		this(transparencyPercent);
		this.color = color;
	}

	public ICRenderer(int transparencyPercent) {
		transparency = Math.max(0, Math.min(100, transparencyPercent)) / 100.0;
		alpha = (int) Math.round(255 * (1 - transparency)) << 24;
		color = Color.black;
	}

	/**
	 * Fills a rectangle (pixels).
	 */
	public void paint(Graphics g, int x, int y, int w, int h) {
		if (w <= 0 || h <= 0)
			return;
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		int[] row = new int[w];
		for (int r = 0; r < h; r++) {
			renderRow(r, w, x, row);
			image.setRGB(0, r, w, 1, row, 0, w);
		}
		g.drawImage(image, x, y, null);
	}

	/**
	 * Fills a polygon (pixels) within its bounds.
	 */
	public void paint(Graphics g, int[] xPoly, int[] yPoly, int xBound, int yBound, int wBound, int hBound) {
		Shape clip = g.getClip();
		g.clipRect(xBound, yBound, wBound, hBound);
		Graphics inner = g.create();
		Area area = new Area(new Polygon(xPoly, yPoly, Math.min(xPoly.length, yPoly.length)));
		area.intersect(new Area(inner.getClip()));
		inner.setClip(area);
		if (clip != null)
			inner.clipRect(xBound, yBound, wBound, hBound);
		paint(inner, xBound, yBound, wBound, hBound);
		inner.dispose();
		g.setClip(clip);
	}

	/**
	 * One row of the area: the colour with the opacity, where the mask lets it through.
	 */
	protected void renderRow(int y, int w, int x, int[] row) {
		int rgb = alpha | color.getRGB() & 0x00FFFFFF;
		for (int i = 0; i < w; i++)
			row[i] = rasterMask == null || rasterMask.getIndex(i, y) != 0 ? rgb : 0;
	}
}
