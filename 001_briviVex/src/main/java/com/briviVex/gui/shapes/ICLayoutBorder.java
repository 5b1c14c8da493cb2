package com.briviVex.gui.shapes;

import com.briviVex.util.Size;

public class ICLayoutBorder {

	public int padX;

	public ICLayoutBorder() {
	}

	public ICLayoutBorder(Object p0) {
	}

	public void add(ICAbstractShape p0, int p1, int p2) {
	}

	public Size getPreferredSize() {
		return null;
	}

	public void remove(ICAbstractShape p0) {
	}

	public void removeAll() {
	}
}
