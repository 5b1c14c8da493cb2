package com.briviVex.beans.chtchart;

public class CHTGridLines extends ChartObject {

	public CHTBorder getBorder() {
		return null;
	}
}
