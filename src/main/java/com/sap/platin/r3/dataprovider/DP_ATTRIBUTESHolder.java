/*
 * Holds one DP_ATTRIBUTES in a public field that callers may read or replace.
 */
package com.sap.platin.r3.dataprovider;

public final class DP_ATTRIBUTESHolder {

   public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/DP_ATTRIBUTESHolder.java#1 $";

    public DP_ATTRIBUTES mValue;

    public DP_ATTRIBUTESHolder () {
        mValue = new DP_ATTRIBUTES();
    }

    /**
     * Stores the given reference as is, so a null argument stays null.
     */
    public DP_ATTRIBUTESHolder (DP_ATTRIBUTES value) {
        mValue = value;
    }
}  // class DP_ATTRIBUTESHolder
