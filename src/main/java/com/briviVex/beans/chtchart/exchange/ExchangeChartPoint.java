/*
 * Holds a data point's border, interior, explosion and marker settings, and its delete flag, with
 * no behaviour.
 */
package com.briviVex.beans.chtchart.exchange;

public class ExchangeChartPoint {

	public ExchangeChartBorder border;
	public boolean delete;
	public double explosion;
	public ExchangeChartInterior interior;
	public int markerColorIndexBackground;
	public int markerColorIndexForeground;
	public int markerSize;
	public int markerStyle;
}
