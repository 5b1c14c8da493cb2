package com.briviVex.beans.chtchart;

/**
 * An entry of the legend: its key and its font (the legend's, unless the entry got a font of its
 * own: customFont).
 */
public class CHTLegendEntry extends ChartObject {

	public boolean customFont;
	public CHTFont font;
	public CHTLegendKey legendKey;

	public CHTLegendEntry(ICShapeChart chart, ChartLegendCell cell) {
		super(chart);
		font = new CHTFont(chart);
		legendKey = new CHTLegendKey(chart);
	}
}
