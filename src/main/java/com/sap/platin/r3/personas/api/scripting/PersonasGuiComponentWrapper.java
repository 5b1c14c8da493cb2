/*
 * Adds the component id and parent id of a wrapped GuiComponent to the basic wrapper, both fetched
 * as strings between two token checks.
 */
package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrap GuiComponent objects.
 * Provides basic scripting support.
 */
public class PersonasGuiComponentWrapper
    extends PersonasBasicComponentWrapper {

  // public methods

  /**
   * Constructor
   *
   * @param obj the object to wrap
   */
  public PersonasGuiComponentWrapper(Object obj, Object sess) {
    super(obj, sess);
  }

  /**
   * {@inheritDoc}
   *
   */
  public String getId() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    String retval = ((com.sap.platin.r3.cfw.GuiComponent) mScriptObject).getId();
    checkToken();
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   */
  public String getParentID() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    // Unlike getParent in the base wrapper, which returns a wrapped object, this returns the
    // parent's id as a plain string from getParentId.
    String retval = ((com.sap.platin.r3.cfw.GuiComponent) mScriptObject).getParentId();
    checkToken();
    return retval;
  }

}
