package com.briviVex.util;

public class ICVectorString {

	public void add(Object p0) {
	}

	public String getAt(int p0) {
		return null;
	}

	public int getSize() {
		return 0;
	}
}
