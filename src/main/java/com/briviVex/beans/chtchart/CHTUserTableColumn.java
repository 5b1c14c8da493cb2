/*
 * Holds a user table column's border, fill, and separate fonts for its cells and its title;
 * getTextFormat returns null.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;

public class CHTUserTableColumn {

	public CHTBorder border;
	public CHTFont fontCells;
	public CHTFont fontTitle;
	public CHTInterior interior;

	public void alignmentToCells() {
	}

	public void alignmentToTitle() {
	}

	public void borderToCells() {
	}

	public void borderToTitle() {
	}

	public void fontToCells() {
	}

	public void fontToTitle() {
	}

	/**
	 * No format is kept, so callers always get null here and must handle it.
	 */
	public ICTextFormat getTextFormat() {
		return null;
	}

	public void interiorToCells() {
	}

	public void interiorToTitle() {
	}

	public void setTextFormat(Object format) {
	}
}
