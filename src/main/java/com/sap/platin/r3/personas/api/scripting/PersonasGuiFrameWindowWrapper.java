/*
 * Lets scripts read a GuiFrameWindow's title and send it a virtual key, each call bracketed by
 * token checks and a null test.
 */
package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrapper for frame windows.
 */
public class PersonasGuiFrameWindowWrapper
    extends PersonasGuiVContainerWrapper {

  public PersonasGuiFrameWindowWrapper(Object _scriptObject, Object _mSession) {
    super(_scriptObject, _mSession);
  }

  /**
   * {@inheritDoc}
   *
   */
  public String getTitle() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    String retval = ((com.sap.platin.r3.control.GuiFrameWindow) mScriptObject).getTitle();
    checkToken();
    return retval;
  }

  public void sendVKey(int vKey) {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    ((com.sap.platin.r3.control.GuiFrameWindow) mScriptObject).sendVKey(vKey);
    // Runs after the key was sent, so the key's effect is not undone if this check fails.
    checkToken();
  }
}
