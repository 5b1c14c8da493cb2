package com.sap.componentServices.accessibility.controlInterfaces;

/**
 * What a screen reader is told about a row of a tree control.
 */
public interface AccSAPTreeRowI {

  public boolean isItemEnabled();

  /** The item's colour; 2 and above are announced. */
  public int getItemColor();
}
