package com.briviVex.beans.chtchart;

public class CHTAxisTitle extends ChartObject {

	public CHTBorder border;
	public CHTFont font;
	public CHTInterior interior;

	public void setText(String p0) {
	}
}
