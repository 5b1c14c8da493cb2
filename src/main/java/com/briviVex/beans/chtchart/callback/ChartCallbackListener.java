package com.briviVex.beans.chtchart.callback;

/**
 * Lets the chart's owner name the object behind a data cell, so events can carry it.
 */
public interface ChartCallbackListener {

	/**
	 * @param row 1-based row of the data sheet (a negative value for a column label)
	 * @param col 1-based column of the data sheet (a negative value for a row label)
	 * @return the owner's ID of the object at that cell, or null
	 */
	String getEventObjectID(int row, int col);
}
