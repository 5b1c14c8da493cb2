package com.sap.components.controls.advancedGrid.data;

public class ModifiedCellsLine {

	// data table
	public RowColID m_oRowColID;	/* internal Property RowColID 		*/
	public char[] m_strValue;		/* Property Value	*/
	public int m_nStyle;			/* internal Property Style	*/
	public int m_nStyle2;			/* internal Property Style2	*/
	public int m_nStyle3;			/* internal Property Style3	*/
	public int m_nStyle4;			/* internal Property Style4	*/
	public int m_nMaxLength;		/* internal Property MaxLength	*/

	// constructor
	public ModifiedCellsLine() {
		// Not padded with spaces, so positions that are never written stay NUL, unlike in
		// DataTableLine.
		m_strValue = new char[DataConstants.cellValueLength];
		// Starts at row (0,0) and column 0 until the real ID is assigned.
		m_oRowColID = new RowColID(new RowID(0,0), new ColID(0));
	}
}
