package com.sap.platin.r3.api.scripting;

/**
 * Scripting wrapper of a title bar (GuiTitleBar); its members come from GuiVContainerWrapper.
 */
public class GuiTitleBarWrapper extends GuiVContainerWrapper {

  public GuiTitleBarWrapper(Object _scriptObject, Object _sess) {
    super(_scriptObject, _sess);
  }
}
