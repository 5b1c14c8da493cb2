package com.sap.platin.r3.api.scripting;

/**
 * Scripting wrapper of a splitter shell (GuiSplitterShell); its members come from GuiContainerShellWrapper.
 */
public class GuiSplitterShellWrapper extends GuiContainerShellWrapper {

  public GuiSplitterShellWrapper(Object _scriptObject, Object _sess) {
    super(_scriptObject, _sess);
  }
}
