package com.briviVex.graphics.gfx2D;

import com.briviVex.beans.chtchart.CHTTickLabels;
import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICPaint;
import com.briviVex.graphics.ICStroke;
import java.awt.Point;

public class ICAxis2D {

	public int axesgroup;
	public ICAxis2D axisCorresponds;
	public int crosses;
	public int direction;
	public ICPaint paint;
	/** plot area in logical units */
	public ICInsets plotArea;
	public ICInsets plotAreaD;
	public boolean plotSpeedometer;
	public boolean plotTriangular;
	public boolean reversePlotOrder;
	public double selectionIndexAxisRadar;
	public ICStroke stroke;
	public ICStroke strokeGridMajor;
	public ICStroke strokeGridMinor;
	public int tickLabelPosition;
	public CHTTickLabels tickLabels;
	public int tickMarkLengthMajor;
	public int tickMarkLengthMinor;
	public int tickMarkMajor;
	public int tickMarkMinor;
	public double tickMarkSpacing;
	public boolean visible;
	public boolean visibleGridMajor;
	public boolean visibleGridMinor;

	private int selection;

	private double scaleMin = 0;
	private double scaleMax = 1;
	private ICGfxEnvironment envGfx;

	public int getAxisOrder() {
		return 0;
	}

	public double getCrossesAt() {
		return 0;
	}

	public ICGfxEnvironment getEnvGfx() {
		return envGfx;
	}

	public double getScaleMax() {
		return scaleMax;
	}

	public double getScaleMin() {
		return scaleMin;
	}

	/**
	 * Places the axis: the values from min to max run along the plot area (given in logical
	 * units), left to right for direction 0, bottom to top otherwise.
	 */
	public void setScale(ICGfxEnvironment env, ICInsets plotArea, double min, double max) {
		this.envGfx = env;
		this.plotArea = plotArea;
		this.scaleMin = min;
		this.scaleMax = max;
	}

	public int getSelection() {
		return selection;
	}

	public Object getViewStartAt() {
		return null;
	}

	public boolean getZoomAutomatic() {
		return false;
	}

	public double getZoomValue() {
		return 0;
	}

	public int scale(Object p0, double p1, double p2) {
		return 0;
	}

	public int scale(Point p0, double p1) {
		return 0;
	}

	public int scale(Point p0, double p1, double p2) {
		return 0;
	}

	public int scale(Point p0, double p1, int p2) {
		return 0;
	}

	/**
	 * Logical position of a value on the axis.
	 */
	public int scale(double value) {
		double f = (value - scaleMin) / (scaleMax - scaleMin);
		if (direction == 0)
			return (int) Math.round(plotArea.left + f * plotArea.getWidth());
		return (int) Math.round(plotArea.bottom - f * plotArea.getHeight());
	}

	public void setSelection(int p0) {
		this.selection = p0;
	}

	public void setViewStartAt(int p0) {
	}
}
