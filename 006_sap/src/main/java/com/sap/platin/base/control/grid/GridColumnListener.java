package com.sap.platin.base.control.grid;

/**
 * Listener to the events of the grid's columns.
 */
public interface GridColumnListener extends java.util.EventListener
{
    public void columnWidthChanged(Grid grid, int col, boolean isAdjusting);

    public void columnsMoved(Grid grid, int from, int to, int dest);

    public void columnMarginMoveStart(Grid grid, int col);

    public void columnMarginMoveEnd(Grid grid, int col);

    public void columnMarginDblClick(Grid grid, int col);
}
