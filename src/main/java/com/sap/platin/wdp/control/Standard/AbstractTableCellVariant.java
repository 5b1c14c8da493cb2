package com.sap.platin.wdp.control.Standard;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.wdp.api.AlvInternal.TableSummaryCellDesign;
import com.sap.platin.wdp.api.Standard.TableCellDesign;
import com.sap.platin.wdp.api.Standard.TableCellEditorI;
import com.sap.platin.wdp.control.Core.ViewElement;
import com.sap.platin.wdp.dmgr.ResolutionInfo;

/**
 * A cell variant of a table column: the cells of the rows whose selected cell variant is this
 * variant's key are shown with this variant's editor and cell design. The editor is the child in
 * the role "editor".
 */
public abstract class AbstractTableCellVariant extends ViewElement {
	public static final String VARIANTKEY = "variantKey";
	public static final String CELLDESIGN = "cellDesign";
	public static final String SUMMARYCELLDESIGN = "summaryCellDesign";
	public static final String EDITOR = "editor";

	public String getWdpVariantKey() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, VARIANTKEY);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * The cell design for the row that the binding info names.
	 */
	public TableCellDesign getTableCellDesign(ResolutionInfo ri) {
		return (TableCellDesign) getProperty(TableCellDesign.class, CELLDESIGN, ri);
	}

	/**
	 * The summary cell design for the row that the binding info names.
	 */
	public TableSummaryCellDesign getSummaryCellDesign(ResolutionInfo ri) {
		return (TableSummaryCellDesign) getProperty(TableSummaryCellDesign.class, SUMMARYCELLDESIGN, ri);
	}

	public TableCellEditorI getWdpEditor() {
		BasicComponentI[] c = getComponents(EDITOR);
		return (c != null && c.length > 0 && c[0] instanceof TableCellEditorI) ? (TableCellEditorI) c[0] : null;
	}
}
