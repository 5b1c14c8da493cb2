package com.sap.platin.wdp.awt.text;

import javax.swing.text.Element;
import javax.swing.text.FieldView;

/**
 * The view of the text of an input field: one line, scrolled to keep the caret visible.
 */
public class WdpInputFieldView extends FieldView {
	public WdpInputFieldView(Element elem) {
		super(elem);
	}
}
