package com.sap.platin.r3.api.scripting;

/**
 * Scripting wrapper of a picture (GuiPicture); its members come from GuiVComponentWrapper.
 */
public class GuiPictureWrapper extends GuiVComponentWrapper {

  public GuiPictureWrapper(Object _scriptObject, Object _sess) {
    super(_scriptObject, _sess);
  }
}
