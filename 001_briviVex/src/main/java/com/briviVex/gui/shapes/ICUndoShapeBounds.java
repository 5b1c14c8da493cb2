package com.briviVex.gui.shapes;

public class ICUndoShapeBounds {

	public ICUndoShapeBounds() {
	}

	public ICUndoShapeBounds(ICShapeContainer p0, ICAbstractShape p1, String p2) {
	}
}
