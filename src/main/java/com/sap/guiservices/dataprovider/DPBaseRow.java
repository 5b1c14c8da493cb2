package com.sap.guiservices.dataprovider;

import java.io.IOException;

/**
 * A row handle holds no data, only its table and an administration slot number. The table maps
 * that slot to the row's current index, so the handle follows its row when rows above it are
 * inserted or deleted.
 */
public class DPBaseRow implements DPRowI {

    private DPTableI mTable;
    private int mColumnCount;
    private int mRowAdm;

    public DPBaseRow(DPTableI table, int rowAdm) {
	mTable = table;
	mRowAdm = rowAdm;
	// The column count is cached once here. asArray and the bounds check in getColumnType use this
	// copy, not the table's current count.
	mColumnCount = mTable.getColumnCount();
    }


    /**
     * Get the table this row belongs to
     * @return DPTableI the table
     */

    public DPTableI getTable() {
	return(mTable);
    }


    /**
     * Get the index (row position)
     * @return int the row index (-1 if not valid)
     * @see #getIndex(DPTableI)
     */

    public int getIndex() {

	return(getIndex(mTable));

    } // DPRowI.getIndex


    /**
     * Get the index (row position)
     * @return int the row index (-1 if not valid)
     */

    public int getIndex(DPTableI table) {

	// The table reports a foreign or unknown row with DPTableException, which becomes -1 here.
	try {
	    return(table.getRowIndex(this));
	}
	catch (DPTableException e) {
	    return(-1);
	}

    } // DPRowI.getIndex


    /**
     * Check if this row is still valid. Might possibly become
     * invalid if table rows are deleted.
     * @return boolean whether this row is valid
     */

    public boolean isValid() {
	try {
	    // The table must be a DPBaseTable. Only DPTableException is turned into false, so other
	    // failures still propagate to the caller.
	    return(((DPBaseTable) mTable).isValidRow(this));
	}
	catch (DPTableException e) {
	    return(false);
	}

    } // DPRowI.isValid



    /**
     * Get the number of columns
     * @return int the number of columns
     */

    public int getColumnCount() {
	return(mTable.getColumnCount());
    }


    /**
     * Get the name of a column
     * @param columnIndex the index of the column
     * @return String the name of the column
     */

    public String	getColumnName(int columnIndex) {
	return(mTable.getColumnName(columnIndex));
    }


    /**
     * Get the index of a column
     * @param columnName the name of the column
     * @return int the index of the column
     */

    public int getColumnIndex(String columnName) {
	return(mTable.getColumnIndex(columnName));
    }


    /**
     * Get the java type of a (simple) column
     * @param columnIndex the index of the column
     * @return Class the java type of the column (null on error)
     */

    public Class getColumnType(int columnIndex) {

	// Column indices are 1-based and anything outside 1..count gives null.
	if ((columnIndex < 1) || (columnIndex > mColumnCount)) {
	    return(null);
	}
	return(mTable.getColumnInfo(columnIndex).getType());

    }


    /**
     * Get the java type of a (simple) column
     * @param columnName the name of the column
     * @return Class the java type of the column (null on error)
     */

    public Class getColumnType(String columnName) {
	return(getColumnType(getColumnIndex(columnName)));
    }


    /**
     * Get the value of a cell
     * @param columnIndex the index of the column of the cell
     * @return Object the value of the cell
     */

    public Object getCellValue(int columnIndex) {

	// The row index is resolved on every call, so a handle always reads the row at its current
	// position.
	return(mTable.getCellValue(getIndex(), columnIndex));

    } // DPRowI.getCellValue



    /**
     * Get the value of a cell
     * @param columnName the name of the column of the cell
     * @return Object the value of the cell
     */

    public Object getCellValue(String columnName) {

	return(mTable.getCellValue(getIndex(), columnName));

    } // DPRowI.getCellValue



    /**
     * Set the value of a cell
     * @param columnIndex the index of the column of the cell
     * @param theValue the value to set the cell to (Data)
     */

    public void setCellValue(int columnIndex, Object theValue) throws IOException {

	mTable.setCellValue(getIndex(), columnIndex, theValue);

    } // DPRowI.setCellValue



    /**
     * Set the value of a cell
     * @param columnName the name of the column of the cell
     * @param theValue the value to set the cell to (Data)
     */

    public void setCellValue(String columnName, Object theValue) throws IOException {

	mTable.setCellValue(getIndex(), columnName, theValue);

    } // DPRowI.setCellValue



    /**
     * Get all the values of a row
     * @return Object[] array of all the values of the row
     */

    public Object[] asArray() {

	Object[] lObj = new Object[mColumnCount];

	// Columns 1..n fill array slots 0..n-1.
	for (int j = 1; j <= mColumnCount; j++) {
	    lObj[j-1] = getCellValue(j);
	} // end for

	return(lObj);

    } // DPRowI.asArray


    /********************* Protected and Private stuff **************************/


    protected int getUseCount() {
	try {
	    // Any failure, including a table that is not a DPBaseTable, yields -1.
	    return(((DPBaseTable) mTable).getUseCount(this));
	}
	catch (Exception e) {
	    return(-1);
	}
    }


    protected int getAdm() {
	return(mRowAdm);
    }

    /**
     * Each handle counts as one use of its slot. Finalizing it lets the table decrement that count
     * and free the slot when it reaches zero.
     */
    protected void finalize() {
	((DPBaseTable) mTable).notifyRowFinalize(this);
    }

} // DPBaseRow
