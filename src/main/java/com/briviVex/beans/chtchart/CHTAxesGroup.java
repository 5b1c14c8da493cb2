package com.briviVex.beans.chtchart;

public class CHTAxesGroup extends ChartObject {

	public CHTAxis[] axes;
	public int bubbleScale;
	public int sizeRepresents;

	private final int index;

	CHTAxesGroup(ICShapeChart chart, int index) {
		super(chart);
		this.index = index;
		axes = new CHTAxis[] { new CHTAxis(chart, index, 0), new CHTAxis(chart, index, 1), new CHTAxis(chart, index, 2) };
	}

	public CHTAxis getAxis(int direction) {
		return axes[direction];
	}

	public int getFirstSeriesIndexByType(int from, int to) {
		for (int i = 0; i < chart.series.length; i++)
			if (chart.series[i].axesgroup == index && chart.series[i].isChartTypeOf(from, to))
				return i;
		return -1;
	}

	/**
	 * Whether the group's series are drawn in three dimensions: the chart is seen turned or from
	 * above or below (its rotation or elevation set), and the group holds a type that has a 3D
	 * form (columns, bars, lines, areas, pies).
	 */
	public boolean has3DChartType() {
		return (chart.rotation != 0 || chart.gfxEnv3D.getElevation() != 0) && hasChartTypeOf(0, 49);
	}

	public boolean hasChartTypeOf(int type) {
		return hasChartTypeOf(type, type);
	}

	public boolean hasChartTypeOf(int from, int to) {
		return getFirstSeriesIndexByType(from, to) >= 0;
	}

	public boolean hasHorizontalChartType() {
		return hasChartTypeOf(10, 19);
	}

	public boolean hasStacked() {
		return false;
	}

	public boolean hasStacked100() {
		return false;
	}

	public boolean hasVerticalChartType() {
		return hasChartTypeOf(0, 9) || hasChartTypeOf(20, 39);
	}

	public boolean hasXYChartType() {
		return hasChartTypeOf(50, 54) || hasChartTypeOf(90, 95) || hasChartTypeOf(150, 153);
	}

	public boolean isXAxisUsed() {
		return hasChartTypeOf(0, 999);
	}

	public boolean isYAxisUsed() {
		return hasChartTypeOf(0, 999);
	}
}
