package com.sap.components.controls.advancedGrid.data;

import java.util.Arrays;

public class DataTableLine {

	// data table
	public RowColID m_oRowColID;	/* internal Property RowColID 		*/
	public int     m_nCol;			/* Property Col (do not use anymore) 	*/
	public int     m_nRow;			/* Property Row (do not use anymore)	*/
	public char[] m_strValue;		/* Property Value	*/
	public int m_nStyle;			/* Property Style	*/
	public int m_nStyle2;			/* Property Style2	*/
	public int m_nStyle3;			/* Property Style3	*/
	public int m_nStyle4;			/* Property Style4	*/
	public int m_nMergeHoriz;		/* Property MergeHoriz	*/
	public int m_nMergeVert;		/* Property MergeVert	*/
	public char m_chType;			/* Property Type	*/
	public int m_nMaxLength;		/* Property MaxLength	*/
	public int m_hDragDrop;			/* Property DragDrop	*/
	public int m_nHDropDown;		/* Property HDropDown	*/
	public int m_nHandleURL;		/* Property HandleURL	*/

	// constructor
	public DataTableLine() {
		m_strValue = new char[DataConstants.cellValueLength];
		// Padded with spaces rather than left as NUL chars, so an untouched value reads as 128
		// blanks; ModifiedCellsLine does not do this.
		Arrays.fill(m_strValue, ' ');
		// Every new line starts with row ID (0,0) and column ID 0 until the real ID is assigned.
		m_oRowColID = new RowColID(new RowID(0,0), new ColID(0));
	}
}
