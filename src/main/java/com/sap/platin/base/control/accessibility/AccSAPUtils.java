package com.sap.platin.base.control.accessibility;

import java.text.MessageFormat;

/**
 * Class AccSAPUtils builds accessible texts.
 */
public class AccSAPUtils
{
    /**
     * Puts the attributes into the places "{0}", "{1}" ... of the pattern.
     */
    public static String replaceAttributesInString(String pattern, Object[] attributes)
    {
        if (pattern == null)
            return "";
        if (attributes == null)
            return pattern;
        return MessageFormat.format(pattern.replace("'", "''"), attributes);
    }

    /**
     * Joins two texts with a blank; a null or empty part is left out.
     */
    public static String concatenate(String first, String second)
    {
        if (first == null || first.length() == 0)
            return second;
        if (second == null || second.length() == 0)
            return first;
        return first + " " + second;
    }
}
