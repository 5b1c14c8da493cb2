package com.sap.platin.wdp.awt.swing;

import com.sap.platin.base.awt.swing.BasicJTextField;

import javax.swing.text.Document;

/**
 * A text field of the web-UI views.
 */
public class WdpJTextField extends BasicJTextField {
	public WdpJTextField() {
		super();
	}

	public WdpJTextField(Document doc, String text, int columns) {
		super(doc, text, columns);
	}
}
