/*
 * Plain data holder for a table's metadata: column and row counts, table name, and per-column
 * field info, labels and flags. The constructors store the given arrays by reference and do not
 * check their lengths against mNumColumns; the three-argument form leaves the arrays null.
 */
package com.sap.platin.r3.dataprovider;


public final class RS_METADATA implements Cloneable
{
  static final public String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/dataprovider/RS_METADATA.java#1 $";
  public int mNumColumns;
  public int mNumRows;
  public String mTableName;
  public RS_FIELDINFO[] mSeqColumnType;
  public String[] mColumnLabel;
  public int[] mColumnFlag;

  public RS_METADATA()
  {
  }

  public RS_METADATA(int numColumns, int numRows, String tableName)
  {
    mNumColumns = numColumns;
    mNumRows = numRows;
    mTableName = tableName;
    mSeqColumnType = null;
    mColumnLabel = null;
    mColumnFlag = null;
  }

  public RS_METADATA(int numColumns, int numRows, String tableName,
                     RS_FIELDINFO[] columnType, String[] columnLabel, int[] columnFlag)
  {
    mNumColumns = numColumns;
    mNumRows = numRows;
    mTableName = tableName;
    mSeqColumnType = columnType;
    mColumnLabel = columnLabel;
    mColumnFlag = columnFlag;
  }

};
