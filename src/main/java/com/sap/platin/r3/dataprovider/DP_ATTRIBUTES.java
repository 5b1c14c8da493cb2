/*
 * Describes one data object through public fields set by one of three constructors. The row set
 * reads the code page to choose the text encoding and the total size to cut its byte stream, and
 * it writes the total size back when a stream is stored.
 */
package com.sap.platin.r3.dataprovider;

/**
 * Mutable data record with public fields. The default constructor leaves the strings and
 * mProperties null, numbers zero and flags false.
 */
public final class DP_ATTRIBUTES {

   public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/DP_ATTRIBUTES.java#1 $";

    public String mMimeType;
    public String mSubType;
    public String mDate;
    public String mTime;
    /**
     * The row set parses this as a decimal number; no value, or text that doesn't parse, makes it
     * fall back to UTF-8.
     */
    public String mCodePage;
    public String mLifeTime;
    /**
     * Length of the data in bytes; when zero or less, the row set returns all row bytes as the
     * stream.
     */
    public int mTotalSize;
    public boolean mIsStructured;
    public boolean mIsCacheable;
    public String mDescription;
    public String mMedium;
    public String mPlatform;
    /**
     * The row set replaces entries in place but does not grow the array.
     */
    public DP_PROPERTY mProperties[];


    public DP_ATTRIBUTES () {
    }

    /**
     * Always sets mProperties to null.
     */
    public DP_ATTRIBUTES (String mimeType, String subType, String date, String time, String codePage, String lifeTime, int totalSize, boolean isStructured, boolean isCacheable, String description, String medium, String platform) {
        mMimeType = mimeType;
        mSubType = subType;
        mDate = date;
        mTime = time;
        mCodePage = codePage;
        mLifeTime = lifeTime;
        mTotalSize = totalSize;
        mIsStructured = isStructured;
        mIsCacheable = isCacheable;
        mDescription = description;
        mMedium = medium;
        mPlatform = platform;
        mProperties = null;
    }

    /**
     * This variant takes no life time, so mLifeTime stays null.
     */
    public DP_ATTRIBUTES (String mimeType, String subType, String date, String time, String codePage, int totalSize, boolean isStructured, boolean isCacheable, String description, String medium, String platform, DP_PROPERTY[] properties) {
        mMimeType = mimeType;
        mSubType = subType;
        mDate = date;
        mTime = time;
        mCodePage = codePage;
        mTotalSize = totalSize;
        mIsStructured = isStructured;
        mIsCacheable = isCacheable;
        mDescription = description;
        mMedium = medium;
        mPlatform = platform;
        mProperties = properties;
    }
} // class DP_ATTRIBUTES
