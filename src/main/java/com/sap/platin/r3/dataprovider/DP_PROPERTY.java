/*
 * A pair of name and value strings in public fields. The no-argument constructor leaves both null.
 */
package com.sap.platin.r3.dataprovider;

public final class DP_PROPERTY {

   public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/DP_PROPERTY.java#1 $";

    public String mName;
    public String mValue;


    public DP_PROPERTY () {
    }

    public DP_PROPERTY (String name, String value) {
        mName = name;
        mValue = value;
    }
}
