package com.briviVex.util;

import java.awt.Point;
import java.util.ArrayList;

/**
 * A growable list of points.
 */
public class ICVectorPoint {

	private final ArrayList points = new ArrayList();

	public void add(Point p) {
		points.add(p);
	}

	public Point getAt(int index) {
		return (Point) points.get(index);
	}

	public void setAt(int index, Object p) {
		points.set(index, p);
	}

	public int getSize() {
		return points.size();
	}

	/**
	 * Cuts the list to the given size, or fills it up with points at the origin.
	 */
	public void setSize(int size) {
		while (points.size() > size)
			points.remove(points.size() - 1);
		while (points.size() < size)
			points.add(new Point());
	}

	public void removeAll() {
		points.clear();
	}

	public int[] valuesX() {
		int[] xs = new int[points.size()];
		for (int i = 0; i < xs.length; i++)
			xs[i] = getAt(i).x;
		return xs;
	}

	public int[] valuesY() {
		int[] ys = new int[points.size()];
		for (int i = 0; i < ys.length; i++)
			ys[i] = getAt(i).y;
		return ys;
	}
}
