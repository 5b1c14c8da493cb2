package com.briviVex.gui.shapes.event;

import com.briviVex.gui.shapes.ICShapeButton;
import com.briviVex.gui.shapes.ICShapeGrid;
import com.briviVex.gui.shapes.ICShapeGroup;
import com.briviVex.gui.shapes.ICShapeLabel;

public class ICShapeEvent {

	public ICShapeEvent() {
	}

	public ICShapeEvent(ICShapeLabel p0, int p1) {
	}

	public ICShapeEvent(ICShapeGrid p0, int p1) {
	}

	public ICShapeEvent(ICShapeGroup p0, int p1) {
	}

	public ICShapeEvent(ICShapeButton p0, int p1) {
	}

	public int getID() {
		return 0;
	}
}
