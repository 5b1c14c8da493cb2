/*
 * Implements a text field that keeps the BasicJTextField constructors and overrides
 * getContextDispatcher, so that accessibility uses the instance from
 * AccWdpContextDispatcherFactory.getInstance().
 */
package com.sap.platin.wdp.awt.swing;

import com.sap.platin.base.awt.swing.BasicJTextField;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.wdp.control.accessibility.AccWdpContextDispatcherFactory;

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

	public WdpJTextField(String text, int columns) {
		super(text, columns);
	}

	public WdpJTextField(int columns) {
		super(columns);
	}

	public WdpJTextField(String text) {
		super(text);
	}

	/**
	 * Each call asks the factory class for its instance; nothing is cached in the field.
	 */
	public AccBasicAbstractContextDispatcherFactory getContextDispatcher() {
		return AccWdpContextDispatcherFactory.getInstance();
	}
}
