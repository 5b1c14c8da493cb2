/*
 * Callbacks for a column model's additions, removals and margin changes, given as index ranges,
 * and for moves of columns from..to to dest.
 */
package com.sap.platin.base.control.grid;

/**
 * Listener to changes of a GridColumnModel.
 */
public interface GridColumnModelListener extends java.util.EventListener
{
    public void columnAdded(GridColumnModelEvent e);

    public void columnRemoved(GridColumnModelEvent e);

    public void columnsMoved(int from, int to, int dest);

    public void columnMarginChanged(GridColumnModelEvent e);
}
