package com.briviVex.gui;

public class ICUIItemList {

	public ICUIItem get(int p0) {
		return null;
	}
}
