package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrapper for dock shell  objects.
 * <p>
 * Wrapper for all <i>dockshell</i> components.
 */

public class PersonasGuiDockShellWrapper
    extends PersonasGuiVContainerWrapper {

    /**
     * Extends the container wrapper directly, not the container shell wrapper.
     */
    public PersonasGuiDockShellWrapper(Object _scriptObject, Object _mSession) {
    super(_scriptObject, _mSession);
  }

}
