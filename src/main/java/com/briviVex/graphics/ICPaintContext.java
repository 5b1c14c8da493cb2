/*
 * Holds public paint-context state: opacity, colour model, a saved raster, a transform and origin
 * offsets, which neither constructor nor setColorModel assigns.
 */
package com.briviVex.graphics;

import java.awt.geom.AffineTransform;
import java.awt.image.ColorModel;
import java.awt.image.Raster;

public class ICPaintContext {

	public int alpha;
	public ColorModel colorModel;
	public Raster rasterSave;
	public Object rcPaint;
	public AffineTransform transform;
	public int txOrg;
	public int tyOrg;

	public ICPaintContext() {
	}

	public ICPaintContext(int alpha) {
	}

	public void setColorModel(boolean opaque) {
	}
}
