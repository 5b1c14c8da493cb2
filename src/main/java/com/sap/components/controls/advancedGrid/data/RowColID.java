package com.sap.components.controls.advancedGrid.data;

/**
 * Row and column ID of one cell, as exchanged in the data and modified-cells tables.
 */
public class RowColID {

	public RowID m_oRowID;		/* Property RowID, RowIDSub	*/
	public ColID m_oColID;		/* Property ColID	*/

	// constructor
	public RowColID(RowID oRowID, ColID oColID) {
		m_oRowID = oRowID;
		m_oColID = oColID;
	}
}
