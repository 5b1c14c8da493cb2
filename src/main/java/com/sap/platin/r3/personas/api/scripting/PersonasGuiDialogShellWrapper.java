/*
 * A container shell wrapper with no members beyond a constructor passing both arguments up.
 */
package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrapper for dialog shell objects.
 *
 */
public class PersonasGuiDialogShellWrapper
    extends PersonasGuiContainerShellWrapper {

  public PersonasGuiDialogShellWrapper(Object _scriptObject, Object mSession) {
    super(_scriptObject, mSession);
  }
}
