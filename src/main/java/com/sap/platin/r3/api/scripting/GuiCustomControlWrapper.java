package com.sap.platin.r3.api.scripting;

/**
 * Scripting wrapper of a custom control area (GuiCustomControl), which holds the shells linked into it; its members come from GuiVContainerWrapper.
 */
public class GuiCustomControlWrapper extends GuiVContainerWrapper {

  public GuiCustomControlWrapper(Object _scriptObject, Object _sess) {
    super(_scriptObject, _sess);
  }
}
