/*
 * Adds nothing to PersonasGuiMenuWrapper; the constructor only hands both arguments to it.
 */
package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrapper for context menues.
 *
 */
public class PersonasGuiContextMenuWrapper
    extends PersonasGuiMenuWrapper {

   public PersonasGuiContextMenuWrapper(Object _scriptObject, Object _mSession) {
    super(_scriptObject, _mSession);
  }
}
