/*
 * Holds the border and fill with which up bars are drawn.
 */
package com.briviVex.beans.chtchart;

public class CHTUpBars {

	public CHTBorder border;
	public CHTInterior interior;
}
