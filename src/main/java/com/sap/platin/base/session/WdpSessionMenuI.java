package com.sap.platin.base.session;

/**
 * Menu functions of a web-UI session.
 */
public interface WdpSessionMenuI {

  /**
   * Saves the connection document of the session to a file.
   */
  void saveConnectionDocument();
}
