package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.TableCellEditorI;
import com.sap.platin.wdp.awt.WdpTextViewRenderer;
import com.sap.platin.wdp.control.Core.UIElement;

/**
 * A text shown read-only, the property "text"; also the cell editor of table columns.
 */
public class TextView extends UIElement implements TableCellEditorI {
	public static final String TEXT = "text";

	protected void setupComponentImpl(Object c) {
		super.setupComponentImpl(c);
		if (c instanceof WdpTextViewRenderer) {
			String text = (String) getProperty(String.class, TEXT);
			((WdpTextViewRenderer) c).setText(text != null ? text : "");
		}
	}
}
