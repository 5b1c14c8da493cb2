package com.sap.platin.r3.api.scripting;

/**
 * Scripting wrapper of a simple container (GuiSimpleContainer); its members come from GuiVContainerWrapper.
 */
public class GuiSimpleContainerWrapper extends GuiVContainerWrapper {

  public GuiSimpleContainerWrapper(Object _scriptObject, Object _sess) {
    super(_scriptObject, _sess);
  }
}
