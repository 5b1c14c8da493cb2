/*
 * Exposes a GuiComboBox to scripts: required, recommended and flushing flags, the selected key for
 * reading and writing, and the entry list. Each method checks the token, rejects a null script
 * object, delegates, then checks the token again before returning. Only getEntries passes its
 * result through wrap; the flags and the key are returned as plain values.
 */
package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrap GuiComboBox objects.
 * Provides basic scripting support.
 * 
 */
public class PersonasGuiComboBoxWrapper
    extends PersonasGuiVComponentWrapper {

  /**
   * Constructor
   *
   * @param obj the object to wrap
   */
  public PersonasGuiComboBoxWrapper(Object obj, Object sess) {
    super(obj, sess);
  }

  /**
   * {@inheritDoc}
   *
   */
  public boolean isRequired() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    boolean retval = ((com.sap.platin.r3.control.GuiComboBox) mScriptObject).isRequired();
    checkToken();
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   */
  public boolean isRecommended() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    boolean retval = ((com.sap.platin.r3.control.GuiComboBox) mScriptObject).isRecommended();
    checkToken();
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   */
  public boolean isFlushing() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    boolean retval = ((com.sap.platin.r3.control.GuiComboBox) mScriptObject).isFlushing();
    checkToken();
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   */
  public String getKey() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    String retval = ((com.sap.platin.r3.control.GuiComboBox) mScriptObject).getKey();
    checkToken();
    return retval;
  }

  /**
   * {@inheritDoc}
   *
   * @param _key New key of control.
   */
  public void setKey(String _key) {
    // _key is forwarded unchanged, null included; this wrapper does not compare it against
    // getEntries.
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    ((com.sap.platin.r3.control.GuiComboBox) mScriptObject).setKey(_key);
    // Called after setKey has already run, so a failure here leaves the new key set.
    checkToken();
  }

  /**
   * {@inheritDoc}
   *
   */
  public Object getEntries() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    // The entries object is handed to wrap rather than returned raw, in the same way getParent
    // returns its parent.
    Object retval = wrap(((com.sap.platin.r3.control.GuiComboBox) mScriptObject).getEntries());
    checkToken();
    return retval;
  }

}
