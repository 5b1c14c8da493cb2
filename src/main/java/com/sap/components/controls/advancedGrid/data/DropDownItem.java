package com.sap.components.controls.advancedGrid.data;

public class DropDownItem {

	// data table
	public int m_nHandle;		/* Property Handle	*/
	public String m_strText;	/* Property Text	*/
}
