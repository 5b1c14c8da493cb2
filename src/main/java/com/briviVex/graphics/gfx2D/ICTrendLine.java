/*
 * Refers to an ICTrend, whose only state is an int type.
 */
package com.briviVex.graphics.gfx2D;

public class ICTrendLine {

	public ICTrend trend;
}
