/*
 * Adds reading and writing of a text field's text and its required flag to the caret and length
 * accessors inherited from GuiTextComponentWrapper, casting mScriptObject to GuiTextField.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiTextField;

public class GuiTextFieldWrapper extends GuiTextComponentWrapper {
  public GuiTextFieldWrapper(Object _scriptObject,
                          Object _sess)
  {
    super(_scriptObject, _sess);
    // Assigned after super(...), so 31 replaces the 1 set by GuiVComponentWrapper; the last
    // constructor in the chain decides the type number.
    mTypeNum = 31L;
  }

  @Override
  public String getText() {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    String retval = ((GuiTextField) mScriptObject).getText();
    checkToken();
    return retval;
  }

  public void setText(String _text) {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    ((GuiTextField) mScriptObject).setText(_text);
    checkToken();
  }

  public boolean isRequired() {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    boolean retval = ((GuiTextField) mScriptObject).isRequired();
    checkToken();
    return retval;
  }
}
