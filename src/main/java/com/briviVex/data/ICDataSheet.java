package com.briviVex.data;

/**
 * A table of data cells, addressed by column (x) and row (y), both starting at 0. The table grows
 * when a cell outside it is asked for.
 */
public class ICDataSheet {

	private ICDataCell[][] cells = new ICDataCell[0][0];

	private int columns;

	/**
	 * Empties every cell; the size stays.
	 */
	public void clear() {
		for (int y = 0; y < cells.length; y++)
			for (int x = 0; x < cells[y].length; x++)
				cells[y][x] = new ICDataCell();
	}

	public ICDataCell getCell(int x, int y) {
		if (y >= cells.length)
			setRows(y + 1);
		if (x >= columns)
			setColumns(x + 1);
		return cells[y][x];
	}

	public int getRows() {
		return cells.length;
	}

	public int getColumns() {
		return columns;
	}

	public void setColumns(int columns) {
		this.columns = columns;
		for (int y = 0; y < cells.length; y++)
			cells[y] = resize(cells[y], columns);
	}

	public void setRows(int rows) {
		ICDataCell[][] old = cells;
		cells = new ICDataCell[rows][];
		for (int y = 0; y < rows; y++)
			cells[y] = resize(y < old.length ? old[y] : new ICDataCell[0], columns);
	}

	private static ICDataCell[] resize(ICDataCell[] row, int length) {
		ICDataCell[] result = new ICDataCell[length];
		for (int x = 0; x < length; x++)
			result[x] = x < row.length ? row[x] : new ICDataCell();
		return result;
	}
}
