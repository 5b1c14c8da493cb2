/*
 * Immutable record of a selection change: the rectangle of rows and columns it touched, and
 * whether it is part of a series of changes still in progress.
 */
package com.sap.platin.base.control.grid;

import java.util.EventObject;

/**
 * Event of a GridSelectionModel: the selection changed within the rectangle of cells.
 */
public class GridSelectionEvent extends EventObject
{
    private static final long serialVersionUID = 1L;

    private final int mFirstRow, mFirstCol, mLastRow, mLastCol;
    /**
     * Holds the caller's adjusting flag unchanged; by Swing's convention, true means more events
     * of the same series follow.
     */
    private final boolean mIsAdjusting;

    public GridSelectionEvent(Object source, int firstRowIndex, int firstColIndex, int lastRowIndex, int lastColIndex, boolean isAdjusting)
    {
        super(source);
        mFirstRow = firstRowIndex;
        mFirstCol = firstColIndex;
        mLastRow = lastRowIndex;
        mLastCol = lastColIndex;
        mIsAdjusting = isAdjusting;
    }

    public int getFirstRowInedx()
    {
        return mFirstRow;
    }

    public int getFirstColumnIndex()
    {
        return mFirstCol;
    }

    public int getLastRowIndex()
    {
        return mLastRow;
    }

    public int getLastColumnIndex()
    {
        return mLastCol;
    }

    public boolean getValueIsAdjusting()
    {
        return mIsAdjusting;
    }
}
