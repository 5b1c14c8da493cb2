/*
 * Holds the build identification values as public constants. SAPGUIConfig reads CHANGE, SID,
 * VERSION, DATE and NUMVERSION by reflection to form its version strings.
 */
package com.sap.platin;

public class BuildID
{
    public final static String HOST = "build-host.example";

    public final static String DATE = "2025-05-08 21:01:41 +0000";

    public final static String CHANGE = "2272838";

    public final static String SID = "810_REL";

    public final static String VERSION = "8.10rev4.1";

    public final static String NUMVERSION = "081000040401";

    // { <name>: <version>, <name>: <version> ...}
    public final static String[] COMPONENTS = {"jxbrowser: 8.6.0","rndrt: 1.108.0.202307040800","nashornCore: 15.4","nashornUtils: 7.3.1",null};
}
