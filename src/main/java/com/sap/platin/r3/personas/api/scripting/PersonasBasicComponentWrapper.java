/*
 * Exposes the type, parent and name of a wrapped component to scripts by casting the held script
 * object to BasicComponent and delegating. Each getter follows one pattern: checkToken, reject a
 * null script object, call the component, checkToken again, return. Only the parent goes through
 * wrap, so scripts receive a wrapped object for it, while type and name come back as plain
 * strings.
 */
package com.sap.platin.r3.personas.api.scripting;

import com.sap.guiservices.scripting.base.PersonasScriptWrapper;

/**
 * Wrap GuiBasicComponent objects.
 * Provides basic scripting support.
 */
public class PersonasBasicComponentWrapper
    extends PersonasScriptWrapper {

  // public methods

  /**
   * Constructor
   *
   * @param obj the object to wrap
   */
  public PersonasBasicComponentWrapper(Object obj, Object sess) {
    super(obj, sess);
  }

  /**
   * {@inheritDoc}
   *
   */
  public String getType() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    String retval = ((com.sap.platin.base.cfw.BasicComponent) mScriptObject).getType();
    // Runs after the value was fetched, so if this check throws, the already computed result is
    // discarded rather than returned.
    checkToken();
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   */
  public Object getParent() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    // The raw parent from BasicComponent is not handed out directly; wrap turns it into the
    // script-facing form.
    Object retval = wrap(((com.sap.platin.base.cfw.BasicComponent) mScriptObject).getParent());
    checkToken();
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   */
  public String getName() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    String retval = ((com.sap.platin.base.cfw.BasicComponent) mScriptObject).getName();
    checkToken();
    return retval;
  }

}
