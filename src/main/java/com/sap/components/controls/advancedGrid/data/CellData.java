package com.sap.components.controls.advancedGrid.data;

/**
 * Value and styles of a modified cell, as sent back in the modified-cells table.
 */
public class CellData {

	public String m_strValue;	/* Property Value	*/
	public int m_nStyle;		/* Property Style	*/
	public int m_nStyle2;		/* Property Style2	*/
	public int m_nStyle3;		/* Property Style3	*/
	public int m_nStyle4;		/* Property Style4	*/

	// constructor: a value without styles
	public CellData(String strValue) {
		this(strValue, 0, 0, 0, 0);
	}

	public CellData(String strValue, int nStyle, int nStyle2, int nStyle3, int nStyle4) {
		m_strValue = strValue;
		m_nStyle = nStyle;
		m_nStyle2 = nStyle2;
		m_nStyle3 = nStyle3;
		m_nStyle4 = nStyle4;
	}
}
