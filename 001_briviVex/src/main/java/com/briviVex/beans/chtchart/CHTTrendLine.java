package com.briviVex.beans.chtchart;

import com.briviVex.graphics.gfx2D.ICTrendLine;

public class CHTTrendLine {

	public CHTBorder border;
	public CHTDataLabel dataLabel;
	public ICTrendLine icTrendline;

	public boolean getNameIsAuto() {
		return false;
	}
}
