package com.sap.platin.r3.personas.api;

public class PersonasSapTextEdit
    extends PersonasGuiVComponent
    implements PersonasSapTextEditI {
  /**
   * Text last passed to setValue; null until the first call.
   */
  private String mPersonas_value;

  /**
   * Gets the value in SAPTextEdit.
   * @return  <p> value in SAPTextEdit 
       */

  public String getValue() {
    return mPersonas_value;
  }

  /**
   * Sets the value in SAPTextEdit.
   * @param _value  <p> new value in SAPTextEdit 
       */

  public void setValue(String _value) {
    mPersonas_value = _value;
  }

}
