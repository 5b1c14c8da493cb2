/*
 * Holds the border in which the series lines are drawn.
 */
package com.briviVex.beans.chtchart;

public class CHTSeriesLines {

	public CHTBorder border;
}
