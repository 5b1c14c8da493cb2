package com.briviVex.beans.chtchart;

import com.briviVex.util.ICUndoItem;

import com.briviVex.gui.shapes.ICShapeContainer;

public class ICChartUndoTitleBounds extends ICUndoItem {

	public ICChartUndoTitleBounds() {
	}

	public ICChartUndoTitleBounds(ICShapeContainer p0, ICChartLayer p1, String p2) {
	}
}
