package com.sap.platin.wdp.control.Standard;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.wdp.control.Core.ViewElement;

import javax.swing.Icon;

/**
 * A group of table columns under a common header. Its children are columns and further groups;
 * the header is the caption child in the role "header".
 */
public class TableColumnGroup extends ViewElement {
	public static final String HEADER = "header";

	public Caption getWdpHeader() {
		BasicComponentI[] c = getComponents(HEADER);
		return (c != null && c.length > 0 && c[0] instanceof Caption) ? (Caption) c[0] : null;
	}

	public String getColumnHeader() {
		return Table.getCaptionText(getWdpHeader());
	}

	public String getColumnTooltip() {
		return Table.getCaptionTooltip(getWdpHeader());
	}

	public Icon getHeaderIcon() {
		return Table.getCaptionIcon(getWdpHeader());
	}
}
