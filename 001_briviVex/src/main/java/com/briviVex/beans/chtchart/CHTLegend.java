package com.briviVex.beans.chtchart;

import java.util.Vector;

/**
 * The legend: one entry per series (or per category for pie charts). Positions 2 (top), 8 and 10
 * (bottom) lay the entries out in a row, all others in a column at the right.
 */
public class CHTLegend extends ChartObject {

	public Vector entries = new Vector();
	public ChartLegend shapeLegend;

	private int position = 4;
	private boolean selectSeries;

	CHTLegend(ICShapeChart chart) {
		super(chart);
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
		repaint();
	}

	/**
	 * Whether a click on an entry selects its series.
	 */
	public void setSelectSeries(boolean select) {
		this.selectSeries = select;
	}

	boolean isHorizontal() {
		return position == 2 || position == 8 || position == 10;
	}
}
