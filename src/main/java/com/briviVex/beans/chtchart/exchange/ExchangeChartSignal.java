/*
 * Holds a signal's border, interior, position, width and visibility as plain fields.
 */
package com.briviVex.beans.chtchart.exchange;

public class ExchangeChartSignal {

	public ExchangeChartBorder border;
	public ExchangeChartInterior interior;
	public int position;
	public boolean visible;
	public int width;
}
