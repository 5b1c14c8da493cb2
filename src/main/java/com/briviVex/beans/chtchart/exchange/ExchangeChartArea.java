/*
 * Groups the border, font and interior parts of a chart area, with no behaviour.
 */
package com.briviVex.beans.chtchart.exchange;

public class ExchangeChartArea {

	public ExchangeChartBorder border;
	public ExchangeChartFont font;
	public ExchangeChartInterior interior;
}
