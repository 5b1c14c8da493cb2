package com.briviVex.beans.chtchart;

import com.briviVex.gui.shapes.ICShapeContainer;

public class ICChartUndoTitleBounds {

	public ICChartUndoTitleBounds() {
	}

	public ICChartUndoTitleBounds(ICShapeContainer p0, ICChartLayer p1, String p2) {
	}
}
