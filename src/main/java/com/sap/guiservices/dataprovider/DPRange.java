/*
 * Maps indices of a range to the underlying table by adding fixed offsets after a bounds check:
 * reads outside the range give null or -1, and writes outside it throw. The offsets are fixed at
 * construction, and only the row count changes, growing when newRow succeeds.
 */
package com.sap.guiservices.dataprovider;

import java.io.IOException;

/**
 * A rectangular part of a DPBaseTable seen as a table of its own: row 1 and column 1 of the range
 * are the table's rowFrom and columnFrom. Reads and writes go to the table; rows are the table's
 * row handles.
 */
public class DPRange implements DPTableI {

    private DPBaseTable mTable;
    private int         mRowOffset;
    private int         mColumnOffset;
    private int         mRowCount;
    private int         mColumnCount;

    /** @exception DPTableException if the range does not lie in the table */
    public DPRange(DPBaseTable table, int rowFrom, int rowTo, int columnFrom, int columnTo)
	throws DPTableException {
	if (!table.legalCoordinates(rowFrom, rowTo, columnFrom, columnTo)) {
	    throw new DPTableException(DPTableException.WrongTable);
	}
	mTable = table;
	// Offsets are one less than the first table index, so range index 1 lands on rowFrom: rowFrom
	// 3 gives offset 2, and range row 1 maps to table row 3.
	mRowOffset = rowFrom - 1;
	mColumnOffset = columnFrom - 1;
	// Counts are inclusive: rows 3 to 5 give 3 rows.
	mRowCount = rowTo - rowFrom + 1;
	mColumnCount = columnTo - columnFrom + 1;
    }

    private boolean isRow(int rowIndex) {
	return (rowIndex >= 1) && (rowIndex <= mRowCount);
    }

    private boolean isColumn(int columnIndex) {
	return (columnIndex >= 1) && (columnIndex <= mColumnCount);
    }

    public int getRowCount() {
	return(mRowCount);
    }

    public int getColumnCount() {
	return(mColumnCount);
    }

    public String getColumnName(int columnIndex) {
	return isColumn(columnIndex) ? mTable.getColumnName(columnIndex + mColumnOffset) : null;
    }

    public int getColumnIndex(String columnName) {
	// A name the table does not know, or a column outside the range, both end as -1. Example:
	// table index 4 with column offset 2 gives range column 2.
	int lIndex = mTable.getColumnIndex(columnName) - mColumnOffset;
	return isColumn(lIndex) ? lIndex : -1;
    }

    public DPColumnInfo getColumnInfo(int columnIndex) {
	return isColumn(columnIndex) ? mTable.getColumnInfo(columnIndex + mColumnOffset) : null;
    }

    public Object getCellValue(int rowIndex, int columnIndex) {
	if (!isRow(rowIndex) || !isColumn(columnIndex)) {
	    return(null);
	}
	return(mTable.getCellValue(rowIndex + mRowOffset, columnIndex + mColumnOffset));
    }

    public Object getCellValue(int rowIndex, String columnName) {
	return(getCellValue(rowIndex, getColumnIndex(columnName)));
    }

    public void setCellValue(int rowIndex, int columnIndex, Object value) throws IOException {
	if (!isRow(rowIndex) || !isColumn(columnIndex)) {
	    throw new IOException("Cell (" + rowIndex + ", " + columnIndex + ") is not in the range");
	}
	mTable.setCellValue(rowIndex + mRowOffset, columnIndex + mColumnOffset, value);
    }

    public void setCellValue(int rowIndex, String columnName, Object value) throws IOException {
	setCellValue(rowIndex, getColumnIndex(columnName), value);
    }

    public DPRowI getRow(int index) {
	return isRow(index) ? mTable.getRow(index + mRowOffset) : null;
    }

    public int getRowIndex(DPRowI row) throws DPTableException {
	int lIndex = mTable.getRowIndex(row);
	// A row before the range gives an index below 1 and one after it an index above the count.
	// Both map to -1, as does a row the table does not report with an index above 0.
	return (lIndex > 0 && isRow(lIndex - mRowOffset)) ? lIndex - mRowOffset : -1;
    }

    public DPRowI newRow(int index) {
	// One past the last row is allowed and appends after the range's last row: with 3 rows at
	// offset 2, index 4 becomes table row 6.
	if (index < 1 || index > mRowCount + 1) {
	    return(null);
	}
	DPRowI lRow = mTable.newRow(index + mRowOffset);
	if (lRow != null) {
	    // Counts the row only when the table made it, so later range indices stay in step with the
	    // table.
	    mRowCount++;
	}
	return(lRow);
    }

    public void copyRowContents(DPRowI fromRow, DPRowI toRow) throws IOException, DPTableException {
	// Both rows must lie inside this range, not merely in the table.
	if (getRowIndex(fromRow) < 1 || getRowIndex(toRow) < 1) {
	    throw new DPTableException(DPTableException.WrongTable);
	}
	mTable.copyRowContents(fromRow, toRow);
    }

    public DPColumnI getColumn(int index) {
	return isColumn(index) ? mTable.getColumn(index + mColumnOffset) : null;
    }

    public DPColumnI getColumn(String columnName) {
	return(getColumn(getColumnIndex(columnName)));
    }

    /**
     * Keeps every column of this range.
     */
    public DPTableI getRange(int rowFrom, int rowTo) {
	return(getRange(rowFrom, rowTo, 1, mColumnCount));
    }

    public DPTableI getRange(int rowFrom, int rowTo, int columnFrom, int columnTo) {
	// Bounds are checked against this range, then the request goes to the table with both offsets
	// added.
	if (!isRow(rowFrom) || !isRow(rowTo) || !isColumn(columnFrom) || !isColumn(columnTo)) {
	    return(null);
	}
	return(mTable.getRange(rowFrom + mRowOffset, rowTo + mRowOffset,
			       columnFrom + mColumnOffset, columnTo + mColumnOffset));
    }

    public Object[][] getRangeAsArray(int rowFrom, int rowTo) {
	return(getRangeAsArray(rowFrom, rowTo, 1, mColumnCount));
    }

    public Object[][] getRangeAsArray(int rowFrom, int rowTo, int columnFrom, int columnTo) {
	if (!isRow(rowFrom) || !isRow(rowTo) || !isColumn(columnFrom) || !isColumn(columnTo)) {
	    return(null);
	}
	return(mTable.getRangeAsArray(rowFrom + mRowOffset, rowTo + mRowOffset,
				      columnFrom + mColumnOffset, columnTo + mColumnOffset));
    }
}
