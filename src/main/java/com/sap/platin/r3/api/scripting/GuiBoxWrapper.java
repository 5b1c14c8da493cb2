package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiBox;

/**
 * Scripting wrapper of a group box (GuiBox); its children are the components of its parent that
 * lie within the box.
 */
public class GuiBoxWrapper extends GuiVComponentWrapper {

  public GuiBoxWrapper(Object _scriptObject, Object _sess) {
    super(_scriptObject, _sess);
  }

  public Object getChildren() {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    Object retval = wrap(((GuiBox) mScriptObject).getChildren());
    checkToken();
    return retval;
  }
}
