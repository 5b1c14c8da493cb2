package com.briviVex.gui;

import javax.swing.JMenuItem;

/**
 * Gives the texts of the user interface and builds menu items from them.
 */
public class ICUIManager {

	public ICUIItemList listItems;

	public ICUIManager(ICUIItemList listItems) {
		this.listItems = listItems;
	}

	/**
	 * A menu item for a text number; an '&amp;' in the text marks its mnemonic.
	 */
	public JMenuItem createMenuItem(int id) {
		String text = listItems.get(id).text;
		int amp = text.indexOf('&');
		JMenuItem item = new JMenuItem(amp < 0 ? text : text.substring(0, amp) + text.substring(amp + 1));
		if (amp >= 0 && amp + 1 < text.length())
			item.setMnemonic(text.charAt(amp + 1));
		return item;
	}
}
