package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICInsets;
import com.briviVex.util.Size;

import java.util.ArrayList;

/**
 * Lays the shapes of a group out in a row, in the order of their regions: each at its preferred
 * width, the last one up to the right edge, padX on both sides between two; the position 0 centres
 * a shape vertically, 1 lets it take the full height.
 */
public class ICLayoutBorder extends ICLayoutShape {

	public int padX = 50;

	private final ArrayList<Object[]> entries = new ArrayList<Object[]>();

	public ICLayoutBorder() {
	}

	public ICLayoutBorder(ICGfxEnvironment env) {
		super(env);
	}

	public void add(ICAbstractShape shape, int region, int position) {
		int i = 0;
		while (i < entries.size() && ((Integer) entries.get(i)[1]).intValue() <= region)
			i++;
		entries.add(i, new Object[] { shape, Integer.valueOf(region), Integer.valueOf(position) });
	}

	public void remove(ICAbstractShape shape) {
		for (int i = entries.size() - 1; i >= 0; i--)
			if (entries.get(i)[0] == shape)
				entries.remove(i);
	}

	public void removeAll() {
		entries.clear();
	}

	public Size getPreferredSize() {
		Size size = new Size();
		int shown = 0;
		for (int i = 0; i < entries.size(); i++) {
			ICAbstractShape shape = (ICAbstractShape) entries.get(i)[0];
			if (!shape.getVisible())
				continue;
			Size s = shape.getPreferredSize();
			size.cx += s.cx;
			size.cy = Math.max(size.cy, s.cy);
			shown++;
		}
		size.cx += Math.max(0, shown - 1) * padX * 2;
		return size;
	}

	public void layout(ICInsets area) {
		int x = area.left;
		for (int i = 0; i < entries.size(); i++) {
			ICAbstractShape shape = (ICAbstractShape) entries.get(i)[0];
			if (!shape.getVisible())
				continue;
			Size s = shape.getPreferredSize();
			boolean last = true;
			for (int j = i + 1; j < entries.size(); j++)
				last &= !((ICAbstractShape) entries.get(j)[0]).getVisible();
			int right = last ? Math.max(x + s.cx, area.right) : x + s.cx;
			int top = area.top, bottom = area.bottom;
			if (((Integer) entries.get(i)[2]).intValue() == 0 && s.cy < area.getHeight()) {
				top = area.getCenterY() - s.cy / 2;
				bottom = top + s.cy;
			}
			shape.setShapeBounds(x, top, right, bottom);
			x = right + padX * 2;
		}
	}
}
