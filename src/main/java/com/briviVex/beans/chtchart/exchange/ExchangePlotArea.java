/*
 * Carries a plot area's two borders, its interior and its quadrant settings as public fields, with
 * no checks or behaviour of its own.
 */
package com.briviVex.beans.chtchart.exchange;

public class ExchangePlotArea {

	public ExchangeChartBorder border;
	public ExchangeChartBorder borderSurrounding;
	public ExchangeChartInterior interior;
	public int quadrantBottomLeft;
	public int quadrantBottomRight;
	public double quadrantCenterX;
	public double quadrantCenterY;
	public int quadrantTopLeft;
	public int quadrantTopRight;
	public boolean quadrantVisible;
}
