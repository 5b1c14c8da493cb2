package com.briviVex.beans.chtchart;

import java.util.Vector;

/**
 * The trend lines of a series.
 */
public class CHTTrendLines {

	private final Vector lines = new Vector();

	public int getCount() {
		return lines.size();
	}

	public CHTTrendLine item(int index) {
		return (CHTTrendLine) lines.get(index);
	}
}
