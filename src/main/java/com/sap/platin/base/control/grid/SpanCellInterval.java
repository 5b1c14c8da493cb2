package com.sap.platin.base.control.grid;

/**
 * Cells of a view that are joined into one; the top left cell holds the value.
 */
public class SpanCellInterval extends Grid.CellInterval
{
    public SpanCellInterval(int row1, int col1, int row2, int col2)
    {
        super(row1, col1, row2, col2);
    }
}
