/*
 * Holds a user table cell's border, font, fill and cell object; getTextFormat returns null.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;

public class CHTUserTableCell {

	public CHTBorder border;
	public CHTFont font;
	public CHTInterior interior;
	public Object userTableCell;

	public ICTextFormat getTextFormat() {
		return null;
	}

	public void setTextFormat(Object format) {
	}
}
