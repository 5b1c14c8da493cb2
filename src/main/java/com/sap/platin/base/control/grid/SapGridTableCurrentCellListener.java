package com.sap.platin.base.control.grid;

/**
 * Listener to changes of the grid's current cell.
 */
public interface SapGridTableCurrentCellListener extends java.util.EventListener
{
    public void currentCellMoved(int row, int col);
}
