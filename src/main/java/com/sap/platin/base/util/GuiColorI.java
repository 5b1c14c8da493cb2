/*
 * Declares an object that yields an integer colour value for a given index.
 */
package com.sap.platin.base.util;

/**
 * Provides interface for color objects.
 */
public interface GuiColorI {
   final static String  __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiColorI.java#1 $";

  public abstract int getGuiColor(int index);
}
