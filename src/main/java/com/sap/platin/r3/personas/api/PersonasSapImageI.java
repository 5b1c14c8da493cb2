package com.sap.platin.r3.personas.api;

/** 
 *
 * This object represents the control sapimage
 *
 */

public interface PersonasSapImageI extends PersonasGuiVComponentI {
  /**
   * Path of the image as stored by the implementing component.
   */
  String getUrl();

  void setUrl(String _url);

}
