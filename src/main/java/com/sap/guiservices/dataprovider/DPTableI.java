package com.sap.guiservices.dataprovider;

import java.io.IOException;

/**
 * A data provider table with 1-based row and column indices, whose rows and columns can be
 * handled as DPRowI and DPColumnI objects and whose rectangular parts can be taken as tables of
 * their own.
 */
public interface DPTableI {

  public int getRowCount();

  public int getColumnCount();

  public String getColumnName(int columnIndex);

  /** -1 for a name that is no column. */
  public int getColumnIndex(String columnName);

  /** null for an index outside 1..getColumnCount(). */
  public DPColumnInfo getColumnInfo(int columnIndex);

  public Object getCellValue(int rowIndex, int columnIndex);

  public Object getCellValue(int rowIndex, String columnName);

  public void setCellValue(int rowIndex, int columnIndex, Object value) throws IOException;

  public void setCellValue(int rowIndex, String columnName, Object value) throws IOException;

  /** null for an index outside 1..getRowCount(). */
  public DPRowI getRow(int index);

  /** -1 for a row that is no longer in the table. */
  public int getRowIndex(DPRowI row) throws DPTableException;

  /** Creates an empty row at the index; null on error. */
  public DPRowI newRow(int index);

  public void copyRowContents(DPRowI fromRow, DPRowI toRow) throws IOException, DPTableException;

  public DPColumnI getColumn(int index);

  public DPColumnI getColumn(String columnName);

  public DPTableI getRange(int rowFrom, int rowTo);

  public DPTableI getRange(int rowFrom, int rowTo, int columnFrom, int columnTo);

  public Object[][] getRangeAsArray(int rowFrom, int rowTo);

  public Object[][] getRangeAsArray(int rowFrom, int rowTo, int columnFrom, int columnTo);
}
