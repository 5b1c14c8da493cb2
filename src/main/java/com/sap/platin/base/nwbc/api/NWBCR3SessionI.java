package com.sap.platin.base.nwbc.api;

/**
 * Access to an NWBC R/3 session object.
 */
public interface NWBCR3SessionI {
  public Object getWindowMenu();

  public Object getStatusBarPanel();
  
  public void setStatusBarInvisible();
  
  public Object getStatusBarMessageLabel();
  
  /**
   * Sends the given string as an OK code to this session.
   */
  public void sendOkCode(String path);
}
