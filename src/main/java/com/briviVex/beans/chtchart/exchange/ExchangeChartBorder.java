/*
 * Holds a border's colour index, style and weight as plain integers.
 */
package com.briviVex.beans.chtchart.exchange;

public class ExchangeChartBorder {

	public int colorIndex;
	public int style;
	public int weight;
}
