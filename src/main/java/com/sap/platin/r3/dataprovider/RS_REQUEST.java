/*
 * Mutable holder pairing a request type and index with input and output byte-row arrays, each
 * beside an int length that is set separately from its array.
 */
package com.sap.platin.r3.dataprovider;

/**
 * A request on a record set with its input and output rows.
 */

public final class RS_REQUEST {
  public static final String __PerforceId = "$Id: //javagui/810_REL/src/java_r3/com/sap/platin/r3/dataprovider/RS_REQUEST.java#1 $";
    public int mRequestType;
    public int mIndex;
    public int mInLength;
    public byte[][] mSeqInRows;
    public int mOutLength;
    public byte[][] mSeqOutRows;

    /**
     * Leaves all ints at zero and both row arrays null.
     */
    public RS_REQUEST() { }

    public RS_REQUEST(
        int requestType,
        int index,
        int inLength,
        byte[][] seqInRows,
        int outLength,
        byte[][] seqOutRows)
    {
      this.mRequestType = requestType;
      this.mIndex = index;
      this.mInLength = inLength;
      // Keeps the caller's array reference, not a copy.
      this.mSeqInRows = seqInRows;
      this.mOutLength = outLength;
      this.mSeqOutRows = seqOutRows;
    }
}
