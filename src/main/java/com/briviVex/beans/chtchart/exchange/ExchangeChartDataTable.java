/*
 * Holds a data table's border, font, visibility and legend key flag.
 */
package com.briviVex.beans.chtchart.exchange;

public class ExchangeChartDataTable {

	public ExchangeChartBorder border;
	public ExchangeChartFont font;
	public boolean showLegendKey;
	public boolean visible;
}
