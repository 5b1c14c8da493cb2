package com.sap.platin.base.util;

import com.sap.platin.micro.Dynamic;
import com.sap.platin.trace.T;

import java.math.BigInteger;
import java.util.BitSet;

/**
 * enumeration class for experimental features, which should be available
 * for dynamic configuration. The value of the enum constant is derived
 * from its position: 2^ordinal
 */

public enum ExpFeature
{
    
    /**
     * The order is part of the stored format: bit i of the mask belongs to the constant with
     * ordinal i. For example, GLFEXT is bit 2, value 4, and BRANDING is bit 7, value 128.
     * Reordering or inserting constants changes the meaning of saved masks.
     */
    DESIGNTOOL,
    NOSTATUSBAR,
    GLFEXT,
    GENAI,
    LEGACYHISTORY,
    ABAPEDITOR,
    GLFEXTTREE,
    BRANDING;

    /** Bit set for experimental feature flags */
    private static BitSet mFBits = null;
    
    /**
     * Set experimental feature bitset from string parameter. This can be a
     * number (decimal number as string), which was set by value(), or a list of
     * names of the feature bits, separated by '|' (with arbitrary whitespace
     * around).
     * 
     * @param v bit mask parameter of experimental feature as string
     */
    public static void fromStringValue(String v)
    {
        // Earlier flags are always dropped first, so a null value leaves every flag false.
        clearAll();
        if (v != null)
        {
            // Any text that is not a decimal integer makes the BigInteger constructor throw, and
            // the text is then parsed as a name list. For example, "GENAI | BRANDING" sets bits 3
            // and 7.
            try
            {
                // interpret the string as decimal bit mask
                BigInteger bi = new BigInteger(v);
                // Only the lowest values().length bits are read, and higher bits are ignored. For
                // example, "5" sets DESIGNTOOL and GLFEXT.
                for (int i = 0; i < values().length; i++)
                {
                    if (!bi.and(BigInteger.ONE).equals(BigInteger.ZERO)) {
                        mFBits.set(i);
                    }
                    bi = bi.shiftRight(1);
                }
            }
            catch(Exception e)
            {
                // split up the string into sub-strings
                String[] flags = v.trim().split("\\s*\\|\\s*");

                // evaluate the particular flags
                for (String s : flags) {
                    ExpFeature f = null;
                    try
                    {
                        // valueOf matches exact constant names, case included. An unknown name is
                        // only traced and skipped.
                        f = ExpFeature.valueOf(s);
                    }
                    catch(IllegalArgumentException iae)
                    {
                        if (T.race("EXPF")) T.race("EXPF", "ExpFeature.fromStringValue() ignore unknown flag: \"" + s + "\"");
                    }
                    if (f != null) {
                        // mFBits is non-null after clearAll, so set() does not read the
                        // configuration again here.
                        f.set();
                    }
                }
            }
        }

        // print out helpful message
        if (T.race("EXPF")) T.race("EXPF", "ExpFeature.fromStringValue(): bit set initialized to value: " + v + " -> " + value());
    }

    /**
     * clear all experimental feature bits
     */
    public static void clearAll()
    {
        // print out helpful message
        if (T.race("EXPF")) T.race("EXPF", "ExpFeature.clearAll(): clear bit set");
        // set bit list
        if (mFBits == null) {
            mFBits = new BitSet();
        }
        else
        {
            mFBits.clear();
        }
    }
    
    /**
     * read experimental feature bitset from gui config. When the flag is not configured,
     * all flags are false.
     */
    public static void initBitSet()
    {
        ClassLoader cl = ExpFeature.class.getClassLoader();
        // getClassLoader returns null for a class loaded by the bootstrap loader, so the system
        // loader is used instead.
        if (cl == null) {
            cl = ClassLoader.getSystemClassLoader();
        }
        Class<?> cls = Dynamic.createClass("com.sap.platin.base.config.GuiConfiguration", cl);
        String ef = (String) Dynamic.callMethod(cls, "getStringValue"
                                             , new Class[] { String.class }
                                             , new String[] {"experimentalFeature"});
        fromStringValue(ef);
    }

    /**
     * return bit-set of experimental feature flags as decimal number string.
     * @return bit-set of experimental feature flags
     */
    public static String value()
    {
        BigInteger bi = BigInteger.ZERO;
        int i;
        ExpFeature[] features = values();
        for (i = 0; i < features.length; i++) {
            if (features[i].booleanValue()) {
                // A BigInteger keeps the mask free of int width limits. For example, DESIGNTOOL
                // plus BRANDING gives 1 + 128, which is "129". The result can be read back by
                // fromStringValue.
                bi = bi.add(BigInteger.ONE.shiftLeft(i));
            }
        }
        return bi.toString();
    }

    /**
     * return names and values of all active experimental features (delimited by line breaks)
     * @return names of all active experimental features
     */
    public static String stringValue()
    {
        StringBuilder sb = new StringBuilder(1024);
        String delimiter = "";
        ExpFeature[] features = values();
        for (int i = 0; i < features.length; i++) {
            if (features[i].booleanValue())
            {
                sb.append(delimiter).append(features[i].name()).append(" (").append(features[i].intValue()).append(")");
                // The delimiter is empty before the first entry, so there is no leading line
                // break. Each entry looks like "GENAI (8)".
                if (delimiter.length() == 0) delimiter = "\n";
            }
        }
        return sb.toString();
    }

    /**
     * check the corresponding flag of the bit-set and return it
     * @return whether the flag is set
     */
    public boolean booleanValue()
    {
        // The configuration is loaded on first access. Later calls use the cached set until
        // fromStringValue or clearAll changes it.
        if (mFBits == null) {
            initBitSet();
        }

        boolean retVal = mFBits.get(ordinal());

        // for helpful debug messages
        if (T.race("EXPF")) T.race("EXPF", "ExpFeature.booleanValue(): " + this + " : " + retVal);

        return retVal;
    }
    
    /**
     * return flag as integer value
     * @return flag as integer value
     */
    public int intValue() { return 1 << ordinal(); }

    /**
     * set the corresponding flag of the bit-set
     */
    public void set()
    {
        // for helpful debug messages
        if (T.race("EXPF")) T.race("EXPF", "ExpFeature.set(): set feature bit " + this);
        
        if (mFBits == null) {
            initBitSet();
        }

        // set the new flag
        mFBits.set(ordinal());
    }
    
    /**
     * clear the corresponding flag of the bit-set
     */
    public void clear()
    {
        // for helpful debug messages
        if (T.race("EXPF")) T.race("EXPF", "ExpFeature.clear(): clear feature bit " + this);
        
        if (mFBits == null) {
            initBitSet();
        }
        
        // clear the flag
        mFBits.clear(ordinal());
    }
}
