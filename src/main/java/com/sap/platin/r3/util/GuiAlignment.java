/*
 * Alignment codes run contiguously from DEFAULT (0) to CENTER (3), and MIN and MAX name these two
 * ends for range checks.
 */
package com.sap.platin.r3.util;

/**
 * Defines int constants for alignment values.
 */
public class GuiAlignment
{
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/util/GuiAlignment.java#1 $";
    public static final int     DEFAULT = 0;
    public static final int     LEFT = 1;
    public static final int     RIGHT = 2;
    public static final int     CENTER = 3;
    public static final int     MIN = DEFAULT;
    public static final int     MAX = CENTER;
}
