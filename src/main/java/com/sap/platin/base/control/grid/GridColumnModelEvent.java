package com.sap.platin.base.control.grid;

import java.util.EventObject;

/**
 * Event of a GridColumnModel: the columns from the start to the end index changed.
 */
public class GridColumnModelEvent extends EventObject
{
    private static final long serialVersionUID = 1L;

    private final int mStartIndex, mEndIndex;

    public GridColumnModelEvent(Object source, int startIndex, int endIndex)
    {
        super(source);
        mStartIndex = startIndex;
        mEndIndex = endIndex;
    }

    public int getStartIndex()
    {
        return mStartIndex;
    }

    public int getEndIndex()
    {
        return mEndIndex;
    }
}
