package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICInsets;
import com.briviVex.util.Size;

/**
 * Lays the cells of a grid ([row][column]) out: each column as wide as its widest cell, each row
 * as high as its highest, padX and padY around and between them. With resizeCells the columns
 * and rows share the whole area; else the grid keeps its preferred extent, centred vertically
 * and aligned horizontally (0 centre, 1 left, 2 right) in the area.
 */
public class ICLayoutShapeGrid extends ICLayoutShape {

	public int alignHorizontal;
	/** 0: cells run down the rows, 1: across the columns */
	public int direction;
	public int padX;
	public int padY;
	public boolean resizeCells = true;
	public int type;

	private ICAbstractShape[][] cells = new ICAbstractShape[0][0];

	public ICLayoutShapeGrid() {
	}

	public ICLayoutShapeGrid(ICGfxEnvironment env) {
		super(env);
	}

	public void init(ICAbstractShape[][] cells) {
		this.cells = cells == null ? new ICAbstractShape[0][0] : cells;
	}

	private int columns() {
		return cells.length == 0 ? 0 : cells[0].length;
	}

	private int[][] extents() {
		int[] widths = new int[columns()], heights = new int[cells.length];
		for (int r = 0; r < cells.length; r++)
			for (int c = 0; c < cells[r].length && c < widths.length; c++)
				if (cells[r][c] != null && cells[r][c].getVisible()) {
					Size s = cells[r][c].getPreferredSize();
					widths[c] = Math.max(widths[c], s.cx);
					heights[r] = Math.max(heights[r], s.cy);
				}
		return new int[][] { widths, heights };
	}

	private static int sum(int[] values) {
		int s = 0;
		for (int i = 0; i < values.length; i++)
			s += values[i];
		return s;
	}

	public Size getPreferredSize() {
		int[][] ext = extents();
		return new Size(sum(ext[0]) + padX * (ext[0].length + 1), sum(ext[1]) + padY * (ext[1].length + 1));
	}

	/**
	 * The bounds of each cell ([row][column]) in the area.
	 */
	public ICInsets[][] getLayoutedBounds(ICInsets area) {
		int[][] ext = extents();
		int[] widths = ext[0], heights = ext[1];
		Size pref = getPreferredSize();
		int left = area.left, top = area.top;
		if (resizeCells) {
			spread(widths, area.getWidth() - pref.cx);
			spread(heights, area.getHeight() - pref.cy);
		} else {
			top += Math.max(0, (area.getHeight() - pref.cy) / 2);
			if (alignHorizontal == 0)
				left += Math.max(0, (area.getWidth() - pref.cx) / 2);
			else if (alignHorizontal == 2)
				left = area.right - pref.cx;
		}
		ICInsets[][] bounds = new ICInsets[cells.length][];
		int y = top + padY;
		for (int r = 0; r < cells.length; r++) {
			bounds[r] = new ICInsets[widths.length];
			int x = left + padX;
			for (int c = 0; c < widths.length; c++) {
				bounds[r][c] = new ICInsets(y, x, y + heights[r], x + widths[c]);
				x += widths[c] + padX;
			}
			y += heights[r] + padY;
		}
		return bounds;
	}

	/** shares extra room among the values */
	private static void spread(int[] values, int extra) {
		for (int i = 0; i < values.length && extra > 0; i++)
			values[i] += extra / values.length + (i < extra % values.length ? 1 : 0);
	}

	public void layout(ICInsets area) {
		ICInsets[][] bounds = getLayoutedBounds(area);
		for (int r = 0; r < cells.length; r++)
			for (int c = 0; c < bounds[r].length && c < cells[r].length; c++)
				if (cells[r][c] != null)
					cells[r][c].setShapeBounds(bounds[r][c].left, bounds[r][c].top, bounds[r][c].right, bounds[r][c].bottom);
	}
}
