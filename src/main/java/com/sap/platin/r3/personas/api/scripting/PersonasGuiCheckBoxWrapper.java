/*
 * Reads and sets the selection state of a wrapped GuiCheckBox for scripts, delegating each call
 * after a token check and a null test and checking the token again afterward.
 */
package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrap GuiCheckBox objects.
 * Provides basic scripting support.
 */
public class PersonasGuiCheckBoxWrapper
    extends PersonasGuiVComponentWrapper {
  // methods

  /**
   * Constructor
   *
   * @param obj the object to wrap
   */
  public PersonasGuiCheckBoxWrapper(Object obj, Object sess) {
    super(obj, sess);
  }

  /**
   * {@inheritDoc}
   *
   */
  public boolean isSelected() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    boolean retval = ((com.sap.platin.r3.control.GuiCheckBox) mScriptObject).isSelected();
    checkToken();
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   */
  public void setSelected(boolean selected) {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    ((com.sap.platin.r3.control.GuiCheckBox) mScriptObject).setSelected(selected);
    // Runs after setSelected, so a failure here comes after the selection has already changed.
    checkToken();
  }
}
