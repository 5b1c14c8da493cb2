package com.sap.platin.base.session;

import com.sap.platin.base.cfw.BasicComponentI;

/**
 * A session of a connection to an ABAP system.
 */
public interface GuiR3SessionI extends GuiSessionI {

  /**
   * @return the topmost modal window of the session (or its main window)
   */
  BasicComponentI getScriptTopMostModalWindow();

  /**
   * Waits until the session accepts input again.
   */
  void waitForUnlock() throws InterruptedException;

  /**
   * @return the subject for a permission check of the session
   */
  javax.security.auth.Subject getSubject(String userInfo);
}
