/*
 * Pairs a table with the info of one of its columns; both are set once by the constructor and only
 * read back.
 */
package com.sap.guiservices.dataprovider;

/** The column handle that DPBaseTable.getColumn gives out. */
public class DPBaseColumn implements DPColumnI {

    private DPTableI     mTable;
    private DPColumnInfo mInfo;

    public DPBaseColumn(DPTableI table, DPColumnInfo info) {
	mTable = table;
	mInfo = info;
    }

    public DPTableI getTable() {
	return(mTable);
    }

    public DPColumnInfo getColumnInfo() {
	return(mInfo);
    }
}
