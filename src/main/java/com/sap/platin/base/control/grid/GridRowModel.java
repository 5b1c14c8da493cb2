package com.sap.platin.base.control.grid;

/**
 * The rows of a grid with their heights.
 */
public interface GridRowModel
{
    /** Returns the index of the row at the y position. */
    public int getRowIndex(int position);

    /** Returns the y position of the row. */
    public int getRowPosition(int index);

    /** Returns the index of the row at the y position counted from the row at offset. */
    public int getRelativeRowIndex(int offset, int position);

    public int getRowSize(int index);

    public void setRowSize(int index, int size);

    /** Returns the default row height. */
    public int getRowSize();

    /** Sets the default row height. */
    public void setRowSize(int size);

    public void insertRows(int start, int count);

    public void removeRows(int start, int count);

    /** Moves the rows from..to so that the first of them stands at dest. */
    public void moveRows(int from, int to, int dest);
}
