package com.sap.platin.base.control.grid;

/**
 * Listener to changes of a GridSelectionModel.
 */
public interface GridSelectionListener extends java.util.EventListener
{
    public void valueChanged(GridSelectionEvent e);
}
