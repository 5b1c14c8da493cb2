package com.briviVex.beans.chtchart;

public class CHTLegendEntry {

	public boolean customFont;
	public CHTFont font;
	public CHTLegendKey legendKey;

	public CHTLegendEntry() {
	}

	public CHTLegendEntry(ICShapeChart p0, ChartLegendCell p1) {
	}
}
