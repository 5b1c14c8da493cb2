package com.sap.components.controls.advancedGrid.data;

public class ErrorCell {

	// data table
	public RowColID m_oRowColID;	/* internal Property RowColID	*/
	public int m_nType;				/* Property Type	*/

	// constructor
	public ErrorCell() {
		m_oRowColID = new RowColID(new RowID(0,0), new ColID(0));
	}
}
