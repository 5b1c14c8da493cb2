/*
 * Keeps one style per cell, row by row, plus one base style per row and per column, and reports
 * every change to the registered GridModelListeners as a GridModelEvent. The lists hold three
 * sizes in step: mCells and mBaseRows both have one entry per row, and each inner row list and
 * mBaseColumns have mColumnCount entries. Every row or column edit changes the paired lists
 * together so these sizes stay equal. In an event, -1 as the row or column means the change covers
 * whole columns or whole rows.
 */
package com.sap.platin.base.control.grid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.event.EventListenerList;

/**
 * The default GridModel: the styles of the cells row by row.
 */
public class DefaultGridModel implements GridModel
{
    protected EventListenerList listenerList = new EventListenerList();

    private final List<List<GridCellStyle>> mCells = new ArrayList<List<GridCellStyle>>();
    private final List<GridCellStyle> mBaseRows = new ArrayList<GridCellStyle>();
    private final List<GridCellStyle> mBaseColumns = new ArrayList<GridCellStyle>();
    private int mColumnCount;

    public DefaultGridModel(int rowCount, int columnCount)
    {
        // A negative column count becomes 0; a negative row count simply makes the loop below run
        // zero times.
        mColumnCount = Math.max(columnCount, 0);
        for (int i = 0; i < mColumnCount; i++)
            mBaseColumns.add(null);
        for (int r = 0; r < rowCount; r++)
        {
            mCells.add(newRow());
            mBaseRows.add(null);
        }
    }

    private List<GridCellStyle> newRow()
    {
        // nCopies gives a fixed-size list, so it is copied into an ArrayList that set, addAll and
        // subList().clear() can change; the width is read from mColumnCount at call time.
        return new ArrayList<GridCellStyle>(Collections.<GridCellStyle>nCopies(mColumnCount, null));
    }

    public int getRowCount()
    {
        return mCells.size();
    }

    public int getColumnCount()
    {
        return mColumnCount;
    }

    private boolean inRange(int row, int col)
    {
        return row >= 0 && row < mCells.size() && col >= 0 && col < mColumnCount;
    }

    public GridCellStyle getStyleAt(int row, int col)
    {
        // An index outside the grid gives null here, and the setter below ignores it without
        // firing an event.
        return inRange(row, col) ? mCells.get(row).get(col) : null;
    }

    public void setStyleAt(GridCellStyle style, int row, int col)
    {
        if (!inRange(row, col))
            return;
        mCells.get(row).set(col, style);
        fireGridChanged(new GridModelEvent(this, row, col, row, col, GridModelEvent.UPDATE));
    }

    public GridCellStyle getBaseRowStyle(int row)
    {
        return row >= 0 && row < mBaseRows.size() ? mBaseRows.get(row) : null;
    }

    public void setBaseRowStyle(GridCellStyle style, int row)
    {
        if (row < 0 || row >= mBaseRows.size())
            return;
        mBaseRows.set(row, style);
        // Column -1 tells listeners that the whole row's base style changed, not one cell.
        fireGridChanged(new GridModelEvent(this, row, -1, row, -1, GridModelEvent.UPDATE));
    }

    public GridCellStyle getBaseColumnStyle(int col)
    {
        return col >= 0 && col < mBaseColumns.size() ? mBaseColumns.get(col) : null;
    }

    public void setBaseColumnStyle(GridCellStyle style, int col)
    {
        if (col < 0 || col >= mBaseColumns.size())
            return;
        mBaseColumns.set(col, style);
        fireGridChanged(new GridModelEvent(this, -1, col, -1, col, GridModelEvent.UPDATE));
    }

    public void insertRows(int row, GridCellStyle[] baseRowData, GridCellStyle[] cellData)
    {
        // The number of new rows comes from baseRowData; cellData may be null (all new cells null)
        // or shorter than needed.
        int count = baseRowData.length;
        // The insert position is clamped to 0..rowCount, so a too-large index appends.
        row = Math.max(0, Math.min(row, mCells.size()));
        for (int i = 0; i < count; i++)
        {
            List<GridCellStyle> cells = newRow();
            // cellData is read row-major with mColumnCount values per row: with 3 columns and 5
            // values, the first new row takes values 0..2, the second takes 3..4 and its last cell
            // stays null.
            for (int k = 0; k < mColumnCount && cellData != null && i * mColumnCount + k < cellData.length; k++)
                cells.set(k, cellData[i * mColumnCount + k]);
            mCells.add(row + i, cells);
            mBaseRows.add(row + i, baseRowData[i]);
        }
        if (count > 0)
            fireGridChanged(new GridModelEvent(this, row, -1, row + count - 1, -1, GridModelEvent.INSERT));
    }

    public void removeRows(int row, int count)
    {
        // The range is cut at the end of the grid: with 6 rows, removeRows(4, 10) removes rows 4
        // and 5 and reports 4..5; a negative row or a count of 0 or less does nothing.
        int end = Math.min(row + count, mCells.size());
        if (row < 0 || end <= row)
            return;
        mCells.subList(row, end).clear();
        mBaseRows.subList(row, end).clear();
        fireGridChanged(new GridModelEvent(this, row, -1, end - 1, -1, GridModelEvent.DELETE));
    }

    public void moveRows(int from, int to, int dest)
    {
        if (from < 0 || to >= mCells.size() || from > to || dest < 0)
            return;
        // The block is copied before it is cleared, because the subList view would empty with it.
        List<List<GridCellStyle>> cells = new ArrayList<List<GridCellStyle>>(mCells.subList(from, to + 1));
        List<GridCellStyle> base = new ArrayList<GridCellStyle>(mBaseRows.subList(from, to + 1));
        mCells.subList(from, to + 1).clear();
        mBaseRows.subList(from, to + 1).clear();
        // dest is an index in the list after the block is taken out, clamped to its size.
        dest = Math.min(dest, mCells.size());
        mCells.addAll(dest, cells);
        mBaseRows.addAll(dest, base);
        // The event spans every row that may have changed: with 5 rows, moveRows(1, 2, 3) takes
        // rows 1..2 out, appends them at index 3, and reports rows min(1, 3) = 1 to max(2, 3 + 1)
        // = 4.
        int first = Math.min(from, dest);
        int last = Math.max(to, dest + to - from);
        fireGridChanged(new GridModelEvent(this, first, -1, last, -1, GridModelEvent.UPDATE));
    }

    public void insertColumns(int col, int count)
    {
        // The position is clamped before the count check, so a count of 0 or less fires nothing.
        col = Math.max(0, Math.min(col, mColumnCount));
        if (count <= 0)
            return;
        for (List<GridCellStyle> cells : mCells)
            cells.addAll(col, Collections.<GridCellStyle>nCopies(count, null));
        mBaseColumns.addAll(col, Collections.<GridCellStyle>nCopies(count, null));
        // Updated after the rows grow, so later calls to newRow build rows of the new width.
        mColumnCount += count;
        fireGridChanged(new GridModelEvent(this, -1, col, -1, col + count - 1, GridModelEvent.INSERT));
    }

    public void removeColumns(int col, int count)
    {
        // As with rows, the end is cut at the column count and an empty or negative range does
        // nothing.
        int end = Math.min(col + count, mColumnCount);
        if (col < 0 || end <= col)
            return;
        for (List<GridCellStyle> cells : mCells)
            cells.subList(col, end).clear();
        mBaseColumns.subList(col, end).clear();
        mColumnCount -= end - col;
        fireGridChanged(new GridModelEvent(this, -1, col, -1, end - 1, GridModelEvent.DELETE));
    }

    public void addGridModelListener(GridModelListener l)
    {
        listenerList.add(GridModelListener.class, l);
    }

    public void removeGridModelListener(GridModelListener l)
    {
        listenerList.remove(GridModelListener.class, l);
    }

    protected void fireGridChanged(GridModelEvent e)
    {
        Object[] listeners = listenerList.getListenerList();
        // The listener list holds class and listener pairs, walked from the end, so the listener
        // added last is told first.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == GridModelListener.class)
                ((GridModelListener) listeners[i + 1]).gridChanged(e);
        }
    }
}
