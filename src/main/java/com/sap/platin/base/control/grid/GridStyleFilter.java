package com.sap.platin.base.control.grid;

/**
 * Filter that adapts the style of a cell before it is painted.
 */
public interface GridStyleFilter
{
    public void prepareGridStyle(int row, int col, GridCellStyle style);
}
