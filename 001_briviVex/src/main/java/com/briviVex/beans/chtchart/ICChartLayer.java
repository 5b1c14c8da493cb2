package com.briviVex.beans.chtchart;

import com.briviVex.gui.shapes.ICShapeLayer;

public class ICChartLayer extends ICShapeLayer {

	public CHTChartArea chartArea;
	public ChartGlobalData globals;
	public ICChartGroup groupChart;
	public CHTLegend legend;
	public ChartSignal signal;
	public CHTChartTitle title;

	public void addShape(Object p0) {
	}

	public void removeShape(Object p0) {
	}
}
