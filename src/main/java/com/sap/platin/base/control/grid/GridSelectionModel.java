package com.sap.platin.base.control.grid;

/**
 * The selected cells of a grid, with the anchor (where a selection started) and the lead
 * (where it ends). The selection modes are those of javax.swing.ListSelectionModel.
 */
public interface GridSelectionModel
{
    public void addGridSelecitonListener(GridSelectionListener l);

    public void removeGridSelectionListener(GridSelectionListener l);

    /** Selects the cells of the rectangle of the two corners in addition. */
    public void addSelectionInterval(int row1, int col1, int row2, int col2);

    /** Deselects the cells of the rectangle of the two corners. */
    public void removeSelectionInterval(int row1, int col1, int row2, int col2);

    public void clearSelection();

    public boolean isSelectedIndex(int row, int col);

    public boolean isSelectionEmpty();

    public boolean isRowEmpty(int row);

    public boolean isRowEmpty(int row, int startIndex);

    public boolean isColumnEmpty(int col);

    public boolean isColumnEmpty(int col, int startIndex);

    public int getAnchorSelectionRowIndex();

    public int getAnchorSelecitonColIndex();

    public void setAnchorSelectionIndex(int anchorRowIndex, int anchorColIndex);

    public int getLeadSelectionRowIndex();

    public int getLeadSelectionColIndex();

    /** Puts anchor and lead on one cell. */
    public void setLeadAnchorIndex(int rowIndex, int colIndex);

    public boolean isLeadAnchorNotificationEnabled();

    public void setLeadAnchorNotificationEnabled(boolean flag);

    public int getMinSelectionRowIndex();

    public int getMaxSelectionRowIndex();

    public int getMinSelectionColIndex();

    public int getMaxSelectionColIndex();

    /** Returns the first selected row of the column, or -1. */
    public int getMinSelectionRowIndex(int col);

    /** Returns the first selected row of the column from startIndex on, or -1. */
    public int getMinSelectionRowIndex(int col, int startIndex);

    /** Returns the last selected row of the column, or -1. */
    public int getMaxSelectionRowIndex(int column);

    /** Returns the first selected column of the row, or -1. */
    public int getMinSelectionColIndex(int row);

    /** Returns the first selected column of the row from startIndex on, or -1. */
    public int getMinSelectionColIndex(int row, int startIndex);

    /** Returns the last selected column of the row, or -1. */
    public int getMaxSelectionColIndex(int row);

    public int[] getSelectedRowsInColumn(int col);

    public int getRowSelectionMode();

    public int getColumnSelectionMode();

    public void setColumnSelectionMode(int selectionMode);

    public boolean getValueIsAdjusting();

    /** Makes room for inserted rows: the selection moves with the rows. */
    public void insertRowIndexInterval(int index, int length, boolean before);

    /** Makes room for inserted columns: the selection moves with the columns. */
    public void insertColIndexInterval(int index, int length, boolean before);

    /** Drops the rows index0..index1 from the selection; the rows below move up. */
    public void removeRowIndexInterval(int index0, int index1);

    /** Drops the columns index0..index1 from the selection; the columns right of them move left. */
    public void removeColIndexInterval(int index0, int index1);

    /** Selects just the cells of the rectangle of the two corners. */
    public default void setSelectionInterval(int row1, int col1, int row2, int col2)
    {
        clearSelection();
        addSelectionInterval(row1, col1, row2, col2);
    }

    /** Moves the lead to the cell, the anchor stays. */
    public default void setLeadSelectionIndex(int row, int col)
    {
        int anchorRow = getAnchorSelectionRowIndex();
        int anchorCol = getAnchorSelecitonColIndex();
        setLeadAnchorIndex(row, col);
        setAnchorSelectionIndex(anchorRow, anchorCol);
    }

    /** Marks a series of changes; a model without it ignores the mark. */
    public default void setValueIsAdjusting(boolean adjusting)
    {
    }

    /** Sets the row selection mode; a model with a fixed mode ignores it. */
    public default void setRowSelectionMode(int selectionMode)
    {
    }
}
