/*
 * Holds only a border part and an interior part, with no behaviour.
 */
package com.briviVex.beans.chtchart.exchange;

public class ExchangeWalls {

	public ExchangeChartBorder border;
	public ExchangeChartInterior interior;
}
