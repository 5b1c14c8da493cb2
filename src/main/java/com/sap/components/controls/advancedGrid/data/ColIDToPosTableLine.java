package com.sap.components.controls.advancedGrid.data;

public class ColIDToPosTableLine {

	// data table
	public char[] m_strColID;	/* Property ColID	*/
	public int    m_nColPos;	/* Property ColPos	*/
	public int    m_nOutputLength;	/* Property OutputLength	*/

	// constructor
	public ColIDToPosTableLine() {
		// Only the ID gets a buffer; position and output length start at 0.
		m_strColID = new char[DataConstants.rowColIDLength];
	}
}
