package com.briviVex.gui.dialog;

import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * A modal message to the user. Type 4 is an error message; other types show plain information.
 */
public class ICMessageBox {

	private final Frame owner;
	private final int type;
	private String message = "";

	public ICMessageBox() {
		this(null, null, 0);
	}

	public ICMessageBox(Object envSys, Frame owner, int type) {
		this.owner = owner;
		this.type = type;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void show() {
		JOptionPane.showMessageDialog(owner, message, null,
				type == 4 ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
	}
}
