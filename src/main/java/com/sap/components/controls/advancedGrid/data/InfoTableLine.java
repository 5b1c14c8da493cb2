package com.sap.components.controls.advancedGrid.data;

public class InfoTableLine {

	// data table
	public int m_nCol;				/* Property Col (not used anymore) 	*/
	public int m_nColID;			/* Property ColID	*/
	/**
	 * Sized by rowColIDLength, like the ID buffers of the other line classes.
	 */
	public char[] m_strColIDFieldName;		/* Property ColIDFieldName	*/
	public char[] m_strColText;	/* Property ColText	*/
	public char[] m_strColText2;	/* *internal* Property ColText2	*/
	public char[] m_strColText3;	/* *internal* Property ColText3	*/
	public char[] m_strColText4;	/* *internal* Property ColText4	*/
	public char m_nMerge;			/* Property Merge	*/
	public int m_nOutputLength;		/* Property OutputLength	*/
	public int m_nStyle;			/* Property Style	*/
	public int m_nStyle2;			/* *internal* Property Style2	*/
	public int m_nStyle3;			/* *internal* Property Style3	*/
	public int m_nStyle4;			/* internal* Property Style4	*/
	public int m_nStyleHeader;		/* *internal* Property StyleHeader	*/
	public int m_nColStyle;			/* *internal* Property ColStyle	*/
	public int m_nWidthRelative;	/* *internal* Property WidthRelative	*/
	public char[] m_strToolTipText;	/* Property ToolTipText	*/
	public int m_nLevel;			/* Property Level	*/
	public char m_chType;			/* Property Type	*/
	public int m_nMaxLength;		/* Property MaxLength	*/
	public int m_hDragDrop;			/* Property DragDrop (not used anymore)	*/
	public int m_nHDropDown;		/* Property HDropDown	*/
	public int m_nHandleURL;		/* Property HandleURL	*/
	public int m_nMergeHeaderHoriz;	/* Property MergeHeaderHoriz	*/

	// constructor
	public InfoTableLine() {
		m_strColIDFieldName = new char[DataConstants.rowColIDLength];
		// The text and tooltip buffers have fixed sizes of 40, 20, 10, 55 and 40 chars that do not
		// follow DataConstants, and they start as NUL chars.
		m_strColText = new char[40];
		m_strColText2 = new char[20];
		m_strColText3 = new char[10];
		m_strColText4 = new char[55];
		m_strToolTipText = new char[40];
	}
}
