package com.briviVex.gui;

public class ICUIItem {

	public String text;
}
