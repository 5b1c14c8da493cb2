package com.sap.platin.base.control.grid;

/**
 * The data of a grid: the GridCellStyle (value and appearance) of each cell and the base
 * styles of the rows and columns. A cell, row or column without a style gives null.
 */
public interface GridModel
{
    public int getRowCount();

    public int getColumnCount();

    public GridCellStyle getStyleAt(int row, int col);

    public void setStyleAt(GridCellStyle style, int row, int col);

    public GridCellStyle getBaseRowStyle(int row);

    public void setBaseRowStyle(GridCellStyle style, int row);

    public GridCellStyle getBaseColumnStyle(int col);

    public void setBaseColumnStyle(GridCellStyle style, int col);

    /**
     * Inserts rows before the row: baseRowData holds a base style for each new row,
     * cellData the styles of their cells row by row.
     */
    public void insertRows(int row, GridCellStyle[] baseRowData, GridCellStyle[] cellData);

    public void removeRows(int row, int count);

    /** Moves the rows from..to so that the first of them stands at dest. */
    public void moveRows(int from, int to, int dest);

    public void insertColumns(int col, int count);

    public void removeColumns(int col, int count);

    public void addGridModelListener(GridModelListener l);

    public void removeGridModelListener(GridModelListener l);
}
