package com.sap.platin.r3.api.scripting;

/**
 * Scripting wrapper of a toolbar (GuiToolBar): its buttons are found by id and listed as children; its members come from GuiVContainerWrapper.
 */
public class GuiToolBarWrapper extends GuiVContainerWrapper {

  public GuiToolBarWrapper(Object _scriptObject, Object _sess) {
    super(_scriptObject, _sess);
  }
}
