package com.sap.platin.r3.api;

/**
 * Automation interface of a menu bar.
 */
public interface GuiMenuBarAutoI extends GuiVContainerAutoI
{

  /**
   * Shows the local menu for the given index.
   * @param index The index of the local menu to show
   */
  void showLocalMenuAt(int index);
}
