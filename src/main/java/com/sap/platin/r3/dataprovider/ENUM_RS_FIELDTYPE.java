/*
 * Typed constants for record-set field types. Each constant pairs an int code with one shared
 * instance. from_int maps a code back to its instance, and value() gives the code back, so
 * instances can be compared with ==. The constructor is private, so the set of instances is fixed
 * to the ones created here.
 */
package com.sap.platin.r3.dataprovider;

public final class ENUM_RS_FIELDTYPE {

   public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/ENUM_RS_FIELDTYPE.java#1 $";

    /**
     * The code of this instance. Only the constructor sets it.
     */
    private int mValue = 0;

    /**
     * The codes run from 0 to 16 with no gaps, one int per instance. Adding a type needs a new
     * int, a new instance and a new case in from_int.
     */
    public static final int _RS_TYPE_NULL = 0;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_NULL = new ENUM_RS_FIELDTYPE(_RS_TYPE_NULL);
    public static final int _RS_TYPE_BYTE = 1;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_BYTE = new ENUM_RS_FIELDTYPE(_RS_TYPE_BYTE);
    public static final int _RS_TYPE_INT1 = 2;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_INT1 = new ENUM_RS_FIELDTYPE(_RS_TYPE_INT1);
    public static final int _RS_TYPE_INT2 = 3;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_INT2 = new ENUM_RS_FIELDTYPE(_RS_TYPE_INT2);
    public static final int _RS_TYPE_INT4 = 4;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_INT4 = new ENUM_RS_FIELDTYPE(_RS_TYPE_INT4);
    public static final int _RS_TYPE_INT8 = 5;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_INT8 = new ENUM_RS_FIELDTYPE(_RS_TYPE_INT8);
    public static final int _RS_TYPE_FLOAT = 6;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_FLOAT = new ENUM_RS_FIELDTYPE(_RS_TYPE_FLOAT);
    public static final int _RS_TYPE_DOUBLE = 7;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_DOUBLE = new ENUM_RS_FIELDTYPE(_RS_TYPE_DOUBLE);
    public static final int _RS_TYPE_CHAR = 8;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_CHAR = new ENUM_RS_FIELDTYPE(_RS_TYPE_CHAR);
    public static final int _RS_TYPE_STRING = 9;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_STRING = new ENUM_RS_FIELDTYPE(_RS_TYPE_STRING);
    public static final int _RS_TYPE_WCHAR = 10;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_WCHAR = new ENUM_RS_FIELDTYPE(_RS_TYPE_WCHAR);
    public static final int _RS_TYPE_WSTRING = 11;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_WSTRING = new ENUM_RS_FIELDTYPE(_RS_TYPE_WSTRING);
    public static final int _RS_TYPE_NUMCHAR = 12;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_NUMCHAR = new ENUM_RS_FIELDTYPE(_RS_TYPE_NUMCHAR);
    public static final int _RS_TYPE_DATE = 13;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_DATE = new ENUM_RS_FIELDTYPE(_RS_TYPE_DATE);
    public static final int _RS_TYPE_TIME = 14;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_TIME = new ENUM_RS_FIELDTYPE(_RS_TYPE_TIME);
    public static final int _RS_TYPE_BCD = 15;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_BCD = new ENUM_RS_FIELDTYPE(_RS_TYPE_BCD);
    public static final int _RS_TYPE_STRUCT = 16;
    public static final ENUM_RS_FIELDTYPE RS_TYPE_STRUCT = new ENUM_RS_FIELDTYPE(_RS_TYPE_STRUCT);
    /**
     * IT_ENUM_MAX holds the largest int value but has no int constant and no case in from_int. So
     * from_int(0x7fffffff) returns null, not this instance.
     */
    public static final ENUM_RS_FIELDTYPE IT_ENUM_MAX = new ENUM_RS_FIELDTYPE(0x7fffffff);


    /**
     * Returns the code given at construction. For example, RS_TYPE_STRING gives 9.
     */
    public int value () {
        return mValue;
    }


    /**
     * Switches on the int constants, so from_int(x.value()) returns x for every type listed above.
     * For example, from_int(13) returns the shared RS_TYPE_DATE object.
     */
    public static ENUM_RS_FIELDTYPE from_int (int value) {
        switch (value) {
            case _RS_TYPE_NULL:
                return RS_TYPE_NULL;
            case _RS_TYPE_BYTE:
                return RS_TYPE_BYTE;
            case _RS_TYPE_INT1:
                return RS_TYPE_INT1;
            case _RS_TYPE_INT2:
                return RS_TYPE_INT2;
            case _RS_TYPE_INT4:
                return RS_TYPE_INT4;
            case _RS_TYPE_INT8:
                return RS_TYPE_INT8;
            case _RS_TYPE_FLOAT:
                return RS_TYPE_FLOAT;
            case _RS_TYPE_DOUBLE:
                return RS_TYPE_DOUBLE;
            case _RS_TYPE_CHAR:
                return RS_TYPE_CHAR;
            case _RS_TYPE_STRING:
                return RS_TYPE_STRING;
            case _RS_TYPE_WCHAR:
                return RS_TYPE_WCHAR;
            case _RS_TYPE_WSTRING:
                return RS_TYPE_WSTRING;
            case _RS_TYPE_NUMCHAR:
                return RS_TYPE_NUMCHAR;
            case _RS_TYPE_DATE:
                return RS_TYPE_DATE;
            case _RS_TYPE_TIME:
                return RS_TYPE_TIME;
            case _RS_TYPE_BCD:
                return RS_TYPE_BCD;
            case _RS_TYPE_STRUCT:
                return RS_TYPE_STRUCT;
            // Codes outside 0 to 16, negative ones included, give null. Callers must check the
            // result before calling value() on it.
            default:
                return null;
        }
    }



    /**
     * Private, so only the static fields above create instances. This is what lets == compare two
     * field types correctly.
     */
    private ENUM_RS_FIELDTYPE(int value) {
        mValue = value;
    }
}
