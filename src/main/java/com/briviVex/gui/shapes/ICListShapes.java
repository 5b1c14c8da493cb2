/*
 * Keeps shapes in the order they were added; indexOf and remove match by equals, and remove drops
 * only the first match.
 */
package com.briviVex.gui.shapes;

import java.util.ArrayList;

/**
 * An ordered list of shapes.
 */
public class ICListShapes {

	private final ArrayList<ICAbstractShape> shapes = new ArrayList<ICAbstractShape>();

	public void add(ICAbstractShape shape) {
		shapes.add(shape);
	}

	public void clear() {
		shapes.clear();
	}

	public ICAbstractShape getAt(int index) {
		return shapes.get(index);
	}

	public int getSize() {
		return shapes.size();
	}

	public int indexOf(ICAbstractShape shape) {
		return shapes.indexOf(shape);
	}

	public void remove(ICAbstractShape shape) {
		shapes.remove(shape);
	}
}
