package com.sap.platin.embed;

/**
 * Identification of the build this code was made from.
 */
public class BuildID
{
  /**
   * Fixed build identification strings; no shown code parses or compares them.
   */
  public static final String HOST   = "buildhost.example";
  public static final String DATE   = "Fri Oct 8 06:26:08 CEST 2021";
  public static final String CHANGE = "2091854";
  public static final String SID    = "750_REL";
}
