package com.briviVex.beans.chtchart;

public class CHTStdDistribution extends ChartObject {

	public CHTBorder border;
	public CHTInterior interior;
	public boolean visible;

	public String getLegendName() {
		return null;
	}
}
