package com.briviVex.beans.chtchart;

import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICUndoShapeBounds;

/**
 * Undoes a move of the chart title: the title's place and position, and the chart group's
 * extent, which the move fixed.
 */
public class ICChartUndoTitleBounds extends ICUndoShapeBounds {

	private final ChartTitle title;
	private final int position;

	public ICChartUndoTitleBounds(ICShapeContainer container, ICChartLayer layer, String name) {
		super(container, layer.title.shapeTitle, name);
		add(layer.groupChart);
		title = layer.title.shapeTitle;
		position = title.position;
	}

	public void restore() {
		title.position = position;
		super.restore();
	}
}
