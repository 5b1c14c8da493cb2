package com.sap.guiservices.dataprovider;

import com.sap.platin.r3.dataprovider.GuiApiTableI;
import com.sap.platin.trace.T;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class DPBaseTable extends DPTableBase implements DPTableI {

    /**
     * This is the last administration slot handed out, -1 before the first. The first slot is
     * therefore 0, and slot numbers always equal positions in mAdm2IndUse.
     */
    private int		 mMaxRowAdm = -1;
    /**
     * Each slot holds an Integer[2] of {current row index, use count}. An index of 0 marks a
     * deleted or released row.
     */
    private Vector	 mAdm2IndUse = new Vector();
    /**
     * Maps a row index to its slot, so repeated getRow calls for one row share a single slot.
     */
    private Hashtable	 mIndex2Adm = new Hashtable();
    /**
     * Holds slots whose use count reached zero; makeRow hands these out again before adding new
     * ones.
     */
    private Vector	 mReUse = new Vector();
    private DPColumnI[]	 mColumns;

    protected boolean   mGeneric = false;
    private Hashtable	mGenericInfo;
    private int		mLogicalRowCount = 0;
    /**
     * Last logical row whose line info in mGenericInfo is complete. A later fetchGrid resumes
     * scanning after it.
     */
    private int		mLogicalMaxRow = 0; // Last fetched row


    public DPBaseTable(GuiApiTableI guiTable) {

	super(guiTable);

	// A table with exactly the columns (int, int, String) is treated as generic. Each physical
	// line is then one cell, given as logical row, logical column and value.
	if ((mColumnCount == 3) &&
	    (mColumnInfo[0].getType() == int.class) &&
	    (mColumnInfo[1].getType() == int.class) &&
	    (mColumnInfo[2].getType() == String.class)) {
	    mGeneric = true;
	    try {
		// Column 1 of the last physical line holds the logical row count. If it is missing or not
		// an Integer, the table is not generic.
		mLogicalRowCount = ((Integer) mGuiTable.getCellValue(mRowCount, 1)).intValue();
	    }
	    catch (Exception e) {
		// Corrupt generic table: no parameter cell
		mGeneric = false;
	    }
	}

	if (T.race("DPTAB")) {
	    T.race("DPTAB", "new DPBaseTable");
	}

    } // Constructor Table


    // ***** DPTableI interface implementation *****


    /**
     * Get a row
     * @param index the index of the row ( [1,z] )
     * @return DPRowI Row 'handle' or null on error.
     * A row with a certain index might be requested more than
     * once (prior to being finalized by the garbage collecter. If
     * handles have to be compared, use {@link #getRowIndex getRowIndex}.
     * @see #getRowIndex
     */

    public DPRowI getRow(int index) {
	if ((index < 1) || (index > mRowCount)) {
	    return null; // Row index out of range
	}

	Integer lIndex = new Integer(index);
	Integer lRowAdm = (Integer) mIndex2Adm.get(lIndex);

	// The row already has a slot, so its use count is bumped and another handle on the same slot
	// is returned. Finalizing one handle then does not release the row while others live.
	if (lRowAdm != null) {
	    int lAdm = lRowAdm.intValue();
	    Integer[] lIndUse = (Integer[]) mAdm2IndUse.elementAt(lAdm);
	    lIndUse[1] = new Integer(lIndUse[1].intValue()+1);
	    mAdm2IndUse.setElementAt(lIndUse, lAdm);
	    return (DPRowI) (new DPBaseRow(this, lAdm));
	}

	return makeRow(index);

    } // DPTableI.getRow


    /**
     * Get the index (row position) of a given row
     * @return int the row index (-1 if not valid)
     * @see #getRow
     */

    public int getRowIndex(DPRowI row) throws DPTableException {

	if (row.getTable() != this) {
	    throw new DPTableException(3); // Wrong table
	}

	int lAdm = ((DPBaseRow) row).getAdm();

	if (mAdm2IndUse.size() < lAdm) {
	    return (-1); // Something is wrong...
	}
	Integer[] lIndUse = (Integer[]) mAdm2IndUse.elementAt(lAdm);
	// Released slots (use count 0) and deleted rows (index 0) both report -1.
	if ((lIndUse[0].intValue() < 1) || (lIndUse[1].intValue() <= 0)) {
	    return (-1);
	}

	return (lIndUse[0].intValue());

    } // DPTableI.getRowIndex


    /**
     * Create a new row at a certain index
     * @param index the index where it will appear
     * @return DPRowI a handle to the new row.
     * May return null on error
     */

    public DPRowI newRow(int index) {

	int i=0;
	try {
	    i = createRow(index);
	}
	catch (IOException e) {
	    return(null);
	}

	return(makeRow(i));

    } // DPTableI.newRow


    /**
     * Copy the contents of one row to another.
     * Both rows must belong to this table.
     * @param fromRow the row to copy from
     * @param toRow the row to copy to
     */

    public void copyRowContents(DPRowI fromRow, DPRowI toRow)
	throws IOException, DPTableException {

	if ((toRow.getTable() != this) || (fromRow.getTable() != this) ) {
	    throw new DPTableException(3); // Bad Row
	}

	// Both handles are translated to their current row indices; a deleted row has index 0 here.
	copyRowContents(
	    ((Integer[]) mAdm2IndUse.elementAt(((DPBaseRow) fromRow).getAdm()))[0].intValue(),
	    ((Integer[]) mAdm2IndUse.elementAt(((DPBaseRow) toRow).getAdm()))[0].intValue()
	    );

    } // DPTableI.copyRowContents


    /**
     * Make a column.
     * @param index index of the column
     * @return DPColumnI a handle to the column
     */

    public DPColumnI getColumn(int index) {

	if ((index < 1) || (index > mColumnCount)) {
	    return (null);		// Column index out of range
	}

	// Column handles are made lazily and cached, so each index always yields the same object.
	if (mColumns == null) {
	    mColumns = new DPColumnI[mColumnCount];
	}

	if (mColumns[index - 1] != null) {
	    return (mColumns[index - 1]);
	}

	DPBaseColumn lColumn = new DPBaseColumn(this, mColumnInfo[index - 1]);
	mColumns[index - 1] = lColumn;
	return (lColumn);

    } // DPTableI.getColumn


    /**
     * Make a column. By name.
     * @param columnName name of the column
     * @return DPColumnI a handle to the column
     */

    public DPColumnI getColumn(String columnName) {
	return(getColumn(getColumnIndex(columnName)));
    } // DPTableI.getColumn



    // **** Get a rectangular range of cells ****

    /**
     * Make a range
     * @param rowFrom start row
     * @param rowTo end row
     * @return DPTableI a handle to the new table;
     */

    public DPTableI getRange(int rowFrom, int rowTo) {

	return(getRange(rowFrom, rowTo, 1, mColumnCount));

    } // DPTableI.getRange


    /**
     * Make a range
     * @param rowFrom start row
     * @param rowTo end row
     * @param columnFrom start column
     * @param columnTo end column
     * @return DPTableI a handle to the new table
     */

    public DPTableI getRange(int rowFrom, int rowTo, int columnFrom, int columnTo) {

	try {
	    return((DPTableI) new DPRange(this, rowFrom, rowTo, columnFrom, columnTo));
	}
	catch (DPTableException e) {
	    return(null);
	}

    } // DPTableI.getRange



    /**
     * Get a range as a two dimensional Object array
     * @param rowFrom start row
     * @param rowTo end row
     * @param columnFrom start column
     * @param columnTo end column
     * @return Object[][] an two dimensional array
     */


    public Object[][] getRangeAsArray(int rowFrom, int rowTo, int columnFrom, int columnTo) {

	if (!legalCoordinates(rowFrom, rowTo, columnFrom, columnTo)) {
	    return((Object[][]) null);
	}

	// Example: rows 3..5 with columns 2..4 give a 3 x 3 array whose [0][0] is cell (3, 2).
	int lRows = rowTo - rowFrom + 1;
	int lCols = columnTo - columnFrom + 1;

	Object[][] lObj = new Object[lRows][lCols];

	for (int i = rowFrom; i <= rowTo; i++) {
	    for (int j = columnFrom; j <= columnTo; j++) {
		lObj[i-rowFrom][j-columnFrom] = getCellValue(i, j);
	    } // end for j
	} // end for i

	return(lObj);

    } // DPTableI.getRangeAsArray


    /**
     * Get a range as a two dimensional Object array
     * @param rowFrom start row
     * @param rowTo end row
     * @return Object[][] an two dimensional array
     */

    public Object[][] getRangeAsArray(int rowFrom, int rowTo) {
	return(getRangeAsArray(rowFrom, rowTo, 1, mColumnCount));
    }


    // **** Generic tables ****

    /**
     * Is it a generic table
     * @return boolean whether the table is generic
     */

    public boolean isGeneric() {
	return(mGeneric);
    }


    /**
     * Fetch a string grid from generic table data
     * @param fromLogRow Starting logical (lines) row
     * @param maxLogRows Max # of logical rows
     * @param fromLogColumn Starting logical column
     * @param maxLogColumns Max # of logical columns
     * @return String[][] The grid
     */

    public String[][] fetchGrid(int fromLogRow, int maxLogRows,
       int fromLogColumn, int maxLogColumns) throws DPTableException {

	if (! mGeneric) {
	    throw new DPTableException(1); // Cannot do logical op on non generic table
	}

	// Only the starting row must lie within the logical row count. The row total is clamped below,
	// and the column window is not checked against the data.
	if ((fromLogRow > mLogicalRowCount) || (fromLogRow <= 0) || (fromLogColumn <= 0) || (maxLogRows <= 0) || (maxLogColumns <= 0)) {
	    return((String[][]) null); // Starting point is out of range
	}

	// Clamp to the rows that exist. For example, 10 logical rows with fromLogRow 8 and maxLogRows
	// 5 give 3 rows, 8..10.
	int lLogRows = (maxLogRows <= mLogicalRowCount - fromLogRow + 1)?
	    maxLogRows:
	    mLogicalRowCount - fromLogRow + 1;
	int lToLogRow = fromLogRow + lLogRows - 1; // Last row
	int lToLogCol = fromLogColumn + maxLogColumns - 1; // Last column

	String[][] lArray = new String[lLogRows][maxLogColumns];

	if (mGenericInfo == null) {
	    mGenericInfo =  new Hashtable();
	}

	// Resume after the last fully recorded logical row, at its first physical line plus its cell
	// count. A row starting at line 10 with 3 cells resumes at 13.
	int lStartRow = 1; // Starting at the beginning
	if (mLogicalMaxRow != 0) {
	    LogicalLine lMaxLogLine = (LogicalLine) mGenericInfo.get(new Integer(mLogicalMaxRow));
	    lStartRow = lMaxLogLine.mOriginalLine + lMaxLogLine.mColumnCount;
	}

	// Starting from the recorded maximum keeps the ascending-order check valid across calls.
	int lOldLogRow = mLogicalMaxRow;
	LogicalLine lLogLine = null;
	int lLogRow = 0;
	int lOldLogCol = 0;
	int lLogCol = 0;

	// First loop: build table of Logical lines
	for(int i = lStartRow; i <= mRowCount; i++) {
	    // Log row/col value kept by first column
	    if ((lLogRow = ((Integer) getCellValue(i, 1)).intValue()) != lOldLogRow) {
		// New row
		if (lLogRow < lOldLogRow) {
		    // Bad sorting! Abort!
		    mGeneric = false;
		    // Logical rows must ascend. A descending one switches generic mode off for good, so
		    // later calls throw at the top.
		    throw new DPTableException(1); // Sorting errors
		}
		if (lLogLine != null)	{
		    // Previous row
		    mGenericInfo.put(new Integer(lOldLogRow), lLogLine);
		    mLogicalMaxRow = lOldLogRow;
		}
		// Skipped logical rows get an empty line pointing at the physical line where the next row
		// starts.
		for (int lr = lOldLogRow + 1; lr < lLogRow; lr++) {
		    // Missing rows
		    mGenericInfo.put(new Integer(lr), new LogicalLine(0, 0, i));
		    mLogicalMaxRow = lr;
		} // Missing rows

		// The first row past the requested window is left unrecorded, so a later call scans it
		// again.
		if (lLogRow > lToLogRow) {
		    lLogLine = null;
		    break;
		}

		// New row LogicalLine object
		lLogLine = new LogicalLine(((Integer) getCellValue(i, 2)).intValue(), 0, i);
		lOldLogRow = lLogRow;
		lOldLogCol = 0;
	    }

	    lLogCol = ((Integer) getCellValue(i, 2)).intValue();
	    if (lLogCol <= lOldLogCol) {
		// Bad column sorting
		mGeneric = false;
		// Within one logical row, columns must strictly increase.
		throw new DPTableException(1); // Sorting errors
	    }
	    lLogLine.mColumnCount++;

	} // First loop (Logical lines)

	// The row reaching the table end is stored, but mLogicalMaxRow is not advanced to it, so a
	// later call rescans it.
	if (lLogLine != null) {
	    mGenericInfo.put(new Integer(lOldLogRow), lLogLine);
	}

	LogicalLine lFromLogLine = (LogicalLine) mGenericInfo.get(new Integer(fromLogRow));
	LogicalLine lToLogLine = (LogicalLine) mGenericInfo.get(new Integer(lToLogRow));

	lOldLogRow = fromLogRow;
	int lMaxLogCols = 0;
	lOldLogCol = fromLogColumn - 1;

	// Only the physical lines from the first cell of fromLogRow to the last cell of the window's
	// last row are scanned.
	for (int i = lFromLogLine.mOriginalLine; i < lToLogLine.mOriginalLine + lToLogLine.mColumnCount; i++) {
	    lLogRow = ((Integer) getCellValue(i, 1)).intValue();
	    lLogCol = ((Integer) getCellValue(i, 2)).intValue();

	    if (lLogRow != lOldLogRow) {

		// When leaving a logical row, pad its unfilled columns and any skipped rows with empty
		// strings.
		for (int lc = lOldLogCol + 1; lc <= lToLogCol; lc++) {
		    lArray[lOldLogRow - fromLogRow][lc - fromLogColumn] = "";
		}
		for (int lr = lOldLogRow + 1; lr < lLogRow; lr++) {
		    for (int j = 0; j < maxLogColumns; j++) {
			lArray[lr - fromLogRow][j] = "";
		    }
		} // Missing rows

		lOldLogRow = lLogRow;
		lOldLogCol = fromLogColumn - 1;
	    } // new log row

	    // Columns left of the window are skipped. The array column is the logical column minus
	    // fromLogColumn, so a window starting at 2 puts column 3 at index 1.
	    if (lLogCol >= fromLogColumn) {
		if (lLogCol - fromLogColumn < maxLogColumns) {

		    for (int lc = lOldLogCol + 1; lc < lLogCol; lc++) {
			lArray[lLogRow - fromLogRow][lc - fromLogColumn] = "";
		    }

		    lArray[lLogRow - fromLogRow][lLogCol - fromLogColumn] = (String) getCellValue(i, 3);

		    lOldLogCol = lLogCol;

		    if (lLogCol - fromLogColumn + 1 > lMaxLogCols) {
			lMaxLogCols = lLogCol - fromLogColumn + 1;
		    }

		}
		else {
		    // A cell beyond the window means the full requested width is kept.
		    lMaxLogCols = maxLogColumns;
		}
	    } // necessary log column

	} // for (int i =...)

	// Pad the last row reached and every window row after it.
	for (int lc = lOldLogCol + 1; lc <= lToLogCol; lc++) {
	    lArray[lLogRow - fromLogRow][lc - fromLogColumn] = "";
	}
	for (int lr = lLogRow + 1; lr <= lToLogRow; lr++) {
	    for (int j = 0; j < maxLogColumns; j++) {
		lArray[lr - fromLogRow][j] = "";
	    }
	} // Missing rows

	// If no cell fell in the column window, the result is null, not an empty grid.
	if (lMaxLogCols == 0) {
	    return ((String[][]) null);
	}

	// Trim columns to the widest one holding data. For example, maxLogColumns 5 with data only up
	// to the third window column gives width 3.
	if (lMaxLogCols < maxLogColumns) {
	    String[][] lArray2 = new String[lLogRows][lMaxLogCols];
	    for (int i = 0; i < lLogRows; i++) {
		System.arraycopy(lArray[i], 0, lArray2[i], 0, lMaxLogCols);
	    }

	    return(lArray2);
	}

	return(lArray);
    }


    /**
     * Appends a grid to an existing generic table
     * @param grid Two dim array (value matrix)
     */

    public void appendGrid(String[][] grid) throws DPTableException {

	if (! mGeneric) {
	    throw new DPTableException(1); // Cannot do logical op on non generic table
	}

	// Preserve #rows for remove in case of error

	int lRowCount = mRowCount;
	// New logical row numbers continue from column 1 of the last physical line.
	int lLogRow = ((Integer) getCellValue(mRowCount, 1)).intValue();

	try {

	    for (int i = 0; i < grid.length; i++) {

		++lLogRow;

		for (int j = 0; j < grid[i].length; j++) {

		    newRow(mRowCount + 1);
		    setCellValue(mRowCount, 1, new Integer(lLogRow));
		    setCellValue(mRowCount, 2, new Integer(j + 1));
		    setCellValue(mRowCount, 3, grid[i][j]);
		}
	    }
	    mLogicalRowCount = lLogRow;
	}
	catch (java.io.IOException e) {
	    // On I/O failure, delete rows down to the saved count, highest first so lower indices stay
	    // put. Delete errors are ignored, and DPTableException(2) reports the failure.
	    for (int i = mRowCount + 1; i > lRowCount; i--) {
		try {
		    deleteRow(i);
		}
		catch (IOException e1) {
		    // Ignore
		}
	    }
	    throw new DPTableException(2); // Compat table is corrupt
	}

    } // appendGrid



    // ******************************************
    // ***   Interface implementation ends ! ! ***
    // ******************************************


    /** Creates a row and its administration
     * @param index index of the new row
     */

    protected DPRowI makeRow(int index) {

	// A new handle starts with a use count of 1 for itself.
	Integer[] lIndUse= new Integer[2];
	lIndUse[0] = new Integer(index); // Index of row
	lIndUse[1] = new Integer(1);     // #Use count: 1

	int lRowAdm;

	// The oldest freed slot is reused before the vector grows.
	if (mReUse.size() > 0) {
	    lRowAdm = ((Integer) mReUse.firstElement()).intValue();
	    mReUse.removeElementAt(0); // Forget about that one...
	    mAdm2IndUse.setElementAt(lIndUse, lRowAdm);
	}
	else {
	    lRowAdm = ++mMaxRowAdm;
	    mAdm2IndUse.addElement(lIndUse);
	}

	// Mapping the row to its slot lets later getRow calls share it.
	mIndex2Adm.put(lIndUse[0], new Integer(lRowAdm));

	return (DPRowI) (new DPBaseRow(this, lRowAdm));
    } // Make row



    /** Notifies the table that a DPRow handle is finalized.
     * (Sent from DPRow to DPTable).
     */

    protected void notifyRowFinalize(DPRowI row) {

	int lAdm = ((DPBaseRow) row).getAdm();
	Integer[] lIndUse = (Integer[]) mAdm2IndUse.elementAt(lAdm);
	int lUse = lIndUse[1].intValue();
	// A count already at 0 is left unchanged.
	if (lUse > 0) {
	    lIndUse[1] = new Integer(--lUse);
	    // The last handle is gone: unmap the row, zero its index and queue the slot for reuse.
	    if (lUse == 0) {
		mIndex2Adm.remove(lIndUse[0]);
		lIndUse[0] = new Integer(0); // Nullify destination index
		mReUse.addElement(new Integer(lAdm));
	    }
	    mAdm2IndUse.setElementAt(lIndUse, lAdm);
	} // if Use

	// This is printed on every call, whatever the count.
	System.err.println("Finalize Row Adm " + lAdm);

    } // Notify Row Finalize



    /** Returns the use count of a unique row
     */

    protected int getUseCount(DPRowI row) throws DPTableException {

	if (row.getTable() != this) {
	    throw new DPTableException(3); // Wrong Table
	}
	int lAdm = ((DPBaseRow) row).getAdm();

	if (mAdm2IndUse.size() < lAdm) {
	    return (-1); // Weird...
	}
	Integer[] lIndUse = (Integer[]) mAdm2IndUse.elementAt(lAdm);
	// Released slots report -1, not 0.
	if (lIndUse[1].intValue() <= 0) {
	    return (-1); // Terminated
	}

	return (lIndUse[1].intValue());

    } // getUseCount





    /** isValidRow.
     * A row is valid while its administered index is at least 1.
     */

    protected boolean isValidRow(DPRowI row) throws DPTableException {

	if (row.getTable() != this) {
	    throw new DPTableException(3); // Wrong Table
	}
	int lAdm = ((DPBaseRow) row).getAdm();

	if (mAdm2IndUse.size() < lAdm) {
	    return (false); // Weird...
	}
	Integer[] lIndUse = (Integer[]) mAdm2IndUse.elementAt(lAdm);
	// Index 0 is set both on delete and on release, so either makes a row invalid.
	if (lIndUse[0].intValue() < 1) {
	    return (false); // Invalid
	}

	return (true);

    } // isValidRow



    /** A row was inserted at the given index.
     * Recalculate the 'row' administration
     * Passed up from TableBase
     */

    protected void rowInsert(int index) {
	// Every slot at or after the inserted index moves up by one, and the index map is rebuilt from
	// scratch. Slots whose resulting index is not positive stay out of the map.
	if (index <= mRowCount) {
	    // If table overflow, the '<' doesn't matter
	    mIndex2Adm.clear();
	    for (int adm = 0; adm < mAdm2IndUse.size(); adm++) {
		Integer[] lIndUse = (Integer[]) mAdm2IndUse.elementAt(adm);
		int lIndex = lIndUse[0].intValue();
		if (lIndex >= index) {
		    lIndUse[0] = new Integer(++lIndex);
		}
		if (lIndex > 0)	{
		    mIndex2Adm.put(lIndUse[0], new Integer(adm));
		}
	    } // for
	} // if index
    } // rowInsert





    /** Delete a row.
     * Also recalculate the 'row' administration
     * (called from TableBase)
     */

    protected void rowDelete(int index) {

	// Example: deleting row 3 moves a slot at 5 to 4 and sets a slot at 3 to 0, after which that
	// slot's handles are invalid.
	if (index <= mRowCount) {
	    // If table overflow, the '<' doesn't matter
	    mIndex2Adm.clear();
	    for (int adm = 0; adm < mAdm2IndUse.size(); adm++) {
		Integer[] lIndUse = (Integer[]) mAdm2IndUse.elementAt(adm);
		int lIndex = lIndUse[0].intValue();
		if (lIndex > index) {
		    lIndUse[0] = new Integer(--lIndex);
		    mAdm2IndUse.setElementAt(lIndUse, adm);
		}
		else if (lIndex == index) {
		    lIndUse[0] = new Integer(0); // The invalid index
		    mAdm2IndUse.setElementAt(lIndUse, adm);
		}
		if (lIndex > 0) {
		    mIndex2Adm.put(lIndUse[0], new Integer(adm));
		}
	    } // for
	} // if index
    } // rowDelete


    /**
     * For debug : watch finalization
     */

    protected void finalize() throws Throwable {
    	// This only traces when the FIN channel is on, then defers to the superclass.
    	if (T.race("FIN")){
	    T.race("FIN", "DPGuiRowSet.finalize");
    	}
    	super.finalize();
	}


    /**
     * Line info for one logical row of a generic table: its first logical column, its number of
     * cells, and the physical line of its first cell. Skipped rows have zero cells.
     */
    class LogicalLine {
	protected int mFirstColumn;
	protected int mColumnCount;
	protected int mOriginalLine;


	public LogicalLine(int firstColumn, int columnCount, int originalLine) {
	    mFirstColumn = firstColumn;
	    mColumnCount = columnCount;
	    mOriginalLine = originalLine;
	}
    }

}  // DPBaseTable
