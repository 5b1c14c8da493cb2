package com.briviVex.gui;

import javax.swing.JMenuItem;

public class ICUIManager {

	public ICUIItemList listItems;

	public JMenuItem createMenuItem(int p0) {
		return null;
	}
}
