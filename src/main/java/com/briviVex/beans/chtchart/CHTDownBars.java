/*
 * Public border and interior fields; nothing here creates them, so both start null.
 */
package com.briviVex.beans.chtchart;

public class CHTDownBars {

	public CHTBorder border;
	public CHTInterior interior;
}
