/*
 * Holds a single public border field; no constructor sets it, so null.
 */
package com.briviVex.beans.chtchart;

public class CHTHiLoLines {

	public CHTBorder border;
}
