/*
 * Lets scripts resize a user area and pick a context menu entry by its fcode, passing each call to
 * the GuiUserArea in mScriptObject between two checkToken calls. It extends
 * GuiListContainerWrapper and sets type number 74 after that chain's constructors run.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiUserArea;

public class GuiUserAreaWrapper extends GuiListContainerWrapper {
  public GuiUserAreaWrapper(Object _scriptObject,
                          Object _sess)
  {
    super(_scriptObject, _sess);
    mTypeNum = 74L;
  }

  public void resize(int width, int height, boolean throwOnFail) {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    ((GuiUserArea) mScriptObject).resize(width, height, throwOnFail);
    checkToken();
  }

  public void selectContextMenuItem(String fcode) {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    ((GuiUserArea) mScriptObject).selectContextMenuItem(fcode);
    checkToken();
  }

}
