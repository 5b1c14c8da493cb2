package com.sap.components.controls.advancedGrid.data;

public class ColIDToPosTableLine2 {

	// data table
	public ColID m_oColID;			/* Property ColID	*/
	public int   m_nOutputLength;	/* Property OutputLength	*/

	// constructor
	public ColIDToPosTableLine2() {
		m_oColID = new ColID(0);
	}
}
