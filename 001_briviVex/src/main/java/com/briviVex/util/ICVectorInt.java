package com.briviVex.util;

public class ICVectorInt {

	public int getAt(int p0) {
		return 0;
	}

	public int getSize() {
		return 0;
	}

	public int pop() {
		return 0;
	}

	public void push(int p0) {
	}

	public void push(short p0) {
	}

	public void setAt(int p0, int p1) {
	}
}
