package com.sap.components.controls.advancedGrid.data;

public class RowColumnTableLine {

	// data table
	public char[] m_strRowCol;	/* Property RowCol	*/

	// constructor
	public RowColumnTableLine() {
		// The length is read from rowColIDLength when the line is created.
		m_strRowCol = new char[DataConstants.rowColIDLength];
	}
}
