package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrapper for container shells. 
 * <p>
 * Wrapper for all container shell components. 
 */
public class PersonasGuiContainerShellWrapper
    extends PersonasGuiVContainerWrapper {

  /**
   * Adds no methods; shared base of the calendar, grid view and dialog shell wrappers.
   */
  public PersonasGuiContainerShellWrapper(Object _scriptObject, Object _mSession) {
    super(_scriptObject, _mSession);
  }

}
