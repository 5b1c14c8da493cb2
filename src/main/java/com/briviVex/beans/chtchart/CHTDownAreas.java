/*
 * Holds a border and interior as public fields, both null until assigned.
 */
package com.briviVex.beans.chtchart;

public class CHTDownAreas {

	public CHTBorder border;
	public CHTInterior interior;
}
