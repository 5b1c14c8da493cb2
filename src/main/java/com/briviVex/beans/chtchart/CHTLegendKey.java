package com.briviVex.beans.chtchart;

import com.briviVex.graphics.gfx2D.ICMarker2D;

/**
 * The key of a legend entry: how its series (or trend line, or standard distribution) is drawn.
 * Style 1 a filled box (columns, bars, areas, pie slices), 2 a line with the marker, 3 the marker
 * alone (points of XY charts), 4 a trend line, 5 a standard distribution. keyWidth is the width
 * of the key (the legend gives all keys the widest one).
 */
public class CHTLegendKey extends ChartObject {

	public CHTBorder border;
	public int index1;
	public CHTInterior interior;
	public int keyWidth;
	public ICMarker2D marker;
	public int pointerSize;
	public int pointerStyle;
	public CHTSeries series;
	public int style = 1;

	public CHTLegendKey(ICShapeChart chart) {
		super(chart);
		border = new CHTBorder(chart);
		interior = new CHTInterior(chart);
		marker = new ICMarker2D(globals.envGfx);
	}

	public void setKey(CHTSeries series) {
		this.series = series;
		boolean xy = series.isChartTypeOf(50, 54) || series.isChartTypeOf(90, 95) || series.isChartTypeOf(150, 153);
		if (series.isChartTypeOf(20, 29) || xy && series.charttype % 10 != 0)
			style = 2;
		else if (xy)
			style = 3;
		else
			style = 1;
		keyWidth = style == 2 ? 250 : 100;
	}

	public void setKey(CHTStdDistribution distribution) {
		style = 5;
		keyWidth = 250;
	}

	public void setKey(CHTTrendLine trendLine, int index) {
		style = 4;
		index1 = index;
		keyWidth = 250;
	}
}
