/*
 * Same contract as PersonasCollectionWrapper: length, add and elementAt delegate to a
 * GuiCollection held as the script object, each bracketed by checkToken calls and a null test.
 */
package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrap GuiCollection objects.
 * Provides basic scripting support.
 */
public class PersonasGuiCollectionWrapper
    extends PersonasBasicComponentWrapper {

  // public methods

  /**
   * Constructor
   *
   * @param obj the object to wrap
   */
  public PersonasGuiCollectionWrapper(Object obj, Object sess) {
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
    // Wrappers handed in by scripts are replaced by their unwrap result before being added; other
    // values, null included, pass through as is.
    if (item instanceof com.sap.guiservices.scripting.base.GuiScriptWrapper) {
      item = ((com.sap.guiservices.scripting.base.GuiScriptWrapper) item).unwrap((com.sap.guiservices.scripting.base.GuiScriptWrapper) item);
    }
    ((com.sap.platin.base.util.GuiCollection) mScriptObject).add(item);
    // Runs after add, so the item is already stored if this check fails.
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
    // The raw element is passed to wrap, so scripts get a wrapped object back; index reaches
    // GuiCollection.elementAt unchanged with no range check here.
    Object retval = wrap(((com.sap.platin.base.util.GuiCollection) mScriptObject).elementAt(index));
    checkToken();
    return retval;
  }

}
