package com.briviVex.beans.chtchart;

import java.util.Vector;

/**
 * The legend: one entry per series (or per category for pie charts), drawn by its shape. Position
 * 2 puts it above the plot and 8 and 10 below it, with the entries in a row; -1 hides it; all
 * other positions put it at the right, the entries in a column.
 */
public class CHTLegend extends ChartObject {

	public Vector entries = new Vector();
	public ChartLegend shapeLegend;

	CHTLegend(ICShapeChart chart) {
		super(chart);
		shapeLegend = new ChartLegend(chart.getShapeContainer(), chart.getShapeLayer(), chart);
	}

	public int getPosition() {
		return shapeLegend.getPosition();
	}

	public void setPosition(int position) {
		shapeLegend.setPosition(position);
		chart.invalidate();
		repaint();
	}

	/**
	 * Whether a click on an entry selects its series.
	 */
	public void setSelectSeries(boolean select) {
		shapeLegend.selectSeries = select;
	}

	boolean isHorizontal() {
		int position = getPosition();
		return position == 2 || position == 8 || position == 10;
	}
}
