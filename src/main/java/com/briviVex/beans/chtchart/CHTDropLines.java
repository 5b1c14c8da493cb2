/*
 * Holds only a public border field, which starts null until assigned.
 */
package com.briviVex.beans.chtchart;

public class CHTDropLines {

	public CHTBorder border;
}
