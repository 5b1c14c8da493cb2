/*
 * Declares a cursor-style table: callers position a current row with next or setIndex, read column
 * items by index or name, and change data through setColumnValue plus the row methods newRow,
 * appendRow, updateRow and deleteRow. Column metadata comes from the count, name, type and info
 * methods, and the table can also be taken whole through getBytes.
 */
package com.sap.guiservices.dataprovider;

import java.io.EOFException;
import java.io.IOException;

/**
 * A <tt>GuiRowSet</tt> is a tabular object that is accessed row by row.
 * Registered DPTableChangeListener may be notified if
 * the tabular data is modified.
 * 
 */
public interface GuiRowSet
{
	
  /** @PerforceIdentifier */
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/dataprovider/GuiRowSet.java#1 $";
	
    /**
     * Value that stands for no current row, matching the -1 that getIndex returns when none is
     * set.
     */
    public static final int INVALID_INDEX = -1; 
    

    public int getColumnCount(); 


    public int getRowCount();


    public String getColumnName(int columnIndex);


    public int getRowLength();


    public Class getColumnType(int index);

    public Class getColumnType(String columnName);

    public DPColumnInfo[] getColumnInfos();
                            

    public String getMimeType();


    /**
     * EOFException is a subclass of IOException, so callers can catch it separately before the
     * broader IOException.
     */
    public Object getColumnItem(int index) throws EOFException, IOException;


    /**
     * Same read as the index form, but looks the column up by name.
     */
    public Object getColumnItem(final String colName) throws EOFException, IOException;


    public byte[] getBytes()  throws IOException;


    public void setColumnValue(final int index, Object obj) throws IOException;


    public void setColumnValues(Object... objs) throws IOException;

    public void setColumnValue(final String colName, Object obj) throws IOException; 


    public void newRow() throws IOException;


    public void deleteRow() throws IOException;


    public void appendRow() throws IOException;


    public void clear() throws IOException;


    public void updateRow() throws IOException;

    
    public void flush() throws IOException;
                
    
    public void setFetchSize(int size);


    public int getFetchSize();


    public boolean next();


    /**
     * Returns current index (-1 if none)
     */
    public int getIndex();


    /**
     * Sets index to a valid row index (0..rowCount-1)
     * 
     * @param index
     */
    public boolean setIndex(int index);


    public void addDPTableChangeListener(DPTableChangeListener dpTableChangeListener);

    public void removeDPTableChangeListener(DPTableChangeListener dpTableChangeListener);    
}
