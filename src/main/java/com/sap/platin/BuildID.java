/*
 * Holds fixed build identification strings as public constants; VersionInfo uses only the numeric
 * version.
 */
package com.sap.platin;

public class BuildID
{
    public static final String HOST      = "buildhost.example";
    public static final String DATE      = "2021-09-07 06:02:53 +0200";
    public static final String CHANGE    = "2088093";
    public static final String SID       = "750_REL";
    public static final String VERSION   = "7.50rev15";
    /**
     * VersionInfo wraps this in a revision keyword, then strips it, so it reports this exact text.
     */
    public static final String NUMVERSION = "075000041500";
}
