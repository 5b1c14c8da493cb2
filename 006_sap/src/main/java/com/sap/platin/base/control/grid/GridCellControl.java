package com.sap.platin.base.control.grid;

/**
 * The component that a GridCell shows for a cell.
 */
public interface GridCellControl
{
}
