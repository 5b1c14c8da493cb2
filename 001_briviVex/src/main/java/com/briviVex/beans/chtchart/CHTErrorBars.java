package com.briviVex.beans.chtchart;

public class CHTErrorBars {

	public int style;
}
