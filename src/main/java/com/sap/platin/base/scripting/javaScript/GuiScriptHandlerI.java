package com.sap.platin.base.scripting.javaScript;

/**
 * A script handler as its scripting window uses it: it runs the scripts typed into the window and
 * is stopped when the window closes.
 */
public interface GuiScriptHandlerI {

  /** Queues the script for running; its result goes to the scripting window. */
  public String processScript(String script);

  /**
   * Stops the handler.
   * @param askForContext ask the user whether the scripting context is to be destroyed
   */
  public void stop(boolean askForContext);
}
