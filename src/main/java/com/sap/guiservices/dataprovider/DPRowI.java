package com.sap.guiservices.dataprovider;

import java.io.IOException;

/**
 * A single row of a DPTableI. Column indices are 1-based, as for getCellValue. INVALID_ROW and
 * INVALID_ROW_INDEX share the value -1, so an index result can be tested against either.
 */
public interface DPRowI {
		
	/** This value is returned by the methods getIndex and
	      getIndex(DPTableI) to signal that the row about which the information is asked for does not
		  exist in its table.*/
	final public static int INVALID_ROW = -1;

	/** This value signals an invalid row index.*/
	final public static int INVALID_ROW_INDEX = -1;



/** Get the rows table.*/
	public DPTableI getTable();

	/** get the rows index in the table or INVALID_ROW if its index is either unknown (eg it is a future row) or it does not exist.*/
	public int getIndex();

	/** Returns the index of the row in the given table, or INVALID_ROW_INDEX if the row does not (yet) reside
	 *  in the table.*/
	public int getIndex(DPTableI table);

	/** Is this a valid row?*/
	public boolean isValid();

	/** Returns the number of columns in this row.*/
	public int getColumnCount();

	/** Returns the name of the column with the given index.*/
	public String getColumnName(int columnIndex);

	/** Returns the index of the column with the given name.*/
	public int getColumnIndex(String columnName);

	/** Returns the Java class of the column with the given number, so one
		can find out whether the cell is a String, Byte array or whatever else.*/
	public Class getColumnType(int columnIndex);

	/** Returns the Java class of the column with the given name, so one
		can find out whether the cell is a String, Byte array or whatever else.*/
	public Class getColumnType(String columnName);

   /** Get a specific cell value from the row.
    @param columnIndex The columnIndex of the cell - the first column is number 1.
    @return The content of the specified cell.*/
	public Object getCellValue(int columnIndex);

   /** Get a specific cell value from the row.
    @param columnName The name of the column in which to find the cell.
    @return The content of the specified cell.*/
	public Object getCellValue(String columnName);


	/** Set the value of the cell in the given column of this row.*/
	public void setCellValue(int columnIndex, Object value) throws IOException;

	/** Set the value of the cell in the given column of this row.*/
	public void setCellValue(String columnName, Object value) throws IOException;

	/** Return all the cell values of this row as an Object array.*/
	public Object [] asArray();

}
