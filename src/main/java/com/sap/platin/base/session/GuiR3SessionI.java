package com.sap.platin.base.session;

import com.sap.platin.base.cfw.BasicComponentI;

import java.beans.PropertyChangeListener;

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

  /**
   * Sends an OK code, as the OK code field does.
   */
  void sendOkCode(String okCode);

  /**
   * Listeners receive documentLoading, documentLoaded, sessionLogin and documentClosed.
   */
  void addPropertyChangeListener(PropertyChangeListener listener);

  void removePropertyChangeListener(PropertyChangeListener listener);

  /**
   * Sets ACTIVATE or VISIBLE of the session's windows.
   */
  void setProperty(String property, String value);
}
