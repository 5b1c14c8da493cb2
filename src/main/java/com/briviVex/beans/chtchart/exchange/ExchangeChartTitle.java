/*
 * Holds a title's text, visibility, position, offsets and orientation, together with its border,
 * font and interior parts.
 */
package com.briviVex.beans.chtchart.exchange;

public class ExchangeChartTitle {

	public ExchangeChartBorder border;
	public ExchangeChartFont font;
	public ExchangeChartInterior interior;
	public int offsetX;
	public int offsetY;
	public int orientation;
	public int position;
	public String text;
	public boolean visible;
}
