package com.briviVex.graphics;

import java.awt.Insets;
import java.awt.Rectangle;

/**
 * A rectangle held by its four edges: left and right are x coordinates, top and bottom are y
 * coordinates (not distances from a border).
 */
public class ICInsets extends Insets {

	public ICInsets() {
		super(0, 0, 0, 0);
	}

	public ICInsets(int top, int left, int bottom, int right) {
		super(top, left, bottom, right);
	}

	public ICInsets(Insets ins) {
		super(ins.top, ins.left, ins.bottom, ins.right);
	}

	public ICInsets(Rectangle r) {
		super(r.y, r.x, r.y + r.height, r.x + r.width);
	}

	public boolean contains(int x, int y) {
		return x >= left && x <= right && y >= top && y <= bottom;
	}

	public void deflate(int dx, int dy) {
		inflate(-dx, -dy);
	}

	public void inflate(int dx, int dy) {
		left -= dx;
		right += dx;
		top -= dy;
		bottom += dy;
	}

	public boolean equalHeight(ICInsets ins) {
		return getHeight() == ins.getHeight();
	}

	public boolean equalWidth(ICInsets ins) {
		return getWidth() == ins.getWidth();
	}

	/**
	 * True when both corners lie within the given tolerance of the other rectangle's.
	 */
	public boolean equalLocation(ICInsets ins, int tolerance) {
		return Math.abs(left - ins.left) <= tolerance && Math.abs(top - ins.top) <= tolerance;
	}

	public int getCenterX() {
		return (left + right) / 2;
	}

	public int getCenterY() {
		return (top + bottom) / 2;
	}

	public int getHeight() {
		return bottom - top;
	}

	public int getWidth() {
		return right - left;
	}

	public void offset(int dx, int dy) {
		left += dx;
		right += dx;
		top += dy;
		bottom += dy;
	}

	public void set(ICInsets ins) {
		set(ins.top, ins.left, ins.bottom, ins.right);
	}
}
