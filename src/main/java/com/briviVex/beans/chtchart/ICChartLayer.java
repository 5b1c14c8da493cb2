package com.briviVex.beans.chtchart;

import com.briviVex.gui.shapes.ICAbstractShape;
import com.briviVex.gui.shapes.ICShapeLayer;

/**
 * The layer of a chart: its shapes, and the parts of the chart that the dialogs reach.
 */
public class ICChartLayer extends ICShapeLayer {

	public CHTChartArea chartArea;
	public ChartGlobalData globals;
	public ICChartGroup groupChart;
	public CHTLegend legend;
	public ChartSignal signal;
	public CHTChartTitle title;

	public void addShape(Object shape) {
		super.addShape((ICAbstractShape) shape);
	}

	public void removeShape(Object shape) {
		super.removeShape((ICAbstractShape) shape);
	}
}
