package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICInsets;
import com.briviVex.util.Size;

public class ICLayoutShapeGroupTable {

	public Object actualCol;
	public int actualRow;
	public Object alignCellsToHeaderCols;
	public Object alignCellsToHeaderRows;
	public Size extMaxHeaderCols;
	public Size extMaxTitle;
	public int visibleCols;
	public int visibleRows;

	public ICLayoutShapeGroupTable() {
	}

	public ICLayoutShapeGroupTable(Object p0) {
	}

	public void add(ICShapeTable p0, Object p1) {
	}

	public Size getPreferredSize() {
		return null;
	}

	public void layout(ICInsets p0) {
	}

	public void removeAll() {
	}
}
