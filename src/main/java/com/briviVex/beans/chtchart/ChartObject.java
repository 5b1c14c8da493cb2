package com.briviVex.beans.chtchart;

import com.briviVex.util.ICUndoable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Base of the chart's parts: each knows its chart and the chart's shared data.
 */
public class ChartObject implements ICUndoable {

	public int bottom;
	public ICShapeChart chart;
	public ICChartLayer chartLayer;
	public ChartGlobalData globals;
	public int left;
	public int right;
	public int top;

	public ChartObject() {
	}

	public ChartObject(ICShapeChart chart) {
		this.chart = chart;
		if (chart != null) {
			globals = chart.globals;
			chartLayer = (ICChartLayer) chart.getShapeLayer();
		}
	}

	public ChartObject(Object chart) {
		this(chart instanceof ICShapeChart ? (ICShapeChart) chart : null);
	}

	/**
	 * Saves the state for undo; parts with a state of their own override this.
	 */
	public void storeUndo(ObjectOutputStream stream) throws IOException {
	}

	public void restoreUndo(ObjectInputStream stream) throws ClassNotFoundException, IOException {
	}

	/**
	 * Lays the chart out again and repaints it when redraw is on.
	 */
	public boolean repaint() {
		if (chart == null)
			return false;
		chart.repaintChart();
		return chart.reDraw;
	}
}
