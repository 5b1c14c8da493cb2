/*
 * Holds only an int type, reached through ICTrendLine's trend field.
 */
package com.briviVex.graphics.gfx2D;

public class ICTrend {

	public int type;
}
