package com.sap.components.controls.advancedGrid.data;

public class CellTableLine {

	// data table
	public char[] m_strCol;		/* Property Col	*/
	public char[] m_strRow;		/* Property Row	*/
	public char[] m_strValue;	/* Property Value	*/

	// constructor
	public CellTableLine() {
		// Both buffers are fixed-size and start filled with NUL chars, not spaces.
		m_strValue = new char[DataConstants.cellValueLength];

		m_strCol = new char[DataConstants.rowColIDLength];
		m_strRow = new char[DataConstants.rowColIDLength];
	}
}
