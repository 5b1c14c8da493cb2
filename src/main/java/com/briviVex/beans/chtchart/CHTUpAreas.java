/*
 * Holds the border and fill with which up areas are drawn.
 */
package com.briviVex.beans.chtchart;

public class CHTUpAreas {

	public CHTBorder border;
	public CHTInterior interior;
}
