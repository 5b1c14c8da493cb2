package com.briviVex.beans.chtchart;

/**
 * The standard distribution of a series' values, shown (when visible) with a legend entry of its
 * own.
 */
public class CHTStdDistribution extends ChartObject {

	public CHTBorder border;
	public CHTInterior interior;
	public boolean visible;

	private final CHTSeries series;

	CHTStdDistribution(ICShapeChart chart, CHTSeries series) {
		super(chart);
		this.series = series;
		border = new CHTBorder(chart);
		interior = new CHTInterior(chart);
	}

	public String getLegendName() {
		return series.getLegendName();
	}
}
