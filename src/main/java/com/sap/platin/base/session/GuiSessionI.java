package com.sap.platin.base.session;

import com.sap.platin.base.util.GuiScriptEventListenerI;

/**
 * A session (mode) of a connection as seen by the scripting and security parts.
 */
public interface GuiSessionI {

  /** Session states as told by getSessionState. */
  int kStateOpen = 0;
  int kStateOpening = 1;
  int kStateClosed = 2;

  int getModusId();

  String getSessionKey();

  /**
   * @return the key of the transaction running in the session
   */
  String getTransactionKey();

  /**
   * @return the subject for a permission check, optionally with the transaction and program
   */
  javax.security.auth.Subject getSubject(String userInfo, boolean addTransaction, boolean addProgram);

  int getSessionState();

  boolean isClosing();

  boolean isBeginUpdateInProcess();

  void processScriptingEventQueue();

  void setOnEventActive(boolean active);

  void addGuiScriptEventListener(GuiScriptEventListenerI listener);

  void removeGuiScriptEventListener(GuiScriptEventListenerI listener);
}
