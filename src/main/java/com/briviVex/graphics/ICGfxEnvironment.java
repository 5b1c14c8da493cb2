package com.briviVex.graphics;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

/**
 * The drawing environment of a chart: its colour palette, and the conversion between logical
 * units and device pixels. At a zoom of 100 percent one pixel holds LOG_PER_DEV logical units.
 */
public class ICGfxEnvironment {

	public static final int LOG_PER_DEV = 10;

	public Component component;
	public ICFactoryColor facColor = new ICFactoryColor();
	public ICInsets maxBounds = new ICInsets(0, 0, 100000, 100000);
	public boolean previewPrint;
	/** zoom in percent */
	public int zoom = 100;

	private int metricSystem;
	private int metricSystemStored;

	public ICFont createFont() {
		ICFont font = new ICFontExt(this);
		font.component = component;
		return font;
	}

	/**
	 * A label drawn with the font, filled with the paint and outlined with the stroke, in the given
	 * bounds (a shape hands its own bounds).
	 */
	public ICLabel createLabel(ICFont font, ICPaint paint, ICStroke stroke, ICInsets bounds) {
		return new ICLabel(this, font, paint, stroke, bounds);
	}

	public ICLabel createLabel(ICFont font, ICInsets bounds) {
		return createLabel(font, null, null, bounds);
	}

	public ICPaint createPaint() {
		ICPaint paint = new ICPaint();
		paint.env = this;
		return paint;
	}

	public ICPaint createPaint(ICPaint proto) {
		ICPaint paint = createPaint();
		paint.colorIndex = proto.colorIndex;
		paint.colorIndexAutomatic = proto.colorIndexAutomatic;
		paint.style = proto.style;
		return paint;
	}

	public ICPaint createPaint(ICTexture texture) {
		return createPaint();
	}

	public ICStroke createStroke() {
		return new ICStroke(this);
	}

	public ICStroke createStroke(ICStroke proto) {
		ICStroke stroke = new ICStroke(this);
		stroke.set(proto);
		return stroke;
	}

	/**
	 * Logical value shown at 100 percent for a value at the current zoom.
	 */
	public int dezoomValue(int value) {
		return value * 100 / zoom;
	}

	/**
	 * Logical value at the current zoom.
	 */
	public int zoomValue(int value) {
		return value * zoom / 100;
	}

	/**
	 * Screen resolution in dots per inch.
	 */
	public Object getResolution() {
		try {
			return Integer.valueOf(Toolkit.getDefaultToolkit().getScreenResolution());
		} catch (Exception e) {
			return Integer.valueOf(96);
		}
	}

	public void storeMetricSystem(int system) {
		metricSystemStored = metricSystem;
		metricSystem = system;
	}

	public void restoreMetricSystem() {
		metricSystem = metricSystemStored;
	}

	/**
	 * Whether coordinates are device pixels (metric system -1) rather than logical units.
	 */
	public boolean isDeviceMetric() {
		return metricSystem == -1;
	}

	public int toDev(int value) {
		return (int) Math.round(value * zoom / (100.0 * LOG_PER_DEV));
	}

	public Dimension toDev(Dimension d) {
		return new Dimension(toDev(d.width), toDev(d.height));
	}

	public ICInsets toDev(ICInsets ins) {
		return new ICInsets(toDev(ins.top), toDev(ins.left), toDev(ins.bottom), toDev(ins.right));
	}

	public int toLog(int value) {
		return (int) Math.round(value * 100.0 * LOG_PER_DEV / zoom);
	}

	public int toLog(double value) {
		return (int) Math.round(value * 100.0 * LOG_PER_DEV / zoom);
	}

	/**
	 * Turns a device point into a logical one, in place.
	 */
	public Point toLog(Point p) {
		p.setLocation(toLog(p.x), toLog(p.y));
		return p;
	}

	/**
	 * Logical value for a length given in points (1/72 inch).
	 */
	public int toLog(int system, Object value) {
		double points = value instanceof Number ? ((Number) value).doubleValue() : 0;
		int dpi = ((Integer) getResolution()).intValue();
		return toLog(points * dpi / 72.0);
	}
}
