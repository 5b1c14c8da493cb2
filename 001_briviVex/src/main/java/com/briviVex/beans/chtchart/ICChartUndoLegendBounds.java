package com.briviVex.beans.chtchart;

import com.briviVex.util.ICUndoItem;

import com.briviVex.gui.shapes.ICShapeContainer;

public class ICChartUndoLegendBounds extends ICUndoItem {

	public ICChartUndoLegendBounds() {
	}

	public ICChartUndoLegendBounds(ICShapeContainer p0, ICChartLayer p1, String p2) {
	}
}
