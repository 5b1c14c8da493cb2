package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICStroke;

/**
 * The major or minor grid lines of an axis: their line is the axis' grid stroke.
 */
public class CHTGridLines extends ChartObject {

	private final CHTBorder border;

	CHTGridLines(ICShapeChart chart, ICStroke stroke) {
		super(chart);
		border = new CHTBorder(chart, stroke);
	}

	public CHTBorder getBorder() {
		return border;
	}
}
