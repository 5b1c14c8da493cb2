/*
 * Gives scripts length, append and indexed access on a GuiCollection held as the script object.
 * Every method checks the token before and after delegating and rejects a null script object.
 * Items added by a script are stored as the result of unwrap when they are wrappers, and elements
 * read back pass through wrap.
 */
package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrap GuiCollection objects.
 * Provides basic scripting support.
 */
public class PersonasCollectionWrapper
    extends PersonasBasicComponentWrapper {

  // public methods

  /**
   * Constructor
   *
   * @param obj the object to wrap
   */
  public PersonasCollectionWrapper(Object obj, Object sess) {
    super(obj, sess);
  }

  /**
   * {@inheritDoc}
   *
   */
  public int getLength() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    int retval = ((com.sap.platin.base.util.GuiCollection) mScriptObject).getLength();
    checkToken();
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   */
  public void add(Object item) {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    // A wrapper passed by a script is replaced by its unwrap result before storage; any other
    // object, null included, fails instanceof and is added unchanged.
    if (item instanceof com.sap.guiservices.scripting.base.GuiScriptWrapper) {
      item = ((com.sap.guiservices.scripting.base.GuiScriptWrapper) item).unwrap((com.sap.guiservices.scripting.base.GuiScriptWrapper) item);
    }
    ((com.sap.platin.base.util.GuiCollection) mScriptObject).add(item);
    checkToken();
  }

  /**
   * {@inheritDoc}
   *
   */
  public Object elementAt(int index) {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    // index is forwarded unchanged; this wrapper does no range check of its own.
    Object retval = wrap(((com.sap.platin.base.util.GuiCollection) mScriptObject).elementAt(index));
    checkToken();
    return retval;
  }

}
