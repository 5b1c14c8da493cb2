/*
 * Converts Web Dynpro attribute text into Java values. It turns plain or percentage strings into
 * ints, and built-in type names into Java objects and classes. The two type-name methods test the
 * same names in the same order, so a value made by the first fits the class returned by the
 * second, as a wrapper for its primitive. All methods are static and keep no state.
 */
package com.sap.platin.wdp.util;

import com.sap.platin.wdp.mgr.WdpUrlManager;
import com.sap.platin.wdp.session.WdpSessionRootI;

import java.net.URI;

public class WdpConversion {
    
    // convert string to int using the following conventions:
    // - "null" => 0 
    // - "123" => 123
    // - "xxx" => NumberFormatException
    public static int getIntFromString(final String s) {
        
        // null or empty string
        int retval = 0;
        
        // Null or empty text gives 0. Any other text goes to the Integer constructor, which throws
        // NumberFormatException on spaces, decimals or values outside the int range.
        if (s != null && s.length() > 0) {
            
            // simple int value
            retval = new Integer(s);
        }
        return retval;
    }
    
    // convert string to int using the followgin conventions:
    // - "null" => 0
    // - "123%" => 123% of param "baseSize", e.g. if baseSize is 50 this ends in 61
    // - "123" => 123
    // - "xxx" => NumberFormatException
    public static int getIntFromString(final String s, final int baseSize) {
        
        // null or empty string
        int retval = 0;
        
        if (s != null && s.length() > 0) {
        
            // The trailing '%' decides the branch, so "40" is taken as an absolute value and "40%"
            // as a share of baseSize.
            if (isPercentage(s)) {
                
                // percentage
                if(s.length() >= 2) {
                    // Drops the '%' and parses the rest. A lone "%" fails the length check and the
                    // method returns 0.
                    int percentageValue = getIntFromString(s.substring(0, s.length() -1));
                    // The multiplication comes before the division, and the division truncates
                    // toward zero. For example, "50%" of 201 gives 10050 / 100 = 100. A large
                    // baseSize times a large percentage can overflow int before the division.
                    retval = (baseSize * percentageValue) / 100;
                }
                
            }
            else {
                
                // simple int value
                retval = getIntFromString(s);
            }
        }
        return retval;
    }
    
    public static boolean isPercentage(final String s) {
        boolean retVal = false;
        
        if (s != null && s.length() > 0) {
            // Only the last character is checked, so "12%3" is not a percentage, while "abc%" is
            // one and then fails to parse.
            if (s.charAt(s.length() - 1) == '%') {
                retVal =  true;
            }
        }
        return retVal;
    }
    
    /**
     * The type name is lowercased first. Numeric types parse value into boxed wrappers and throw
     * NumberFormatException on text that does not parse. "decimal" becomes a Float. The date and
     * time types, "hexbinary" and unknown names return the text unchanged. "anyuri" is passed to
     * urlManager.
     */
    public static Object getJavaObjectValueForBuiltInType(WdpSessionRootI session, WdpUrlManager urlManager, String value, String type) throws Throwable {
        String builtInType = type.toLowerCase();
        
        if (builtInType.equals("boolean")) {
            // The result is true only for "true" in any letter case. Any other text, null
            // included, gives false.
            return Boolean.valueOf(value);
        }
        else if (builtInType.equals("string")) {
            return value;
        }
        else if (builtInType.equals("float")) {
            return new Float(value);
        }
        else if (builtInType.equals("double")) {
            return new Double(value);
        }
        else if (builtInType.equals("date")) {
            return value; // TODO: convert to format used by the comp.
        }
        else if (builtInType.equals("time")) {
            return value; // TODO: convert to format used by the comp.
        }
        else if (builtInType.equals("datetime")) {
            return value; // TODO: convert to format used by the comp.
        }
        else if (builtInType.equals("anyuri")) {
            return urlManager.resolveURL(value, null);
        }
        else if (builtInType.equals("hexbinary")) {
            return value;
        }
        else if (builtInType.equals("decimal")) {
            return new Float(value);
        }
        else if (builtInType.equals("integer")) {
            return new Integer(value);
        }
        else if (builtInType.equals("long")) {
            return new Long(value);
        }        
        else if (builtInType.equals("int")) {
            return new Integer(value);
        }
        else if (builtInType.equals("short")) {
            return new Short(value);
        }
        else if (builtInType.equals("byte")) {
            return Byte.valueOf(value);
        }
        else if (builtInType.equals("binaryKey")) {
            return value;
        }
        else {
            return value;
        }        
    }
    
    /**
     * Returns primitive classes for boolean and the numeric types, which pair with the wrappers
     * built above. Unmatched names give String.class, and a null type throws NullPointerException
     * at toLowerCase.
     */
    public static Class getJavaClassForBuiltInType(String type) {
        String builtInType = type.toLowerCase();

        if (builtInType.equals("boolean")) {
            return Boolean.TYPE;
        }
        else if (builtInType.equals("string")) {
            return String.class;
        }
        else if (builtInType.equals("float")) {
            return Float.TYPE;
        }
        else if (builtInType.equals("double")) {
            return Double.TYPE;
        }
        else if (builtInType.equals("date")) {
            return String.class;
        }
        else if (builtInType.equals("time")) {
            return String.class; 
        }
        else if (builtInType.equals("datetime")) {
            return String.class;
        }
        else if (builtInType.equals("anyuri")) {
            return URI.class;
        }
        else if (builtInType.equals("hexbinary")) {
            return String.class;
        }
        else if (builtInType.equals("decimal")) {
            return Float.TYPE;
        }
        else if (builtInType.equals("integer")) {
            return Integer.TYPE;
        }
        else if (builtInType.equals("long")) {
            return Long.TYPE;
        }        
        else if (builtInType.equals("int")) {
            return Integer.TYPE;
        }
        else if (builtInType.equals("short")) {
            return Short.TYPE;
        }
        else if (builtInType.equals("byte")) {
            return Byte.TYPE;
        }
        else if (builtInType.equals("binaryKey")) {
            return String.class;
        }
        else {
            return String.class;
        }        
    }
}
