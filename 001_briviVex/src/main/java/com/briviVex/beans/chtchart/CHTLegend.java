package com.briviVex.beans.chtchart;

import java.util.Vector;

public class CHTLegend extends ChartObject {

	public Vector entries;
	public ChartLegend shapeLegend;

	public void setPosition(int p0) {
	}

	public void setSelectSeries(boolean p0) {
	}
}
