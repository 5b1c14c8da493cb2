package com.briviVex.util;

/**
 * A width (cx) and height (cy).
 */
public class Size {

	public int cx;
	public int cy;

	public Size() {
	}

	public Size(int cx, int cy) {
		this.cx = cx;
		this.cy = cy;
	}

	public void set(Size size) {
		cx = size.cx;
		cy = size.cy;
	}

	/**
	 * Grows the size to at least the given width and height.
	 */
	public void setMaxValues(int cx, int cy) {
		this.cx = Math.max(this.cx, cx);
		this.cy = Math.max(this.cy, cy);
	}
}
