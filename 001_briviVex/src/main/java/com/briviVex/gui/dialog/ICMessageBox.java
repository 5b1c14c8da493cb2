package com.briviVex.gui.dialog;

import java.awt.Frame;

public class ICMessageBox {

	public ICMessageBox() {
	}

	public ICMessageBox(Object p0, Frame p1, int p2) {
	}

	public void setMessage(String p0) {
	}

	public void show() {
	}
}
