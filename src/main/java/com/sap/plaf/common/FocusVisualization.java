/*
 * Enumerates two focus visualization styles, each carrying a fixed integer code returned by
 * getValue.
 */
package com.sap.plaf.common;

public enum FocusVisualization
{
   CORNER_BRACKETS(0), DOTTED_RECTANGLE(1);

   private final int mValue;

   FocusVisualization(int _value)
   {
      mValue = _value;
   }

   public int getValue()
   {
      return mValue;
   }
}
