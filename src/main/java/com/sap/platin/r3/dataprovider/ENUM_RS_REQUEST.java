/*
 * Typed constants for the four record-set request kinds: get, insert, update and delete, with
 * codes 0 to 3. from_int maps a code back to its shared instance.
 */
package com.sap.platin.r3.dataprovider;

public final class ENUM_RS_REQUEST {

   public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/ENUM_RS_REQUEST.java#1 $";

    private int mValue = 0;

    public static final int _RS_RQ_GET = 0;
    public static final ENUM_RS_REQUEST RS_RQ_GET = new ENUM_RS_REQUEST(_RS_RQ_GET);
    public static final int _RS_RQ_INSERT = 1;
    public static final ENUM_RS_REQUEST RS_RQ_INSERT = new ENUM_RS_REQUEST(_RS_RQ_INSERT);
    public static final int _RS_RQ_UPDATE = 2;
    public static final ENUM_RS_REQUEST RS_RQ_UPDATE = new ENUM_RS_REQUEST(_RS_RQ_UPDATE);
    public static final int _RS_RQ_DELETE = 3;
    public static final ENUM_RS_REQUEST RS_RQ_DELETE = new ENUM_RS_REQUEST(_RS_RQ_DELETE);
    /**
     * No case in from_int covers this instance's code, so from_int(0x7fffffff) gives null.
     */
    public static final ENUM_RS_REQUEST IT_ENUM_MAX = new ENUM_RS_REQUEST(0x7fffffff);


    public int value () {
        return mValue;
    }


    /**
     * For example, from_int(2) returns RS_RQ_UPDATE, and it returns the same object on every call.
     */
    public static ENUM_RS_REQUEST from_int (int value) {
        switch (value) {
            case _RS_RQ_GET:
                return RS_RQ_GET;
            case _RS_RQ_INSERT:
                return RS_RQ_INSERT;
            case _RS_RQ_UPDATE:
                return RS_RQ_UPDATE;
            case _RS_RQ_DELETE:
                return RS_RQ_DELETE;
            // Any code outside 0 to 3 returns null.
            default:
                return null;
        }
    }



    private ENUM_RS_REQUEST(int value) {
        mValue = value;
    }
}
