package com.sap.platin.wdp.control.Standard;

/**
 * The view of a table (the table control), which reads the table element it shows.
 */
public interface TableViewI {
	public void setTableAdapter(Table table);
}
