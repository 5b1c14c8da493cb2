/*
 * Holds a trend line's border, data label and drawn line; getNameIsAuto always reports false.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.gfx2D.ICTrendLine;

public class CHTTrendLine extends ChartObject {

	public CHTBorder border;
	public CHTDataLabel dataLabel;
	public ICTrendLine icTrendline;

	public boolean getNameIsAuto() {
		return false;
	}
}
