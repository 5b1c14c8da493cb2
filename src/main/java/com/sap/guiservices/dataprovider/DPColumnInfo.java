/*
 * Holds one column's metadata (index, Java type, name, label, flag, offset, length, decimals), set
 * once in the constructor and read back only through getters, since no setters exist.
 */
package com.sap.guiservices.dataprovider;

/** DPColumnInfo describes a Column.
 *
 */

public class DPColumnInfo {

    /**
     * Sentinel value below any real index; column indices in this package start at 1.
     */
    public static final int INVALID_COLUMN_INDEX = -1;

    private int	mIndex;
    private Class mClass;
    private String mName;
    private String mLabel;
    private int	mFlag;
    private int mOffset;
    private int mLength;
    private int mDecimals;


    /**
     * Stores every argument as given, with no checks.
     */
    public DPColumnInfo(int index, Class theClass, String name, String label,
	int flag, int offset, int length, int decimals) {

	mIndex = index;
	mClass = theClass;
	mName = name;
	mLabel = label;
	mFlag = flag;
	mOffset = offset;
	mLength = length;
	mDecimals = decimals;
    }


    public int getIndex() {
	return(mIndex);
    }

    public Class getType() {
	return(mClass);
    }

    public String getName() {
	return(mName);
    }

    public String getLabel() {
	return(mLabel);
    }

    public int getFlag() {
	return(mFlag);
    }

    public int getOffset() {
	return(mOffset);
    }

    public int getLength() {
	return(mLength);
    }

    public int getDecimals() {
	return(mDecimals);
    }

}
