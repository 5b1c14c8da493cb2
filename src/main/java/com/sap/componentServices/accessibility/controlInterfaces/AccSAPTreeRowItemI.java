package com.sap.componentServices.accessibility.controlInterfaces;

/**
 * What a screen reader is told about an item in a row of a tree control.
 */
public interface AccSAPTreeRowItemI {

  /** The item type: 3 check box, 4 button, 5 link, others plain. */
  public int getItemType();

  public boolean isCheckboxItemChecked();

  public boolean isItemEnabled();

  public int getItemColor();
}
