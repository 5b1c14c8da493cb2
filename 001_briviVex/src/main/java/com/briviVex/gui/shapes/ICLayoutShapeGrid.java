package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICInsets;
import com.briviVex.util.Size;

public class ICLayoutShapeGrid {

	public int alignHorizontal;
	public int direction;
	public int padX;
	public int padY;
	public Object resizeCells;
	public int type;

	public ICLayoutShapeGrid() {
	}

	public ICLayoutShapeGrid(Object p0) {
	}

	public ICInsets[][] getLayoutedBounds(ICInsets p0) {
		return null;
	}

	public Size getPreferredSize() {
		return null;
	}

	public void init(ICAbstractShape[][] p0) {
	}
}
