package com.sap.guiservices.dataprovider;

import com.sap.platin.r3.dataprovider.ENUM_RS_FIELDTYPE;
import com.sap.platin.r3.dataprovider.GuiApiTableChangeEvent;
import com.sap.platin.r3.dataprovider.GuiApiTableChangeListener;
import com.sap.platin.r3.dataprovider.GuiApiTableI;
import com.sap.platin.r3.dataprovider.RS_FIELDINFO;
import com.sap.platin.r3.dataprovider.RS_METADATA;

import java.io.IOException;
import java.util.Vector;

/** This class is a simple in-memory implementation of the GuiApiTableI interface.
 * It represents a table of cell values, whose string columns have a
 * constant maximum length defined in the constructor.
 * The table can be read and changed, but the changes are not
 * permanent, they only live in this object.*/
public class DPGuiApiTableBase implements GuiApiTableI {
	/**
	 * columnCount starts at 1 and init only ever raises it, so a table built from zero rows or
	 * from empty rows still reports one column.
	 */
	protected int rowCount = 0, columnCount = 1;
	/**
	 * Stays null when a constructor gets a null array, because init returns before allocating.
	 * Outside callers index it 1-based, so cell (r, c) lives at mArray[r-1][c-1].
	 */
	protected Object mArray[][] = null;
	protected RS_METADATA mMeta = null;
	protected int mOffset = 0;
	protected Vector mListeners = new java.util.Vector();

	/** Creates a new <TT>DPGuiApiTableBase</TT>, fills it with
	 * the data provided and sets the maximum length of the strings in each column.
	 * If the table is not rectangular, it is filled up with blanks (after that
	 * potentially shortening the strings).*/
	public DPGuiApiTableBase(String data[][], int[] lengths) {
		init(data, lengths);
	} // Constructor

	public DPGuiApiTableBase(Object data[][], int[] lengths) {
		init(data, lengths);
	} // Constructor


	/** Constructor to get a table that is shaped exactly like
	 * the array provided and has strings exactly as long as the
	 * longest one that appears in that column.*/
	public DPGuiApiTableBase(String data[][]) {
		init(data);
	} // 2-dimensional constructor

	/**
	 * Each element becomes one row of a single-column table.
	 */
	public DPGuiApiTableBase(String data[]) {
	    String d[][] = new String[data.length][1];
	    for (int i = 0; i < data.length; i++) {
	        d[i][0]=data[i];
	    }
		init(d);
	} // 1-dimensional constructor

	/** Creates a new one dimensional <TT>DPGuiApiTableBase</TT>, fills it with
	 * the data provided and sets the maximum length of the strings to the one
	 * provided as second parameter.*/
	public DPGuiApiTableBase(String data[], int length) {
		String d[][] = new String[data.length][1];
		for (int i = 0; i < data.length; i++) {
			d[i][0]=data[i];
		}
		int len[]={length};
		init(d, len);
	} // 1-dimensional constructor


	/**
	 * len needs at least columnCount entries. Rows shorter than the widest row are padded with "",
	 * and strings longer than their column are cut to that length.
	 */
	private void init(String data[][],  int len[]) {
		int i, j;
		if (data==null)
			return;
		rowCount=data.length;
		for (i=0; i<rowCount; i++) {
			if (columnCount<data[i].length) {
				columnCount = data[i].length;
			}
		}
		mArray = new Object[rowCount][columnCount];
		for (i=0; i<rowCount; i++) {
			for (j=0; j<columnCount; j++) {
				if (j < data[i].length) {
					mArray[i][j] = data[i][j];
				}
				else {
					mArray[i][j] = "";
				}
				// A zero length is raised to 1 and written back into the caller's array, so the
				// metadata below never declares an empty field.
				if (0==len[j]) {
					len[j]=1;
				}
				if (((String)mArray[i][j]).length() > len[j]) {
					mArray[i][j] = ((String)mArray[i][j]).substring(0, len[j]);
				}
			}
		}
		RS_FIELDINFO fi[] = new RS_FIELDINFO[columnCount];
		String l[] = new String[columnCount];
		int f[] = new int[columnCount];
		// Fields are laid end to end. Lengths {3, 5, 2} give offsets 0, 3 and 8.
		int offset=0;
		for (j=0; j<columnCount; j++) {
			// Every column gets type value 9, which DPTableInfo maps to String. Names run F1, F2,
			// ... and labels L1, L2, ...
			fi[j] = new RS_FIELDINFO(ENUM_RS_FIELDTYPE.from_int(9), "F"+(j+1), offset, len[j], 0);
			l[j] = "L"+(j+1);
			f[j] = 0;
			offset += len[j];
		}
		mMeta = new RS_METADATA(columnCount, rowCount, "Testtable", fi, l, f);
	}

	private void init(Object data[][],  int len[]) {
		int i, j;
		if (data==null)
			return;
		rowCount=data.length;
		for (i=0; i<rowCount; i++) {
			if (columnCount<data[i].length) {
				columnCount = data[i].length;
			}
		}
		mArray = new Object[rowCount][columnCount];
		for (i=0; i<rowCount; i++) {
			for (j=0; j<columnCount; j++) {
				if (j < data[i].length) {
					mArray[i][j] = data[i][j];
				}
				else {
					mArray[i][j] = "";
				}
				if (0==len[j]) {
					len[j]=1;
				}
				// Only String cells are cut to the column length; other objects are stored as
				// given.
				if ((mArray[i][j] instanceof String) && ((String)mArray[i][j]).length() > len[j]) {
					mArray[i][j] = ((String)mArray[i][j]).substring(0, len[j]);
				}
			}
		}
		RS_FIELDINFO fi[] = new RS_FIELDINFO[columnCount];
		String l[] = new String[columnCount];
		int f[] = new int[columnCount];
		int offset=0;
		for (j=0; j<columnCount; j++) {
			fi[j] = new RS_FIELDINFO(ENUM_RS_FIELDTYPE.from_int(9), "F"+(j+1), offset, len[j], 0);
			l[j] = "L"+(j+1);
			f[j] = 0;
			offset += len[j];
		}
		mMeta = new RS_METADATA(columnCount, rowCount, "Testtable", fi, l, f);
	}

	/**
	 * Each column gets the length of its longest string, with a minimum of 1. A column holding
	 * "ab" and "abcd" gets length 4.
	 */
	private void init(String data[][]) {
		int i, j;
		if (data==null)
			return;
		rowCount=data.length;
		for (i=0; i<rowCount; i++) {
			if (columnCount<data[i].length) {
				columnCount = data[i].length;
			}
		}
		int len[] = new int[columnCount];
		for (j=0; j<columnCount; j++) {
			len[j]=1;
		}
		for (i = 0; i < data.length; i++) {
			for (j=0; j<data[i].length; j++) {
				if (data[i][j].length () > len[j])
					len[j] = data[i][j].length ();
			}
		}
		init(data,len);
	}

/** Returns the <tt>RS_METADATA</tt> for the "Table".*/
	public RS_METADATA getMetaData() {
		return mMeta;
	}

	public String getMimeType() {
		return null;
	}

	/** Inserts an empty row at the 1-based index provided. An argument which is
	 * bigger than the current number of rows appends the row at the end.*/
	public synchronized void newRow(int after) throws IOException {
		Object a[][] = mArray;
		if (after<1)
			throw new IOException();
		// The count is raised before the clamp, so "after" is compared with the new size. With 3
		// rows, any after >= 4 appends as row 4.
		rowCount++;
		mArray = new Object[rowCount][columnCount];
		int i, j;
		if (after>=rowCount) {
			after = rowCount;    // Insert row after last one.
		}
		// Copy all rows up to insertion point
		for (i=0; i<after-1; i++) {
			for (j=0; j<columnCount; j++) {
				mArray[i][j] = a[i][j];
			}
		}
		// Fill blank row.
		for (j=0; j<columnCount; j++) {
			mArray[after - 1][j] = "";
		}
		// Copy rest.
		for (i=after; i<rowCount; i++) {
			for (j=0; j<columnCount; j++) {
				mArray[i][j] = a[i-1][j];
			}
		}
		fireRowInsert(after);
	}

	/** Deletes one row.*/
	public synchronized void deleteRow(int at) throws IOException {
		// at is 1-based, and rows below it move up by one.
		Object a[][] = mArray;
		if (at<1 || at>rowCount)
			throw new IOException();
		mArray = new Object[rowCount-1][columnCount];
		int i,j;
		// Copy all rows up to deletion point
		for (i=0; i<at-1; i++) {
			for (j=0; j<columnCount; j++) {
				mArray[i][j] = a[i][j];
			}
		}
		// Copy rest.
		for (i=at; i<rowCount; i++) {
			for (j=0; j<columnCount; j++) {
				mArray[i-1][j] = a[i][j];
			}
		}
		// Decremented only after copying, because the loop above runs over the old row count.
		rowCount--;
		fireRowDelete(at);
	}

	/** Copies the contents of one row to another one.*/
	public synchronized void copyRowContents(int from, int to) throws IOException {
	if (from>rowCount || to>rowCount)
		throw new IOException();
		// Copies references cell by cell, so both rows then hold the same cell objects.
		for (int j=0; j<columnCount; j++) {
			mArray[to-1][j] = mArray[from-1][j];
		}
		fireRowCopy(from, to);
	}

	/** Does nothing in this class.*/
	public void updateRow(int rowNo) throws IOException {
		return;
	}

	public byte[] getBytes(int rowNo) throws IOException {
		return null;
	}

	public void setFetchSize(int rowCount) {
	}

	public int getFetchSize() {
		return -1;
	}

	/** Gets a cell out of the table.*/
	public synchronized Object getCellValue(int rowNo, int columnNo) {
		// Out-of-range coordinates return null here, whereas setCellValue throws IOException.
		if (rowNo<1 || rowNo>rowCount || columnNo<1 || columnNo>columnCount) {
			return null;
		}
		return mArray[rowNo - 1][columnNo - 1];
	}

	/** Changes one cell of the table to a new value; strings are truncated to the column length.*/
	public synchronized void setCellValue(int rowNo, int columnNo, Object s) throws IOException {
		if (rowNo<1 || rowNo>rowCount || columnNo<1 || columnNo>columnCount) {
			throw new IOException();
		}
		if (s instanceof String) {
			String lStr = s.toString();
			
			// Uses the field length stored in the metadata, so a later set truncates exactly as
			// construction did.
			if (lStr.length() > mMeta.mSeqColumnType[columnNo-1].mFieldLength)
				lStr = lStr.substring(0, mMeta.mSeqColumnType[columnNo-1].mFieldLength); // truncate string
			Object lOldValue = mArray[rowNo-1][columnNo-1];
			mArray[rowNo-1][columnNo-1] = lStr;
			fireCellChange(rowNo, columnNo, lOldValue, lStr);
		}
		else {
			Object lOldValue = mArray[rowNo-1][columnNo-1];
			mArray[rowNo-1][columnNo-1] = s;
			fireCellChange(rowNo, columnNo, lOldValue, s);
		}
	}

	public void addGuiApiTableChangeListener(GuiApiTableChangeListener l) {
		mListeners.addElement(l);
	}

	public void removeGuiApiTableChangeListener(GuiApiTableChangeListener l) {
		mListeners.removeElement(l);
	}

	private void fireCellChange(int rowIndex, int columnIndex, Object oldValue, Object newValue) {
		// Event kinds 1 to 4 (cell, insert, delete, copy) are the numbers DPTableBase switches on.
		// Row events pass -1 as the second index, except a copy, which passes the target row.
		fireTableChange(new GuiApiTableChangeEvent(this, 1, rowIndex, columnIndex, oldValue, newValue));
	}

	private void fireRowInsert(int rowIndex) {
		fireTableChange(new GuiApiTableChangeEvent(this, 2, rowIndex, -1, null, null));
	}

	private void fireRowDelete(int rowIndex) {
		fireTableChange(new GuiApiTableChangeEvent(this, 3, rowIndex, -1, null, null));
	}

	private void fireRowCopy(int rowFrom, int rowTo) {
		fireTableChange(new GuiApiTableChangeEvent(this, 4, rowFrom, rowTo, null, null));
	}

	private void fireTableChange(GuiApiTableChangeEvent e) {
		// The copy lets a listener add or remove listeners during notification without disturbing
		// this loop. Listeners run while holding the table's lock.
		Vector l = (Vector) mListeners.clone ();             // clone listeners vector
		synchronized (this) {                   // synchronize table against other thread calling change table methods
			for (int i = 0; i < l.size(); i++) {
				((GuiApiTableChangeListener) l.elementAt(i)).tableChange(e);   // notify listeners
			}
		}
	}

}
