package com.briviVex.graphics.gfx2D;

import com.briviVex.beans.chtchart.CHTTickLabels;
import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICPaint;
import com.briviVex.graphics.ICStroke;
import com.briviVex.util.Size;
import java.awt.Point;

/**
 * An axis of a 2D plot: it runs along the plot area (left to right for direction 0, bottom to top
 * otherwise) and its model scales values onto it, and draws its line, tick marks, tick labels and
 * grid lines. Tick marks: 0 none, 1 inside, 2 outside, 3 crossing the axis line. The axes group
 * 0 has its axes at the bottom and the left, group 1 at the top and the right.
 */
public class ICAxis2D {

	public int axesgroup;
	public ICAxis2D axisCorresponds;
	public int crosses;
	public int direction;
	public ICAxisModel2D model;
	public ICPaint paint;
	/** plot area in logical units */
	public ICInsets plotArea = new ICInsets();
	public ICInsets plotAreaD = new ICInsets();
	public boolean plotSpeedometer;
	public boolean plotTriangular;
	public boolean reversePlotOrder;
	public double selectionIndexAxisRadar;
	public ICStroke stroke;
	public ICStroke strokeGridMajor;
	public ICStroke strokeGridMinor;
	public int tickLabelPosition = 1;
	public CHTTickLabels tickLabels;
	public int tickMarkLengthMajor = 50;
	public int tickMarkLengthMinor = 30;
	public int tickMarkMajor = 2;
	public int tickMarkMinor;
	public double tickMarkSpacing = 1;
	public boolean visible = true;
	public boolean visibleGridMajor;
	public boolean visibleGridMinor;

	private int selection = -1;
	private final ICGfxEnvironment envGfx;

	public ICAxis2D(ICGfxEnvironment env) {
		envGfx = env;
		stroke = env.createStroke();
		strokeGridMajor = env.createStroke();
		strokeGridMajor.colorIndex = 16;
		strokeGridMinor = env.createStroke();
		strokeGridMinor.colorIndex = 16;
		paint = env.createPaint();
	}

	/**
	 * 0 and 1: below and above the plot (direction 0), 20 and 21: left and right of it.
	 */
	public int getAxisOrder() {
		return (direction == 0 ? 0 : 20) + (axesgroup == 1 ? 1 : 0);
	}

	public double getCrossesAt() {
		return model.crossesAt;
	}

	public ICGfxEnvironment getEnvGfx() {
		return envGfx;
	}

	public double getScaleMax() {
		return model.scaleMax;
	}

	public double getScaleMin() {
		return model.scaleMin;
	}

	public int getSelection() {
		return selection;
	}

	public void setSelection(int selection) {
		this.selection = selection;
	}

	public double getViewStartAt() {
		return model.viewStartAt;
	}

	public void setViewStartAt(double value) {
		model.setViewStartAt(value);
	}

	public boolean getZoomAutomatic() {
		return model.zoomAutomatic;
	}

	public double getZoomValue() {
		return model.zoomValue;
	}

	/**
	 * Places the axis on the plot area (logical units).
	 */
	public void setPlotArea(ICInsets area) {
		plotArea = new ICInsets(area);
		plotAreaD = new ICInsets(area);
		model.extText.cx = -1;
	}

	/**
	 * Room the axis needs outside the plot area: across the axis (cy for direction 0, cx
	 * otherwise) and along it.
	 */
	public Size getExtentAxis() {
		Size extent = new Size(), opposite = new Size();
		model.getExtentAxis(extent, opposite);
		return extent;
	}

	/**
	 * Logical position of a value on the axis.
	 */
	public int scale(double value) {
		double along = model.scale(direction == 0 ? plotArea.getWidth() : plotArea.getHeight(), value);
		if (direction == 0)
			return reversePlotOrder ? plotArea.right - (int) along : plotArea.left + (int) along;
		return reversePlotOrder ? plotArea.top + (int) along : plotArea.bottom - (int) along;
	}

	/**
	 * The point of a value on the axis line.
	 */
	public int scale(Point p, double value) {
		int pos = scale(value);
		if (direction == 0)
			p.setLocation(pos, axesgroup == 1 ? plotArea.top : plotArea.bottom);
		else
			p.setLocation(axesgroup == 1 ? plotArea.right : plotArea.left, pos);
		return pos;
	}

	/**
	 * The point of a value on a ray of the plot's centre at an angle in degrees (radar plots).
	 */
	public int scale(Point p, double value, double angle) {
		int cx = plotArea.getCenterX(), cy = plotArea.getCenterY();
		double r = model.scale(Math.min(plotArea.getWidth(), plotArea.getHeight()) / 2.0, value);
		p.setLocation(cx + (int) Math.round(r * Math.sin(Math.toRadians(angle))),
				cy - (int) Math.round(r * Math.cos(Math.toRadians(angle))));
		return (int) r;
	}

	public int scale(Point p, double value, int angle) {
		return scale(p, value, (double) angle);
	}

	/**
	 * Grid lines, then the axis line, tick marks and labels.
	 */
	public void paintGrid(ICGraphics g) {
		if (!visible)
			return;
		model.paintGridMinor(g);
		model.paintGridMajor(g);
	}

	public void paint(ICGraphics g) {
		if (!visible)
			return;
		model.paintAxis(g);
		model.paintTicksMinor(g);
		model.paintTicksMajor(g);
		model.paintLabel(g);
	}
}
