package com.sap.components.controls.advancedGrid.data;

public class HyperLink2 {

	// data table
	public int m_nHandle;		/* Property Handle	*/
	public char[] m_strURL;		/* Property URL	*/
}
