package com.briviVex.beans.chtchart;

import com.briviVex.gui.shapes.ICShapeContainer;

public class ICChartUndoLegendBounds {

	public ICChartUndoLegendBounds() {
	}

	public ICChartUndoLegendBounds(ICShapeContainer p0, ICChartLayer p1, String p2) {
	}
}
