package com.briviVex.beans.chtchart;

import com.briviVex.graphics.gfx2D.ICAxis2D;
import com.briviVex.graphics.gfx2D.ICAxisTimeModel2D;
import com.briviVex.graphics.gfx3D.ICAxis3D;

public class CHTAxis extends ChartObject {

	public ICAxis2D axis2D;
	public ICAxis3D axis3D;
	public ICAxisTimeModel2D modelTime2D;
	public CHTTickLabels tickLabels;

	private int type;
	private boolean visible = true;
	private int scaleType;
	private boolean hasTitle;
	private final int axesGroup;
	private final int direction;
	private final CHTAxisTitle axisTitle;

	/** range shown, set by the chart before painting */
	double scaleMin = 0;
	double scaleMax = 1;
	double unitMajor = 1;

	/**
	 * @param direction 0 for the X axis, 1 for the Y axis
	 */
	CHTAxis(ICShapeChart chart, int axesGroup, int direction) {
		super(chart);
		this.axesGroup = axesGroup;
		this.direction = direction;
		axis2D = new ICAxis2D();
		axis2D.axesgroup = axesGroup;
		axis2D.direction = direction;
		axisTitle = new CHTAxisTitle(chart);
	}

	/**
	 * Sets the shown range to round values around min and max, with about five major steps.
	 */
	void autoScale(double min, double max) {
		if (min > max) {
			min = 0;
			max = 1;
		}
		if (min == max) {
			min -= 1;
			max += 1;
		}
		double raw = (max - min) / 5;
		double mag = Math.pow(10, Math.floor(Math.log10(raw)));
		double step = raw / mag < 1.5 ? 1 : raw / mag < 3 ? 2 : raw / mag < 7 ? 5 : 10;
		unitMajor = step * mag;
		scaleMin = Math.floor(min / unitMajor) * unitMajor;
		scaleMax = Math.ceil(max / unitMajor) * unitMajor;
	}

	/**
	 * Position of a value between from (at scaleMin) and to (at scaleMax).
	 */
	int scale(double value, int from, int to) {
		return (int) Math.round(from + (value - scaleMin) / (scaleMax - scaleMin) * (to - from));
	}

	public int getAxesGroup() {
		return axesGroup;
	}

	public boolean getAxisBetweenCategories() {
		return false;
	}

	public CHTAxisTitle getAxisTitle() {
		return axisTitle;
	}

	public CHTAxisTitle getAxisTitleUnit() {
		return null;
	}

	public int getDirection() {
		return direction;
	}

	public CHTGridLines getMajorGridLines() {
		return null;
	}

	public CHTGridLines getMinorGridLines() {
		return null;
	}

	public int getType() {
		return type;
	}

	public boolean getVisible() {
		return visible;
	}

	public boolean getHasTitle() {
		return hasTitle;
	}

	public void setHasTitle(boolean hasTitle) {
		this.hasTitle = hasTitle;
		repaint();
	}

	/**
	 * @param scaleType 0 linear, 1 logarithmic
	 */
	public void setScaleType(int scaleType) {
		this.scaleType = scaleType;
		repaint();
	}

	public void setType(int p0) {
		this.type = p0;
	}

	public void setVisible(boolean p0) {
		this.visible = p0;
	}
}
