package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICInsets;
import com.briviVex.util.ICUndoItem;

import java.util.ArrayList;

/**
 * Undoes a move or resize: keeps the bounds, fixed extent and automatic layout of shapes and
 * gives them back.
 */
public class ICUndoShapeBounds extends ICUndoItem {

	private final ArrayList<Object[]> saved = new ArrayList<Object[]>();

	public ICUndoShapeBounds() {
	}

	public ICUndoShapeBounds(ICShapeContainer container, ICAbstractShape shape, String name) {
		super(name);
		component = container;
		add(shape);
	}

	/**
	 * Keeps the state of one more shape.
	 */
	protected void add(ICAbstractShape shape) {
		saved.add(new Object[] { shape, shape.getBounds(), Boolean.valueOf(shape.layoutAuto), shape.extFixed.cx,
				shape.extFixed.cy });
	}

	public void restore() {
		for (int i = 0; i < saved.size(); i++) {
			Object[] s = saved.get(i);
			ICAbstractShape shape = (ICAbstractShape) s[0];
			ICInsets b = (ICInsets) s[1];
			shape.layoutAuto = ((Boolean) s[2]).booleanValue();
			shape.extFixed.cx = ((Integer) s[3]).intValue();
			shape.extFixed.cy = ((Integer) s[4]).intValue();
			shape.setShapeBounds(b.left, b.top, b.right, b.bottom);
		}
		if (component != null) {
			component.invalidate();
			component.repaint();
		}
	}
}
