package com.briviVex.gui;

public class ICListAcc {

	public boolean equals(int p0, int p1, int p2) {
		return false;
	}

	public void setAt(int p0, Object p1) {
	}
}
