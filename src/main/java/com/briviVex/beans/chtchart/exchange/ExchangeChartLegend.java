/*
 * Holds a legend's position and move flag together with its border, font and interior parts.
 */
package com.briviVex.beans.chtchart.exchange;

public class ExchangeChartLegend {

	public ExchangeChartBorder border;
	public ExchangeChartFont font;
	public ExchangeChartInterior interior;
	public boolean moveable;
	public int position;
}
