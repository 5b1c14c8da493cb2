package com.sap.components.controls.toolBar;

/**
 * The button types of a toolbar as the back end gives them.
 */
public interface SapToolBarConstants {

  public static final int kButton = 0;
  public static final int kButtonAndMenu = 1;
  public static final int kMenu = 2;
  public static final int kSeparator = 3;
  public static final int kGroup = 4;
  public static final int kCheckBox = 5;
}
