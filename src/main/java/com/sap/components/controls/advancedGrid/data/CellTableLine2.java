package com.sap.components.controls.advancedGrid.data;

public class CellTableLine2 {

	// data table
	public char[] m_strCol;		/* Property Col	*/
	/**
	 * Both row bounds start at 0, and nothing here makes RowFrom stay at or below RowTo.
	 */
	public int m_nRowFrom;		/* Property RowFrom	*/
	public int m_nRowTo;		/* Property RowTo	*/

	// constructor
	public CellTableLine2() {
		m_strCol = new char[DataConstants.rowColIDLength];
	}
}
