package com.sap.guiservices.dataprovider;

import com.sap.platin.r3.dataprovider.GuiApiTableI;

import java.io.EOFException;
import java.io.IOException;

/**
 * A table of the data provider read and written row by row. Rows and columns are 1-based: index 0
 * lies before the first row (setIndex(0) and next() walk all rows), rowCount+1 after the last.
 * newRow() adds an empty row at the end that becomes the current row, appendRow() stores it.
 */
public class DPGuiRowSet extends DPTableBase implements GuiRowSet {

	private int mIndex = 0;

	public DPGuiRowSet(GuiApiTableI guiTable) {
		super(guiTable);
	}

	/** The length of a row in bytes: the end of the column that ends last. */
	public int getRowLength() {
		int length = 0;
		for (int i = 0; i < mColumnCount; i++) {
			length = Math.max(length, mColumnInfo[i].getOffset() + mColumnInfo[i].getLength());
		}
		return length;
	}

	private void checkRow() throws EOFException {
		if (mIndex < 1 || mIndex > mRowCount) {
			throw new EOFException("No current row (index " + mIndex + " of " + mRowCount + ")");
		}
	}

	public Object getColumnItem(int index) throws EOFException, IOException {
		checkRow();
		if (index < 1 || index > mColumnCount) {
			throw new IOException("No column " + index);
		}
		return getCellValue(mIndex, index);
	}

	public Object getColumnItem(final String colName) throws EOFException, IOException {
		return getColumnItem(getColumnIndex(colName));
	}

	public byte[] getBytes() throws IOException {
		checkRow();
		return mGuiTable.getBytes(mIndex);
	}

	public void setColumnValue(final int index, Object obj) throws IOException {
		checkRow();
		setCellValue(mIndex, index, obj);
	}

	public void setColumnValues(Object... objs) throws IOException {
		for (int i = 0; i < objs.length; i++) {
			setColumnValue(i + 1, objs[i]);
		}
	}

	public void setColumnValue(final String colName, Object obj) throws IOException {
		setColumnValue(getColumnIndex(colName), obj);
	}

	public void newRow() throws IOException {
		mIndex = createRow(mRowCount + 1);
	}

	public void appendRow() throws IOException {
		updateRow();
	}

	public void deleteRow() throws IOException {
		checkRow();
		deleteRow(mIndex);
	}

	public void clear() throws IOException {
		super.clear();
		mIndex = 0;
	}

	public void updateRow() throws IOException {
		checkRow();
		updateRow(mIndex);
	}

	/** Stores the current row, if there is one. */
	public void flush() throws IOException {
		if (mIndex >= 1 && mIndex <= mRowCount) {
			updateRow(mIndex);
		}
	}

	public void setFetchSize(int size) {
		mGuiTable.setFetchSize(size);
	}

	public int getFetchSize() {
		return mGuiTable.getFetchSize();
	}

	public boolean next() {
		return setIndex(mIndex + 1);
	}

	public int getIndex() {
		return mIndex;
	}

	/** Moves to a row; the index is kept within 0..rowCount+1. @return whether it is a row */
	public boolean setIndex(int index) {
		mIndex = Math.max(0, Math.min(index, mRowCount + 1));
		return mIndex >= 1 && mIndex <= mRowCount;
	}

	protected void rowInsert(int index) {
		if (index <= mIndex && mIndex <= mRowCount) {
			mIndex++;
		}
	}

	protected void rowDelete(int index) {
		if (index < mIndex) {
			mIndex--;
		}
	}
}
