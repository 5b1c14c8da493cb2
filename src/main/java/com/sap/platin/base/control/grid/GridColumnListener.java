/*
 * Callbacks for a grid's column events, each given the grid: width changes with an adjusting flag,
 * moves, and margin drags and double clicks.
 */
package com.sap.platin.base.control.grid;

/**
 * Listener to the events of the grid's columns.
 */
public interface GridColumnListener extends java.util.EventListener
{
    public void columnWidthChanged(Object grid, int col, boolean isAdjusting);

    public void columnsMoved(Object grid, int from, int to, int dest);

    public void columnMarginMoveStart(Object grid, int col);

    public void columnMarginMoveEnd(Object grid, int col);

    public void columnMarginDblClick(Object grid, int col);
}
