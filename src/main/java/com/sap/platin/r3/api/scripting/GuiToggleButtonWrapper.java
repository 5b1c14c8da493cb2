/*
 * Reports whether a wrapped toggle button is flushing, delegating to GuiToggleButton between the
 * token checks. It assigns no mTypeNum and so keeps type number 1 from GuiVComponentWrapper.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiToggleButton;

public class GuiToggleButtonWrapper extends GuiVComponentWrapper {

  public GuiToggleButtonWrapper(Object _scriptObject,
                                Object _sess)
  {
    super(_scriptObject, _sess);
  }

  public boolean isFlushing() {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    boolean retval = ((GuiToggleButton) mScriptObject).isFlushing();
    checkToken();
    return retval;
  }

}
