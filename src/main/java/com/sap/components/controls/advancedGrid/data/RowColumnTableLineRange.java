package com.sap.components.controls.advancedGrid.data;

public class RowColumnTableLineRange {

	// data table
	public int m_nRowColFrom;	/* Property RowColFrom	*/
	public int m_nRowColTo;		/* Property RowColTo	*/
}
