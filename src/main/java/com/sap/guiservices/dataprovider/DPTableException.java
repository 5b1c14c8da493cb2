package com.sap.guiservices.dataprovider;

/** Exception signalling a data provider table error, identified by an error ID. */
public class DPTableException extends Exception {

	private int mExceptionID;

	public final static int
							NotGeneric = 1,   // : logical operation on a table that is not (or no longer) generic
							Corrupt = 2,      // : generic table data is corrupt
							WrongTable = 3;   // : the row or range does not belong to the table

	static final String GetStringFromID(int ID) {
		switch(ID) {
			case NotGeneric:
				return "Table is not a well sorted generic table";
			case Corrupt:
				return "Generic table is corrupt";
			case WrongTable:
				return "Row does not belong to this table";
			default:
				return "Unknown Error";
		}
	}

	public DPTableException(int ID) {
		super(GetStringFromID(ID));
		mExceptionID = ID;
	}

	public int getExceptionID() {
		return mExceptionID;
	}
}
