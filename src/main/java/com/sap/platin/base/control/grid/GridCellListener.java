/*
 * Callbacks for events on the grid's cells; each gives the row and column of the cell along with
 * the mouse, action or change event.
 */
package com.sap.platin.base.control.grid;

/**
 * Listener to the events of the grid's cells.
 */
public interface GridCellListener extends java.util.EventListener
{
    public void cellClicked(int row, int col, java.awt.event.MouseEvent e);

    public void cellDblClicked(int row, int col, java.awt.event.MouseEvent e);

    public void cellContextMenu(int row, int col, java.awt.event.MouseEvent e);

    public void cellButtonClicked(int row, int col, java.awt.event.ActionEvent e);

    public void cellModified(int row, int col, javax.swing.event.ChangeEvent e);
}
