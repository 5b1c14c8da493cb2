package com.briviVex.beans.chtchart;

public class ICChartGroup {

	public CHTPlotArea plotArea;
	public CHTDataTable table;

	private boolean layoutAuto;

	public void fixSize() {
	}

	public boolean getLayoutAuto() {
		return layoutAuto;
	}

	public void setLayoutAuto(boolean p0) {
		this.layoutAuto = p0;
	}
}
