package com.sap.platin.base.control.grid;

import java.util.Iterator;

/**
 * The columns of a grid in the order shown, with their widths.
 */
public interface GridColumnModel
{
    public void addColumn(GridColumn column);

    public void addColumn(int index, GridColumn column);

    public void removeColumn(GridColumn column);

    public GridColumn removeColumn(int index);

    /** Moves the columns fromCol..toCol so that the first of them stands at destCol. */
    public void moveColumns(int fromCol, int toCol, int destCol);

    public GridColumn getColumn(int index);

    public int getColumnCount();

    public Iterator<GridColumn> getColumns();

    /** Returns the index of the column at the x position, or -1. */
    public int getColumnIndex(int x);

    /** Returns the x position of the column. */
    public int getColumnPosition(int index);

    public int getTotalColumnWidth();

    public void addColumnModelListener(GridColumnModelListener listener);

    public void removeColumnModelListener(GridColumnModelListener listener);
}
