package com.briviVex.util;

public class Size {

	public int cx;
	public int cy;

	public Size() {
	}

	public Size(int p0, int p1) {
	}

	public void set(Size p0) {
	}

	public void set(int p0) {
	}

	public void setMaxValues(int p0, int p1) {
	}
}
