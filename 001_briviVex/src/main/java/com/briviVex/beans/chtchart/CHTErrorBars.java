package com.briviVex.beans.chtchart;

/**
 * The error bars of a series in one direction.
 */
public class CHTErrorBars {

	/** how the bars show; 3 is none */
	public int style = 3;
}
