package com.sap.platin.r3.api;

/**
 * Type information for a GuiPicture implementation. The picture has no automation interface of
 * its own: the methods and properties are those of GuiVComponent.
 * implementation name: GuiPicture
 */
public class GuiPictureImplInfo extends GuiVComponentImplInfo {

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getTypeName()
   */
  public String getTypeName() {
    return "GuiPicture";
  }

  /**
   * This is the identification of the xml dom element for this component.
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getTypeId()
   */
  public String getTypeId() {
    return "pic";
  }

  /**
   * @see com.sap.platin.r3.api.GuiComponentImplInfo#getImplementationClass()
   */
  public Class<?> getImplementationClass() throws ClassNotFoundException {
      return Class.forName("com.sap.platin.r3.control.GuiPicture");
  }
}
