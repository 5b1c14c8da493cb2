package com.briviVex.gui.shapes;

import com.briviVex.util.ICUndoItem;

public class ICUndoShapeBounds extends ICUndoItem {

	public ICUndoShapeBounds() {
	}

	public ICUndoShapeBounds(ICShapeContainer p0, ICAbstractShape p1, String p2) {
	}
}
