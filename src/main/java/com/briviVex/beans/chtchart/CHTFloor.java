/*
 * Public border and interior fields, each null until some caller assigns it.
 */
package com.briviVex.beans.chtchart;

public class CHTFloor {

	public CHTBorder border;
	public CHTInterior interior;
}
