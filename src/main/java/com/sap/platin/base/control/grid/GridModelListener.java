package com.sap.platin.base.control.grid;

/**
 * Listener to changes of a GridModel.
 */
public interface GridModelListener extends java.util.EventListener
{
    public void gridChanged(GridModelEvent e);
}
