package com.sap.platin.r3.personas.api;

public class PersonasSapImage
    extends PersonasGuiVComponent
    implements PersonasSapImageI {
  /**
   * Holds whatever path setUrl last received; null until the first call.
   */
  private String mPersonas_url;

  /**
   * Gets the path of the SAPImage.
   * @return  <p> path of the SAPImage 
       */

  public String getUrl() {
    return mPersonas_url;
  }

  /**
   * Sets the path of the SAPImage.
   * @param _url  <p> new path of the SAPImage 
       */

  public void setUrl(String _url) {
    mPersonas_url = _url;
  }

}
