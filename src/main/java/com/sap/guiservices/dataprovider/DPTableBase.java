package com.sap.guiservices.dataprovider;

import com.sap.platin.r3.dataprovider.GuiApiTableChangeEvent;
import com.sap.platin.r3.dataprovider.GuiApiTableChangeListener;
import com.sap.platin.r3.dataprovider.GuiApiTableI;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Wraps a GuiApiTableI, caches its metadata and registers itself as its listener. Every change
 * event is passed on to DPTableChangeListeners as a DP event.
 */
public class DPTableBase implements GuiApiTableChangeListener {

	protected GuiApiTableI mGuiTable;
	protected DPTableInfo mMeta;   //here save metadata of the table

	protected String mTableName;
	protected DPColumnInfo[] mColumnInfo;
	protected Hashtable mColumnNumbers = new Hashtable(); // A hashtable mapping column names to numbers of columns.
	/**
	 * After construction, mRowCount changes only through insert and delete events in
	 * fireTableChange, never by querying the underlying table.
	 */
	protected int mRowCount, mColumnCount;	// here save rowcount and columncount
	private Vector mListeners = new Vector();
	/**
	 * Set by an output-stream-write event and never cleared here. Every mutator checks it first.
	 */
	protected boolean mReadOnly = false;

	public DPTableBase(GuiApiTableI guiTable) {
		mGuiTable = guiTable;
		mMeta = new DPTableInfo(mGuiTable.getMetaData());
		interpretMetaData();
		// Registered last, so any event received already finds the column info and name map filled
		// in.
		mGuiTable.addGuiApiTableChangeListener(this);
	}
	
   /** Returns the number of rows this table consists of at the current 
    moment.
    @return the number of rows.*/
	public int getRowCount() {
		return mRowCount;
	}

	/** Get the number of columns in this table, which is a static value.
	 * @return number of columns.*/
	public int getColumnCount() {
		return mColumnCount;
	}

	public DPColumnInfo[] getColumnInfos() {
		return mColumnInfo;
	}

	/** Remove all rows from this table.*/
	public void clear() throws IOException {
		// Deletes from the last row upward so no remaining row shifts. The bound is fixed at the
		// start, while each deletion lowers mRowCount through its event.
		for (int i=mRowCount; i>0; i--) {
			deleteRow(i);
		}
	}

	public String getMimeType() {
		return mGuiTable.getMimeType();
	}

	/** Creates an empty row at the given 1-based index; an index beyond the last row appends the row.
	  Note that the return value is correct only as long as no changes on the table
	  are performed (other than inserting or deleting rows further down).
	  @return index of created row.
	  @exception IOException If the table is read-only or the index is less than 1.*/
	protected int createRow(int index) throws IOException {
		if (mReadOnly)
			throw new IOException("ReadOnly Table");
		if (index<1) throw new IOException();
		// An index past the end becomes an append. With 5 rows, createRow(9) inserts and returns
		// 6.
		if (index > mRowCount) index = mRowCount+1;
		mGuiTable.newRow(index);

		return index;
	}

	public void deleteRow(int index) throws IOException {
		if (mReadOnly)
			throw new IOException("ReadOnly Table");
		if (index < 1 || index > mRowCount)
			throw new IOException();
		mGuiTable.deleteRow(index);

	}

	/** Copies everything from one row to another. This is not undoable!
	 * @param from Index of the row to copy from.
	 * @param to Index of the row to copy to.*/
	public void copyRowContents(int from, int to) throws IOException {
		if (mReadOnly)
			throw new IOException("ReadOnly Table");
		// No bounds check here; the underlying table decides which indices it accepts.
		mGuiTable.copyRowContents(from, to);
	}



	/** Updates the given row in the underlying table.*/
	public void updateRow(int rowIndex) throws IOException {
		if (mReadOnly)
			throw new IOException("ReadOnly Table");
		mGuiTable.updateRow(rowIndex);
	}

	/** Returns metadata for a column with given number in the table.*/
	public DPColumnInfo getColumnInfo(int index) {
		if (index<=0 || index>mColumnCount)
			return null;
		return mColumnInfo[index-1];
	}

	/** Returns metadata for a column with given name in the table, or <TT>null</TT> if this name is not valid.*/
	public DPColumnInfo getColumnInfo(String columnName) {
		Integer i= (Integer) mColumnNumbers.get(columnName);
		if (i==null)
			return null;
		return getColumnInfo(i.intValue());
	}  

/** Returns the name of the column with the given number or <TT>null</TT>
		if a non-existing column is asked for.*/
	public String getColumnName(int index) {
		if (index<1 || index>mColumnCount)
			return null;
		return mColumnInfo[index-1].getName();
	}

	/** Returns the index of the column with the given name or -1
		if a non-existing column name is asked for*/
	public int getColumnIndex(String columnName) {
		Integer i= (Integer) mColumnNumbers.get(columnName);
		if (i==null)
			return -1;
		return i.intValue();
	}

	/** Returns the Java class of the column with the given number, so one
		can find out whether the cell is a String object, a byte array, a Date object or whatever else.
		If the column number is not valid, null is returned signaling this problem.*/
	public Class getColumnType(int columnNo) {
		if (columnNo<1 || columnNo>mColumnCount) {
			return null;
		}
		else
			return mColumnInfo[columnNo-1].getType();

	}

	/** Returns the Java class of the column with the given name, so one
		can find out whether the cell is a String object, a byte array, a Date object or whatever else.
		If the column name is not valid, null is returned, signaling this problem.*/
	public Class getColumnType(String columnName) {
		return getColumnType(getColumnIndex(columnName));
	}

   /** Get a specific cell value from the table. 
    @param columnIndex The columnIndex of the cell - the first column is number 1.
    @return The content of the specified cell, <TT>null</TT> if any problem comes up.*/
	public Object getCellValue(int rowIndex, int columnIndex) {
		if (rowIndex<=0 || rowIndex>mRowCount)
			return null;
		// Only the row is checked above. A bad column, or any exception from the underlying table,
		// also ends up as null.
		try {
			return mGuiTable.getCellValue(rowIndex, columnIndex);
		} catch(Exception e) { return null;}
	}

   /** Get a specific cell value from the table. 
    @param columnName The name of the column in which to find the cell. 
    If this is an invalid column name, <TT>null</TT> is returned.
    @return The content of the specified cell, <TT>null</TT> if any problem comes up.*/
	public Object getCellValue(int rowIndex, String columnName) {
		Integer i= (Integer) mColumnNumbers.get(columnName);
		if (i==null)
			return null;
		return getCellValue(rowIndex, i.intValue());
	}

	/** Set the value of one cell.
	 * @param rowIndex Index of the row where to store the value.
	 * @param columnIndex 1-based index of the column where to store the value.
	 * @param value value to be set.
	 * @exception IOException If the table is read-only or the value cannot be set.*/
	public void setCellValue(int rowIndex, int columnIndex, Object value) throws IOException {
		if (mReadOnly)		
			throw new IOException("ReadOnly Table");
		mGuiTable.setCellValue(rowIndex, columnIndex, value);
	}

	/** @see #setCellValue(int, int, Object)*/
	public void setCellValue(int rowIndex, String columnLabel, Object value) throws IOException {
		// An unknown label makes the lookup return null, and unboxing it throws
		// NullPointerException rather than IOException.
		setCellValue(rowIndex, ((Integer) mColumnNumbers.get(columnLabel)).intValue(), value);
	}

/** Interpret the TableMetaData.*/
	private void interpretMetaData() {
		mTableName = mMeta.getTableName();
		mRowCount = mMeta.getRowCount();
		mColumnCount = mMeta.getColumnCount();
		mColumnInfo = mMeta.getColumnInfos();

		for (int i = 0; i<mColumnCount; i++) {
			// Names map to 1-based column numbers. If two columns share a name, the later one
			// replaces the earlier in the map.
			mColumnNumbers.put(mColumnInfo[i].getName(), new Integer(i+1));
		}
		
	}

	/** Add a new listener for all occurring changes of this Table.*/
	public void addDPTableChangeListener(DPTableChangeListener l) {
		mListeners.addElement(l);
	}


	/** Remove a listener.*/
	public void removeDPTableChangeListener(DPTableChangeListener l) {
		mListeners.removeElement(l);
	}


/** Receives a change of the underlying table and forwards it to the DP listeners.
	An output stream write (kind 5) makes this table read-only.*/
	public void tableChange(GuiApiTableChangeEvent e) {
		// Read-only is set before forwarding, so listeners of the write event already see the
		// table as read-only.
		if (e.getEventKind() == 5) {
			mReadOnly = true;
		}
		fireTableChange(this, e);
	}

	protected void fireTableChange(Object source, GuiApiTableChangeEvent e) {
		// Kinds match the numbers DPGuiApiTableBase sends; any other kind is ignored.
		switch(e.getEventKind()) {
		case 1: // cell changed
			cellChange(e.getIndex1(), e.getIndex2());
			fireCellChange(new DPTableCellChangeEvent(source, e.getIndex1(), e.getIndex2(), e.getOldValue(), e.getNewValue()));
			break;
		case 2: // row inserted
			// The subclass hook runs before mRowCount changes, so during rowInsert and rowDelete
			// the count is still the old one.
			rowInsert(e.getIndex1());
			mRowCount++;
			fireRowInsert(new DPTableRowInsertEvent(source, e.getIndex1()));
			break;
		case 3: // row deleted
			rowDelete(e.getIndex1());
			mRowCount--;
			fireRowDelete(new DPTableRowDeleteEvent(source, e.getIndex1()));
			break;
		case 4: // row changed
			// The hook and the forwarded event both get index2, which for copy events is the
			// target row.
			rowChange(e.getIndex2());
			fireRowChange(new DPTableRowChangeEvent(source, e.getIndex2()));
			break;
		case 5: // output stream written
		  fireOutputStreamWrite(new DPTableStreamWriteEvent(source));
			break;
		}
	}

	/** Notify change listeners of cellChange.*/
	protected void fireCellChange(DPTableCellChangeEvent e) {
		Vector l = (Vector) mListeners.clone ();             // clone listeners vector
		synchronized (this) {                        // synchronize  against other thread calling change table methods
		  for (int i = 0; i < l.size(); i++) {
				// Each listener's exceptions are swallowed so that one failing listener does not
				// stop the rest from being notified.
				try {
					((DPTableChangeListener) l.elementAt(i)).cellChange(e);   // notify listeners
				} catch (Exception ex) {}
		  }
		}
	}

	/** Notify change listeners of row insertion.*/
	protected void fireRowInsert(DPTableRowInsertEvent e) {
		Vector l = (Vector) mListeners.clone ();             // clone listeners vector
		synchronized (this) {                        // synchronize  against other thread calling change table methods
		  for (int i = 0; i < l.size(); i++) {
				try {
					((DPTableChangeListener) l.elementAt(i)).rowInsert(e);   // notify listeners
				} catch (Exception ex) {}
		  }
		}
	}

	/** Notify change listeners of row deletion.*/
	protected void fireRowDelete(DPTableRowDeleteEvent e) {
		Vector l = (Vector) mListeners.clone ();             // clone listeners vector
		synchronized (this) {                        // synchronize  against other thread calling change table methods
		  for (int i = 0; i < l.size(); i++) {
				try {
					((DPTableChangeListener) l.elementAt(i)).rowDelete(e);   // notify listeners
				} catch (Exception ex) {}
		  }
		}
	}

	/** Notify change listeners of row change.*/
	protected void fireRowChange(DPTableRowChangeEvent e) {
		Vector l = (Vector) mListeners.clone ();             // clone listeners vector
		synchronized (this) {                        // synchronize  against other thread calling change table methods
		  for (int i = 0; i < l.size(); i++) {
				try {
					((DPTableChangeListener) l.elementAt(i)).rowChange(e);   // notify listeners
				} catch (Exception ex) {}
		  }
		}
	}

	/** Notify change listeners of published outputstream.*/
	protected void fireOutputStreamWrite(DPTableStreamWriteEvent e) {
		Vector l = (Vector) mListeners.clone ();             // clone listeners vector
		synchronized (this) {                        // synchronize  against other thread calling change table methods
		  for (int i = 0; i < l.size(); i++) {
				try {
					((DPTableChangeListener) l.elementAt(i)).outputStreamWrite(e);   // notify listeners
				} catch (Exception ex) {}
		  }
		}
	}

	/** Called upon insertion of row. If interesting for subclass, callback method.
	@param index Index of the inserted row.*/
	protected void rowInsert(int index) {}

	/** Called upon deletion of row. If interesting for subclass, callback method.
	@param index Index of row where the deletion took place.*/
	protected void rowDelete(int index) {}

	/** Called upon change of a row. If interesting for subclass, callback method.
	@param index Index of row where the change took place.*/
	protected void rowChange(int index) {}

	/** Called upon change of a cell. If interesting for subclass, callback method.
	@param rowIndex Row index where the change took place.
	@param ColumnIndex Column index where the change took place.*/
	protected void cellChange(int rowIndex, int ColumnIndex) {}

	protected boolean legalCoordinates(int rowFrom, int rowTo, int columnFrom, int columnTo) {
		// Bounds are 1-based and inclusive, and from must not exceed to. On a table with no rows
		// this is always false.
		return ( (rowFrom>=1) && (rowFrom<=mRowCount)
							&& (rowTo>=1) && (rowTo<=mRowCount)
							&& (rowFrom<=rowTo)
							&& (columnFrom>=1) && (columnFrom<=mColumnCount)
							&& (columnTo>=1) && (columnTo<=mColumnCount)
							&& (columnFrom<=columnTo));
	}

}
