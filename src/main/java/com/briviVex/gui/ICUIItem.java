package com.briviVex.gui;

/**
 * A text of the user interface, found by its number.
 */
public class ICUIItem {

	public final int id;
	public String text;

	public ICUIItem(int id, String text) {
		this.id = id;
		this.text = text;
	}
}
