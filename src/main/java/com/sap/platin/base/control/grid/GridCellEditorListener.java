/*
 * Callbacks by which a cell editor reports content changes, button clicks, double clicks and
 * context menu requests to the grid.
 */
package com.sap.platin.base.control.grid;

/**
 * Listener of the grid to its cell editors.
 */
public interface GridCellEditorListener extends java.util.EventListener
{
    public void cellContentModified(javax.swing.event.ChangeEvent e);

    public void cellButtonClicked(java.awt.event.ActionEvent e);

    public void cellEditorDblClicked(java.awt.event.MouseEvent e);

    public void cellEditorContextMenu(java.awt.event.MouseEvent e);
}
