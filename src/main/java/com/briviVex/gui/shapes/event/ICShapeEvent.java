package com.briviVex.gui.shapes.event;

import com.briviVex.gui.shapes.ICAbstractShape;

/**
 * An event of a shape: 0 selection changed, 10 resized, 11 moved, 20 text of the editor changed,
 * 21 edit started, 22 edit ended, 30 button released.
 */
public class ICShapeEvent {

	private final ICAbstractShape source;
	private final int id;

	public ICShapeEvent(ICAbstractShape source, int id) {
		this.source = source;
		this.id = id;
	}

	public ICAbstractShape getSource() {
		return source;
	}

	public int getID() {
		return id;
	}
}
