package com.sap.platin.r3.api.scripting;

/**
 * Scripting wrapper of a label (GuiLabel); its members come from GuiTextComponentWrapper.
 */
public class GuiLabelWrapper extends GuiTextComponentWrapper {

  public GuiLabelWrapper(Object _scriptObject, Object _sess) {
    super(_scriptObject, _sess);
  }
}
