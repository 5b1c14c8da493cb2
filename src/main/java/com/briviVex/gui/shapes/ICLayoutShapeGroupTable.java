/*
 * Both getPreferredSize and layout call extents for each table, so sizes are worked out again from
 * the preferred sizes of the headers and cells on every call and are never cached. The window of
 * shown columns and rows is read from each table's own layoutTable field. Layout writes the bounds
 * and the visible flag straight into the header shapes and the cell shapes.
 */
package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.graphics.ICInsets;
import com.briviVex.util.Size;

import java.util.ArrayList;

/**
 * Lays tables out, one below the other: each with its column headers on top and its row headers
 * on the left, the columns as wide as their widest header or cell, the rows as high as their
 * highest; only the visible columns and rows (from actualCol and actualRow on; visibleCols or
 * visibleRows below 0 show all) take room, and the columns share the room left over.
 */
public class ICLayoutShapeGroupTable extends ICLayoutShape {

	/**
	 * Index of the first shown column; with visibleCols it is the window that shown() tests.
	 */
	public int actualCol;
	public int actualRow;
	public boolean alignCellsToHeaderCols;
	public boolean alignCellsToHeaderRows;
	public Size extMaxHeaderCols = new Size();
	public Size extMaxTitle = new Size();
	/**
	 * Below 0, every column from actualCol on is shown.
	 */
	public int visibleCols = -1;
	public int visibleRows = -1;

	/**
	 * The tables are stacked top to bottom in the order they were added.
	 */
	private final ArrayList<ICShapeTable> tables = new ArrayList<ICShapeTable>();

	public ICLayoutShapeGroupTable() {
	}

	public ICLayoutShapeGroupTable(ICGfxEnvironment env) {
		super(env);
	}

	public void add(ICShapeTable table, ICLayoutShapeGroupTable layout) {
		tables.add(table);
	}

	public void removeAll() {
		tables.clear();
	}

	/**
	 * Example: first 2 and count 3 show indexes 2, 3 and 4; with a count below 0, every index from
	 * first on is shown.
	 */
	private static boolean shown(int index, int first, int count) {
		return index >= first && (count < 0 || index < first + count);
	}

	/**
	 * Column widths, row heights, the header column's width and the header row's height of a
	 * table; hidden columns and rows count 0.
	 */
	private int[][] extents(ICShapeTable t) {
		ICLayoutShapeGroupTable l = t.layoutTable;
		ICAbstractShape[][] cells = t.cells;
		// The column count comes from headerCols, so cells past the last column header are never
		// measured; a null headerCols gives 0 columns.
		int cols = t.headerCols == null ? 0 : t.headerCols.length, rows = cells.length;
		int[] widths = new int[cols], heights = new int[rows];
		int headerWidth = 0, headerHeight = 0;
		for (int c = 0; c < cols; c++)
			if (shown(c, l.actualCol, l.visibleCols) && t.headerCols[c] != null) {
				Size s = t.headerCols[c].getPreferredSize();
				widths[c] = s.cx;
				headerHeight = Math.max(headerHeight, s.cy);
			}
		for (int r = 0; r < rows; r++) {
			if (!shown(r, l.actualRow, l.visibleRows))
				continue;
			// headerRows may be shorter than the rows; a row without a header takes its height
			// from its cells alone.
			if (t.headerRows != null && r < t.headerRows.length && t.headerRows[r] != null) {
				Size s = t.headerRows[r].getPreferredSize();
				heights[r] = s.cy;
				headerWidth = Math.max(headerWidth, s.cx);
			}
			// A row with fewer cells than columns is measured only as far as its cells go.
			for (int c = 0; c < cols && c < cells[r].length; c++)
				if (shown(c, l.actualCol, l.visibleCols) && cells[r][c] != null) {
					Size s = cells[r][c].getPreferredSize();
					widths[c] = Math.max(widths[c], s.cx);
					heights[r] = Math.max(heights[r], s.cy);
				}
		}
		// [0] holds the column widths, [1] the row heights and [2] the header column's width and
		// the header row's height.
		return new int[][] { widths, heights, { headerWidth, headerHeight } };
	}

	private static int sum(int[] values) {
		int s = 0;
		for (int i = 0; i < values.length; i++)
			s += values[i];
		return s;
	}

	public Size getPreferredSize() {
		Size size = new Size();
		for (int i = 0; i < tables.size(); i++) {
			int[][] ext = extents(tables.get(i));
			// Tables share one width and stack their heights: tables of 100x50 and 80x30 give
			// 100x80.
			size.cx = Math.max(size.cx, ext[2][0] + sum(ext[0]));
			size.cy += ext[2][1] + sum(ext[1]);
		}
		return size;
	}

	public void layout(ICInsets area) {
		int top = area.top;
		for (int i = 0; i < tables.size(); i++) {
			ICShapeTable t = tables.get(i);
			int[][] ext = extents(t);
			// Each table gets a band as high as its header row and its shown rows, starting where
			// the one before it ended.
			int height = ext[2][1] + sum(ext[1]);
			layout(t, ext, new ICInsets(top, area.left, top + height, area.right));
			top += height;
		}
	}

	private void layout(ICShapeTable t, int[][] ext, ICInsets area) {
		ICLayoutShapeGroupTable l = t.layoutTable;
		int[] widths = ext[0], heights = ext[1];
		int headerWidth = ext[2][0], headerHeight = ext[2][1];
		// Keeps the tallest header row of any table laid out so far.
		extMaxHeaderCols.cy = Math.max(extMaxHeaderCols.cy, headerHeight);
		int shownCols = 0;
		for (int c = 0; c < widths.length; c++)
			if (shown(c, l.actualCol, l.visibleCols))
				shownCols++;
		// Example: an area 300 wide, a header column of 40 and widths of 50, 60 and 70 leave 80,
		// so 3 shown columns get 27, 27 and 26 more.
		int extra = area.getWidth() - headerWidth - sum(widths);
		// The split runs only when the area is wider than the preferred widths; n counts shown
		// columns, so the remainder goes to the first ones.
		for (int c = 0, n = 0; c < widths.length && extra > 0; c++)
			if (shown(c, l.actualCol, l.visibleCols))
				widths[c] += extra / shownCols + (n++ < extra % shownCols ? 1 : 0);
		// Hidden columns are 0 wide, so they move hx by nothing and get bounds of zero width.
		int hx = area.left + headerWidth;
		for (int c = 0; c < widths.length; c++) {
			// widths.length equals headerCols.length here, because extents took the column count
			// from it.
			if (t.headerCols[c] != null) {
				t.headerCols[c].visible = shown(c, l.actualCol, l.visibleCols);
				t.headerCols[c].setShapeBounds(hx, area.top, hx + widths[c], area.top + headerHeight);
			}
			hx += widths[c];
		}
		int y = area.top + headerHeight;
		for (int r = 0; r < heights.length; r++) {
			boolean rowShown = shown(r, l.actualRow, l.visibleRows);
			if (t.headerRows != null && r < t.headerRows.length && t.headerRows[r] != null) {
				t.headerRows[r].visible = rowShown;
				t.headerRows[r].setShapeBounds(area.left, y, area.left + headerWidth, y + heights[r]);
			}
			int x = area.left + headerWidth;
			for (int c = 0; c < widths.length; c++) {
				boolean colShown = shown(c, l.actualCol, l.visibleCols);
				if (c < t.cells[r].length && t.cells[r][c] != null) {
					// A cell is visible only when both its row and its column are shown.
					t.cells[r][c].visible = rowShown && colShown;
					t.cells[r][c].setShapeBounds(x, y, x + widths[c], y + heights[r]);
				}
				x += widths[c];
			}
			y += heights[r];
		}
	}
}
