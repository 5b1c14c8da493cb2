/*
 * Build identification strings held as compile-time constants, which Java copies into each class
 * that reads them.
 */
package com.sap.platin.embed;

public class BuildID
{
  public final static String  HOST   = "build-host.example";
  public final static String  DATE   = "Thu Oct 17 10:18:04 CEST 2019";
  public final static String  CHANGE = "1771811";
  public final static String  SID    = "750_REL";
}
