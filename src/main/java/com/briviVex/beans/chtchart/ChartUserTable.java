/*
 * Holds a user table's border, fill, and separate fonts for its cells and its titles;
 * getTextFormat returns null.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;

public class ChartUserTable {

	public CHTBorder border;
	public CHTFont fontCells;
	public CHTFont fontTitle;
	public CHTInterior interior;

	public void borderToCells() {
	}

	public void borderToTitles() {
	}

	public void fontToCells() {
	}

	public void fontToTitles() {
	}

	public ICTextFormat getTextFormat() {
		return null;
	}

	public void interiorToCells() {
	}

	public void interiorToTitles() {
	}

	public void setTextFormat(Object format) {
	}
}
