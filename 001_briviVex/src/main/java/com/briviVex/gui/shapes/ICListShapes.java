package com.briviVex.gui.shapes;

public class ICListShapes {

	public void add(ICAbstractShape p0) {
	}

	public void clear() {
	}

	public ICAbstractShape getAt(int p0) {
		return null;
	}

	public int getSize() {
		return 0;
	}

	public int indexOf(ICAbstractShape p0) {
		return 0;
	}

	public void remove(ICAbstractShape p0) {
	}
}
