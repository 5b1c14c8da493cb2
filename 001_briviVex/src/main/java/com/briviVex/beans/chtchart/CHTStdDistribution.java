package com.briviVex.beans.chtchart;

public class CHTStdDistribution {

	public CHTBorder border;
	public CHTInterior interior;
	public boolean visible;

	public String getLegendName() {
		return null;
	}
}
