package com.sap.platin.r3.api.scripting;

/**
 * Scripting wrapper of a menu bar (GuiMenuBar): its menus are found by id and listed as children; its members come from GuiVContainerWrapper.
 */
public class GuiMenuBarWrapper extends GuiVContainerWrapper {

  public GuiMenuBarWrapper(Object _scriptObject, Object _sess) {
    super(_scriptObject, _sess);
  }
}
