package com.briviVex.beans.chtchart;

import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICUndoShapeBounds;

/**
 * Undoes a move or resize of the legend: the legend's bounds and the chart group's extent, which
 * the move fixed.
 */
public class ICChartUndoLegendBounds extends ICUndoShapeBounds {

	public ICChartUndoLegendBounds(ICShapeContainer container, ICChartLayer layer, String name) {
		super(container, layer.legend.shapeLegend, name);
		add(layer.groupChart);
	}
}
