package com.briviVex.util;

import java.awt.Point;

public class ICVectorPoint {

	private int size;

	public void add(Point p0) {
	}

	public Point getAt(int p0) {
		return null;
	}

	public int getSize() {
		return size;
	}

	public void removeAll() {
	}

	public void setAt(int p0, Object p1) {
	}

	public void setSize(int p0) {
		this.size = p0;
	}

	public int[] valuesX() {
		return null;
	}

	public int[] valuesY() {
		return null;
	}
}
