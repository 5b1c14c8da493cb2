package com.sap.platin.r3.personas.api;

/** 
 *
 * This object represents the control saptextedit
 *
 */

public interface PersonasSapTextEditI extends PersonasGuiVComponentI {
  /**
   * Value text of the control; setValue replaces it as a whole.
   */
  String getValue();

  void setValue(String _value);

}
