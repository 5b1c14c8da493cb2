package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrap GuiBox objects. 
 */
public class PersonasGuiBoxWrapper
    extends PersonasGuiVComponentWrapper {

  // public methods

  /**
   * Constructor
   *
   * @param obj the object to wrap
   */
  public PersonasGuiBoxWrapper(Object obj, Object sess) {
    super(obj, sess);
  }

  /**
   * {@inheritDoc}
   *
   */
  public Object getChildren() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    // Like the other getters, the children collection is returned through wrap.
    com.sap.platin.base.util.GuiCollection retVal = ((com.sap.platin.r3.control.GuiBox) mScriptObject).getChildren();
    checkToken();
    return wrap(retVal);
  }

}
