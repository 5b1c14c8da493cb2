package com.sap.platin.r3.api.scripting;

/**
 * Scripting wrapper of a text field with value help (GuiCTextField); its members come from GuiTextFieldWrapper.
 */
public class GuiCTextFieldWrapper extends GuiTextFieldWrapper {

  public GuiCTextFieldWrapper(Object _scriptObject, Object _sess) {
    super(_scriptObject, _sess);
  }
}
