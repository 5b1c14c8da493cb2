package com.sap.platin.base.logon;

/**
 * Shows the progress of opening a connection.
 */
public interface GuiProgressMonitorI {

  /**
   * @param value the progress in percent
   */
  void setValue(int value);
}
