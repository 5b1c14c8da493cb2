package com.sap.platin.base.control.grid;

import java.util.EventObject;

/**
 * Event of a GridModel: the cells of the rectangle changed; -1 for all rows or columns.
 */
public class GridModelEvent extends EventObject
{
    private static final long serialVersionUID = 1L;

    /** The cells changed. */
    public static final int UPDATE = 0;
    /** Rows or columns were inserted. */
    public static final int INSERT = 1;
    /** Rows or columns were deleted. */
    public static final int DELETE = -1;

    private final int mStartRow, mStartCol, mEndRow, mEndCol, mType;

    public GridModelEvent(Object source, int startRow, int startCol, int endRow, int endCol, int type)
    {
        super(source);
        mStartRow = startRow;
        mStartCol = startCol;
        mEndRow = endRow;
        mEndCol = endCol;
        mType = type;
    }

    public int getStartRow()
    {
        return mStartRow;
    }

    public int getStartCol()
    {
        return mStartCol;
    }

    public int getEndRow()
    {
        return mEndRow;
    }

    public int getEndCol()
    {
        return mEndCol;
    }

    public int getType()
    {
        return mType;
    }
}
