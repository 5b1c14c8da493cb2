package com.sap.guiservices.dataprovider;

import com.sap.platin.r3.dataprovider.ENUM_RS_FIELDTYPE;
import com.sap.platin.r3.dataprovider.RS_FIELDINFO;
import com.sap.platin.r3.dataprovider.RS_METADATA;

import java.lang.reflect.Array;

/** This class retrieves the MetaData of a DPTable as delivered from the Dataprovider
  * and puts it into the java MetaData structure.*/
public class DPTableInfo {
	private String mTableName;
	private DPColumnInfo[] mColumnInfo;

	private int mRowCount, mColumnCount;

/** Generate and store a structure that contains all Table MetaData
	taken from the given <tt>RS_METADATA</tt>.
	@param meta the metadata of the table.*/
	public DPTableInfo(RS_METADATA meta) {

		// Values are copied once from meta, so the row count here is a snapshot taken at
		// construction.
		mTableName  = meta.mTableName;

		mColumnCount = meta.mNumColumns;
		mRowCount = meta.mNumRows;
		mColumnInfo = new DPColumnInfo[mColumnCount];
		for (int i = 0; i<mColumnCount; i++) {
			RS_FIELDINFO lFieldInfo = meta.mSeqColumnType[i];

			// Column numbers are 1-based. The type is null for field type values that have no
			// mapping.
			mColumnInfo[i] = new DPColumnInfo(i+1, getClassFromRSFIELDTYPE(lFieldInfo.mFieldType),
			                     lFieldInfo.mFieldName,meta.mColumnLabel[i],
			                     meta.mColumnFlag[i],lFieldInfo.mFieldOffset,
			                     lFieldInfo.mFieldLength, lFieldInfo.mFieldDecimals);
		}
	}

	/** Returns the name of the table.
	 @return The table name.*/
	public String getTableName() {
		return mTableName;
	}

	/** Get the number of rows in this table.
	 @return the number of rows.*/
	public int getRowCount() {
		return mRowCount;
	}

	/** Get the number of columns in this table.
	 @return the number of columns.*/
	public int getColumnCount() {
		return mColumnCount;
	}

	public DPColumnInfo[] getColumnInfos() {
		return mColumnInfo;
	}

	/** Maps a field type value to the Java class used for the column's cells.*/
	private Class getClassFromRSFIELDTYPE(ENUM_RS_FIELDTYPE fieldType) {
		// Value 1 maps to byte[]. Values 8 to 12 map to String, 13 to java.sql.Date, 14 to
		// java.sql.Time and 15 to BigDecimal. Any value not listed yields null.
		switch(fieldType.value()) {
		case 1:
			// A zero-length byte array only serves to obtain the class object byte[].class.
			return (Array.newInstance(byte.class,0)).getClass();
		case 2:
			return byte.class;
		case 3:
			return short.class;
		case 4:
			return int.class;
		case 5:
			return long.class;
		case 6:
			return  float.class;
		case 7:
			return double.class;
		case 8:
		case 9:
		case 12:
			try{
				// These are core library classes; the catch branch returns null.
				return Class.forName("java.lang.String");
			}catch(ClassNotFoundException e){
				return null;
			}
		case 10:
		case 11:
			try{
				return Class.forName("java.lang.String");
			}catch(ClassNotFoundException e){
				return null;
			}
		case 13:
			try{
				return Class.forName("java.sql.Date");
			}catch(ClassNotFoundException e){
				return null;
			}
		case 14:
			try{
				return Class.forName("java.sql.Time");
			}catch(ClassNotFoundException e){
				return null;
			}
		case 15:
			try{
				return Class.forName("java.math.BigDecimal");
			}catch(ClassNotFoundException e){
				return null;
			}
		}
		return null;
	}

}
