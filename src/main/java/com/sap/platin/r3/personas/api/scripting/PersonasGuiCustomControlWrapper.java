package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrapper for custom control objects.
 * <p>
 * Wrapper for all <i>custom control</i> components.
 */

public class PersonasGuiCustomControlWrapper
    extends PersonasGuiVContainerWrapper {

 /**
  * Only a constructor; container behaviour comes from the superclass.
  */
 public PersonasGuiCustomControlWrapper(Object _scriptObject, Object _mSession) {
    super(_scriptObject, _mSession);
  }

}
