/*
 * Holds a cell selection over rows and columns as an ordered list of rectangles, each marked as
 * added or removed; a cell is selected when the newest rectangle that contains it was added.
 * Queries scan cells only inside the bounds of the added rectangles and test each cell with
 * isSelectedIndex. Changes do not fire at once by themselves: each widens one pending changed
 * range, which is fired right away unless the value is adjusting, and setValueIsAdjusting(false)
 * fires what built up. The interval methods move anchor and lead without events, while the
 * explicit setters report the old and new cell as changes. Row and column inserts and removes
 * shift the stored rectangles, anchor and lead without firing.
 */
package com.sap.platin.base.control.grid;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.event.EventListenerList;

/**
 * The default GridSelectionModel. The selection is kept as the sequence of rectangles that
 * were added or removed; a cell is selected if the last rectangle holding it was added.
 */
public class DefaultGridSelectionModel implements GridSelectionModel
{
    /** An added or removed rectangle of cells. */
    private static class Area
    {
        int mRow1, mCol1, mRow2, mCol2;
        final boolean mAdded;

        Area(int row1, int col1, int row2, int col2, boolean added)
        {
            // Corners are sorted here, so Area(5, 2, 1, 4) covers rows 1..5 and columns 2..4;
            // contains is inclusive on both ends.
            mRow1 = Math.min(row1, row2);
            mRow2 = Math.max(row1, row2);
            mCol1 = Math.min(col1, col2);
            mCol2 = Math.max(col1, col2);
            mAdded = added;
        }

        boolean contains(int row, int col)
        {
            return row >= mRow1 && row <= mRow2 && col >= mCol1 && col <= mCol2;
        }
    }

    protected EventListenerList listenerList = new EventListenerList();

    private final List<Area> mAreas = new ArrayList<Area>();
    private int mRowSelectionMode = ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
    private int mColumnSelectionMode = ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
    /**
     * -1 means no anchor or lead.
     */
    private int mAnchorRow = -1, mAnchorCol = -1, mLeadRow = -1, mLeadCol = -1;
    private boolean mIsAdjusting = false;
    private boolean mLeadAnchorNotificationEnabled = true;

    // the cells changed while adjusting
    private int mFirstRow = Integer.MAX_VALUE, mFirstCol = Integer.MAX_VALUE, mLastRow = -1, mLastCol = -1;

    public void addGridSelecitonListener(GridSelectionListener l)
    {
        listenerList.add(GridSelectionListener.class, l);
    }

    public void removeGridSelectionListener(GridSelectionListener l)
    {
        listenerList.remove(GridSelectionListener.class, l);
    }

    private void changed(int row1, int col1, int row2, int col2)
    {
        // Widens the pending range: with adjusting on, changed(2, 3, 2, 3) then changed(5, 1, 6,
        // 1) leave rows 2..6 and columns 1..3 to be fired as one event.
        mFirstRow = Math.min(mFirstRow, Math.min(row1, row2));
        mFirstCol = Math.min(mFirstCol, Math.min(col1, col2));
        mLastRow = Math.max(mLastRow, Math.max(row1, row2));
        mLastCol = Math.max(mLastCol, Math.max(col1, col2));
        if (!mIsAdjusting)
            fireValueChanged(false);
    }

    protected void fireValueChanged(boolean isAdjusting)
    {
        // A last row and column of -1 mean nothing is pending, so no event goes out.
        if (mLastRow < 0 && mLastCol < 0)
            return;
        GridSelectionEvent e = new GridSelectionEvent(this, Math.max(mFirstRow, 0), Math.max(mFirstCol, 0),
                                                      mLastRow, mLastCol, isAdjusting);
        // The pending range is reset before listeners run, so changes they make start a new range.
        mFirstRow = mFirstCol = Integer.MAX_VALUE;
        mLastRow = mLastCol = -1;
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == GridSelectionListener.class)
                ((GridSelectionListener) listeners[i + 1]).valueChanged(e);
        }
    }

    public void addSelectionInterval(int row1, int col1, int row2, int col2)
    {
        // Any negative corner makes the call a no-op, with no change to the selection, lead or
        // anchor.
        if (row1 < 0 || col1 < 0 || row2 < 0 || col2 < 0)
            return;
        // In single selection (in either direction) the old selection is dropped and reported, and
        // only the cell at the second corner is added: addSelectionInterval(1, 1, 3, 4) selects
        // cell (3, 4) alone.
        if (mRowSelectionMode == ListSelectionModel.SINGLE_SELECTION || mColumnSelectionMode == ListSelectionModel.SINGLE_SELECTION)
        {
            int minRow = getMinSelectionRowIndex(), minCol = getMinSelectionColIndex();
            int maxRow = getMaxSelectionRowIndex(), maxCol = getMaxSelectionColIndex();
            clearSelectionQuietly();
            if (maxRow >= 0)
                changed(minRow, minCol, maxRow, maxCol);
            row1 = row2;
            col1 = col2;
        }
        else if ((mRowSelectionMode == ListSelectionModel.SINGLE_INTERVAL_SELECTION
                  && (Math.max(row1, row2) < getMinSelectionRowIndex() - 1 || Math.min(row1, row2) > getMaxSelectionRowIndex() + 1))
                 || (mColumnSelectionMode == ListSelectionModel.SINGLE_INTERVAL_SELECTION
                  && (Math.max(col1, col2) < getMinSelectionColIndex() - 1 || Math.min(col1, col2) > getMaxSelectionColIndex() + 1)))
        {
            // the new cells neither touch nor overlap the single interval: it is given up
            clearSelection();
        }
        // The new area is appended last, so it overrides every older rectangle for the cells it
        // covers.
        mAreas.add(new Area(row1, col1, row2, col2, true));
        // The first corner becomes the anchor and the second the lead, as passed, not sorted.
        setLeadAnchorQuietly(row1, col1, row2, col2);
        changed(row1, col1, row2, col2);
    }

    public void removeSelectionInterval(int row1, int col1, int row2, int col2)
    {
        if (row1 < 0 || col1 < 0 || row2 < 0 || col2 < 0)
            return;
        // A removed area is appended rather than cutting older ones, so the list grows with each
        // call until the selection is cleared.
        mAreas.add(new Area(row1, col1, row2, col2, false));
        setLeadAnchorQuietly(row1, col1, row2, col2);
        changed(row1, col1, row2, col2);
    }

    public void setSelectionInterval(int row1, int col1, int row2, int col2)
    {
        // The old extent is read before clearing, so listeners are told about the cells that lose
        // their selection as well as the new ones.
        int minRow = getMinSelectionRowIndex(), minCol = getMinSelectionColIndex();
        int maxRow = getMaxSelectionRowIndex(), maxCol = getMaxSelectionColIndex();
        clearSelectionQuietly();
        if (maxRow >= 0)
            changed(minRow, minCol, maxRow, maxCol);
        addSelectionInterval(row1, col1, row2, col2);
    }

    private void clearSelectionQuietly()
    {
        mAreas.clear();
    }

    public void clearSelection()
    {
        // Clearing an empty selection fires no event.
        if (isSelectionEmpty())
            return;
        int minRow = getMinSelectionRowIndex(), minCol = getMinSelectionColIndex();
        int maxRow = getMaxSelectionRowIndex(), maxCol = getMaxSelectionColIndex();
        clearSelectionQuietly();
        changed(minRow, minCol, maxRow, maxCol);
    }

    public boolean isSelectedIndex(int row, int col)
    {
        // Scanning from the newest area: after add(0, 0, 4, 4), remove(1, 1, 2, 2) and add(2, 2,
        // 2, 2), cell (2, 2) and cell (3, 3) are selected and cell (1, 1) is not.
        for (int i = mAreas.size() - 1; i >= 0; i--)
        {
            Area a = mAreas.get(i);
            if (a.contains(row, col))
                return a.mAdded;
        }
        return false;
    }

    // bounds of the added areas: the selected cells lie within
    private int bound(int which)
    {
        // which 0 and 2 give the least first row and column, 1 and 3 the greatest last row and
        // column, over added areas only, since removed areas can only shrink the selection; -1
        // means no added area. Added areas never have negative indices, so a result below 0 means
        // not yet set.
        int result = -1;
        for (Area a : mAreas)
        {
            if (!a.mAdded)
                continue;
            int v = which == 0 ? a.mRow1 : which == 1 ? a.mRow2 : which == 2 ? a.mCol1 : a.mCol2;
            if (result < 0 || ((which == 0 || which == 2) ? v < result : v > result))
                result = v;
        }
        return result;
    }

    public boolean isSelectionEmpty()
    {
        return getMinSelectionRowIndex() < 0;
    }

    public boolean isRowEmpty(int row)
    {
        return getMinSelectionColIndex(row) < 0;
    }

    public boolean isRowEmpty(int row, int startIndex)
    {
        return getMinSelectionColIndex(row, startIndex) < 0;
    }

    public boolean isColumnEmpty(int col)
    {
        return getMinSelectionRowIndex(col) < 0;
    }

    public boolean isColumnEmpty(int col, int startIndex)
    {
        return getMinSelectionRowIndex(col, startIndex) < 0;
    }

    public int getMinSelectionRowIndex()
    {
        // Each row in the bounds is tested column by column, so cost grows with rows, columns and
        // areas; with no added area last is -1 and the loop does not run.
        for (int r = Math.max(bound(0), 0), last = bound(1); r <= last; r++)
            if (getMinSelectionColIndex(r) >= 0)
                return r;
        return -1;
    }

    public int getMaxSelectionRowIndex()
    {
        for (int r = bound(1), first = Math.max(bound(0), 0); r >= first; r--)
            if (getMinSelectionColIndex(r) >= 0)
                return r;
        return -1;
    }

    public int getMinSelectionColIndex()
    {
        for (int c = Math.max(bound(2), 0), last = bound(3); c <= last; c++)
            if (getMinSelectionRowIndex(c) >= 0)
                return c;
        return -1;
    }

    public int getMaxSelectionColIndex()
    {
        for (int c = bound(3), first = Math.max(bound(2), 0); c >= first; c--)
            if (getMinSelectionRowIndex(c) >= 0)
                return c;
        return -1;
    }

    public int getMinSelectionRowIndex(int col)
    {
        return getMinSelectionRowIndex(col, 0);
    }

    public int getMinSelectionRowIndex(int col, int startIndex)
    {
        // Scanning starts at the later of startIndex and the lowest possible row.
        for (int r = Math.max(startIndex, Math.max(bound(0), 0)), last = bound(1); r <= last; r++)
            if (isSelectedIndex(r, col))
                return r;
        return -1;
    }

    public int getMaxSelectionRowIndex(int col)
    {
        for (int r = bound(1), first = Math.max(bound(0), 0); r >= first; r--)
            if (isSelectedIndex(r, col))
                return r;
        return -1;
    }

    public int getMinSelectionColIndex(int row)
    {
        return getMinSelectionColIndex(row, 0);
    }

    public int getMinSelectionColIndex(int row, int startIndex)
    {
        for (int c = Math.max(startIndex, Math.max(bound(2), 0)), last = bound(3); c <= last; c++)
            if (isSelectedIndex(row, c))
                return c;
        return -1;
    }

    public int getMaxSelectionColIndex(int row)
    {
        for (int c = bound(3), first = Math.max(bound(2), 0); c >= first; c--)
            if (isSelectedIndex(row, c))
                return c;
        return -1;
    }

    public int[] getSelectedRowsInColumn(int col)
    {
        List<Integer> rows = new ArrayList<Integer>();
        // Rows are collected in ascending order.
        for (int r = Math.max(bound(0), 0), last = bound(1); r <= last; r++)
            if (isSelectedIndex(r, col))
                rows.add(r);
        int[] result = new int[rows.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = rows.get(i);
        return result;
    }

    public int getAnchorSelectionRowIndex()
    {
        return mAnchorRow;
    }

    public int getAnchorSelecitonColIndex()
    {
        return mAnchorCol;
    }

    public void setAnchorSelectionIndex(int anchorRowIndex, int anchorColIndex)
    {
        // Only the anchor moves; the lead is left as it is.
        int oldRow = mAnchorRow, oldCol = mAnchorCol;
        mAnchorRow = anchorRowIndex;
        mAnchorCol = anchorColIndex;
        fireLeadAnchorChange(oldRow, oldCol, anchorRowIndex, anchorColIndex);
    }

    public int getLeadSelectionRowIndex()
    {
        return mLeadRow;
    }

    public int getLeadSelectionColIndex()
    {
        return mLeadCol;
    }

    public void setLeadSelectionIndex(int row, int col)
    {
        int oldRow = mLeadRow, oldCol = mLeadCol;
        mLeadRow = row;
        mLeadCol = col;
        fireLeadAnchorChange(oldRow, oldCol, row, col);
    }

    public void setLeadAnchorIndex(int rowIndex, int colIndex)
    {
        // Old values come from the lead alone, so the former anchor cell is not reported as
        // changed.
        int oldRow = mLeadRow, oldCol = mLeadCol;
        mAnchorRow = mLeadRow = rowIndex;
        mAnchorCol = mLeadCol = colIndex;
        fireLeadAnchorChange(oldRow, oldCol, rowIndex, colIndex);
    }

    private void setLeadAnchorQuietly(int anchorRow, int anchorCol, int leadRow, int leadCol)
    {
        mAnchorRow = anchorRow;
        mAnchorCol = anchorCol;
        mLeadRow = leadRow;
        mLeadCol = leadCol;
    }

    private void fireLeadAnchorChange(int oldRow, int oldCol, int newRow, int newCol)
    {
        // Nothing is reported while notification is off or when the cell stays the same; otherwise
        // the old and new cells are each reported as a one-cell change, skipping a cell with a
        // negative index.
        if (!mLeadAnchorNotificationEnabled || (oldRow == newRow && oldCol == newCol))
            return;
        if (oldRow >= 0 && oldCol >= 0)
            changed(oldRow, oldCol, oldRow, oldCol);
        if (newRow >= 0 && newCol >= 0)
            changed(newRow, newCol, newRow, newCol);
    }

    public boolean isLeadAnchorNotificationEnabled()
    {
        return mLeadAnchorNotificationEnabled;
    }

    public void setLeadAnchorNotificationEnabled(boolean flag)
    {
        mLeadAnchorNotificationEnabled = flag;
    }

    public int getRowSelectionMode()
    {
        return mRowSelectionMode;
    }

    public void setRowSelectionMode(int selectionMode)
    {
        // The mode is only stored; the current selection is not trimmed, and the mode takes effect
        // on the next addSelectionInterval.
        mRowSelectionMode = selectionMode;
    }

    public int getColumnSelectionMode()
    {
        return mColumnSelectionMode;
    }

    public void setColumnSelectionMode(int selectionMode)
    {
        mColumnSelectionMode = selectionMode;
    }

    public boolean getValueIsAdjusting()
    {
        return mIsAdjusting;
    }

    public void setValueIsAdjusting(boolean adjusting)
    {
        if (mIsAdjusting == adjusting)
            return;
        // Turning adjusting off fires everything that built up as one non-adjusting event; turning
        // it on fires nothing.
        mIsAdjusting = adjusting;
        if (!adjusting)
            fireValueChanged(false);
    }

    public void insertRowIndexInterval(int index, int length, boolean before)
    {
        // Rows from index at onward move down: with index 3, length 2 and before false, at is 4,
        // so an area over rows 2..5 becomes 2..7 and grows over the new rows, since each corner is
        // shifted on its own.
        int at = before ? index : index + 1;
        for (Area a : mAreas)
        {
            if (a.mRow1 >= at)
                a.mRow1 += length;
            if (a.mRow2 >= at)
                a.mRow2 += length;
        }
        if (mAnchorRow >= at)
            mAnchorRow += length;
        if (mLeadRow >= at)
            mLeadRow += length;
    }

    public void insertColIndexInterval(int index, int length, boolean before)
    {
        int at = before ? index : index + 1;
        for (Area a : mAreas)
        {
            if (a.mCol1 >= at)
                a.mCol1 += length;
            if (a.mCol2 >= at)
                a.mCol2 += length;
        }
        if (mAnchorCol >= at)
            mAnchorCol += length;
        if (mLeadCol >= at)
            mLeadCol += length;
    }

    /**
     * Maps an index across a removed range: with i0 2 and i1 4, 6 becomes 3, 3 becomes 2 and 1
     * stays 1.
     */
    private static int removed(int v, int i0, int i1)
    {
        if (v > i1)
            return v - (i1 - i0 + 1);
        return v >= i0 ? i0 : v;
    }

    public void removeRowIndexInterval(int index0, int index1)
    {
        int i0 = Math.min(index0, index1), i1 = Math.max(index0, index1);
        List<Area> keep = new ArrayList<Area>();
        for (Area a : mAreas)
        {
            // Areas lying wholly inside the removed rows are dropped.
            if (a.mRow1 >= i0 && a.mRow2 <= i1)
                continue;
            // Corners inside the range first move just outside it: removing rows 2..4 turns an
            // area over rows 3..7 into 2..4, one over 0..3 into 0..1, and one over 1..6 into 1..3.
            int r1 = a.mRow1 >= i0 && a.mRow1 <= i1 ? i1 + 1 : a.mRow1;
            int r2 = a.mRow2 >= i0 && a.mRow2 <= i1 ? i0 - 1 : a.mRow2;
            a.mRow1 = removed(r1, i0, i1);
            a.mRow2 = removed(r2, i0, i1);
            keep.add(a);
        }
        mAreas.clear();
        mAreas.addAll(keep);
        // An anchor or lead inside the removed rows moves to the first row after the cut.
        mAnchorRow = removed(mAnchorRow, i0, i1);
        mLeadRow = removed(mLeadRow, i0, i1);
    }

    public void removeColIndexInterval(int index0, int index1)
    {
        int i0 = Math.min(index0, index1), i1 = Math.max(index0, index1);
        List<Area> keep = new ArrayList<Area>();
        for (Area a : mAreas)
        {
            // Columns are handled in the same way as rows above.
            if (a.mCol1 >= i0 && a.mCol2 <= i1)
                continue;
            int c1 = a.mCol1 >= i0 && a.mCol1 <= i1 ? i1 + 1 : a.mCol1;
            int c2 = a.mCol2 >= i0 && a.mCol2 <= i1 ? i0 - 1 : a.mCol2;
            a.mCol1 = removed(c1, i0, i1);
            a.mCol2 = removed(c2, i0, i1);
            keep.add(a);
        }
        mAreas.clear();
        mAreas.addAll(keep);
        mAnchorCol = removed(mAnchorCol, i0, i1);
        mLeadCol = removed(mLeadCol, i0, i1);
    }
}
