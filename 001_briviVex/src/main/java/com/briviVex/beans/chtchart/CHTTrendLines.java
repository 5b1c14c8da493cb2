package com.briviVex.beans.chtchart;

public class CHTTrendLines {

	public int getCount() {
		return 0;
	}

	public CHTTrendLine item(int p0) {
		return null;
	}
}
