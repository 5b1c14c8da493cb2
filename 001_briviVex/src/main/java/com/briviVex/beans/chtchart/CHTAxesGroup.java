package com.briviVex.beans.chtchart;

public class CHTAxesGroup extends ChartObject {

	public CHTAxis[] axes;
	public int bubbleScale;
	public int sizeRepresents;

	public CHTAxis getAxis(int p0) {
		return null;
	}

	public int getFirstSeriesIndexByType(int p0, int p1) {
		return 0;
	}

	public boolean has3DChartType() {
		return false;
	}

	public boolean hasChartTypeOf(int p0) {
		return false;
	}

	public boolean hasChartTypeOf(int p0, int p1) {
		return false;
	}

	public boolean hasHorizontalChartType() {
		return false;
	}

	public boolean hasStacked() {
		return false;
	}

	public boolean hasStacked100() {
		return false;
	}

	public boolean hasVerticalChartType() {
		return false;
	}

	public boolean hasXYChartType() {
		return false;
	}

	public boolean isXAxisUsed() {
		return false;
	}

	public boolean isYAxisUsed() {
		return false;
	}
}
