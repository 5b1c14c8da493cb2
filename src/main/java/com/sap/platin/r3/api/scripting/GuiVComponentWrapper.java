/*
 * Forms the base script wrapper for visible controls, exposing the state flags, text, tooltip,
 * icon name, focus, state dumps and visualization of the GuiVComponent held in mScriptObject. Each
 * method runs the same sequence: checkToken, a RuntimeException when mScriptObject is null, the
 * cast and call on the control, then checkToken again before returning. Subclasses repeat this
 * pattern with narrower casts.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.cfw.GuiVComponent;

public class GuiVComponentWrapper extends GuiComponentWrapper {
  public GuiVComponentWrapper(Object _scriptObject,
                          Object _sess)
  {
    super(_scriptObject, _sess);
    // Subclass constructors that assign their own value run after this line and replace it; those
    // that assign none keep 1.
    mTypeNum = 1L;
  }

  public boolean isNumerical() {
    checkToken();
    // Without this test the call below would fail with a NullPointerException rather than with
    // this message.
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    boolean retval = ((GuiVComponent) mScriptObject).isNumerical();
    // The value is returned only if this second checkToken completes normally after the control
    // has answered.
    checkToken();
    return retval;
  }

  public boolean isHighlighted() {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    boolean retval = ((GuiVComponent) mScriptObject).isHighlighted();
    checkToken();
    return retval;
  }

  public boolean isClickable() {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    boolean retval = ((GuiVComponent) mScriptObject).isClickable();
    checkToken();
    return retval;
  }

  public boolean isChangeable() {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    boolean retval = ((GuiVComponent) mScriptObject).isChangeable();
    checkToken();
    return retval;
  }

  public String getText() {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    String retval = ((GuiVComponent) mScriptObject).getText();
    checkToken();
    return retval;
  }

  public String getTooltip() {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    String retval = ((GuiVComponent) mScriptObject).getTooltip();
    checkToken();
    return retval;
  }

  public String getIconName() {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    String retval = ((GuiVComponent) mScriptObject).getIconName();
    checkToken();
    return retval;
  }

  public boolean isModified() {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    boolean retval = ((GuiVComponent) mScriptObject).isModified();
    checkToken();
    return retval;
  }

  public void setFocus() {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    ((GuiVComponent) mScriptObject).setFocus();
    // For methods with effects, the second checkToken runs after the control has already acted, so
    // an exception from it does not undo the call.
    checkToken();
  }

  public void setFrameFocus() {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    ((GuiVComponent) mScriptObject).setFrameFocus();
    checkToken();
  }

  public Object dumpState(String part) {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    // The control's result is handed to wrap before the closing token check rather than returned
    // as is.
    Object retval = wrap(((GuiVComponent) mScriptObject).dumpState(part));
    checkToken();
    return retval;
  }

  /**
   * Both on and innerObject go to the control unchanged, with no validation here.
   */
  public void visualize(boolean on, String innerObject) {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    ((GuiVComponent) mScriptObject).visualize(on, innerObject);
    checkToken();
  }

}
