package com.briviVex.gui;

public class ICUIItemEvList {

	public void apply() {
	}
}
