/*
 * Lets scripts navigate a container's children: listing them, finding one by id, and finding one
 * or all by name, with the type given either as a string or as a long. Each method runs
 * checkToken, rejects a null script object, casts to GuiVContainer, passes the control's result
 * through wrap, then checks the token again.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.cfw.GuiVContainer;

public class GuiVContainerWrapper extends GuiVComponentWrapper {
  public GuiVContainerWrapper(Object _scriptObject,
                          Object _sess)
  {
    super(_scriptObject, _sess);
    // Type number 2 replaces the 1 set by the GuiVComponentWrapper constructor.
    mTypeNum = 2L;
  }

  public Object getChildren() {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    Object retval = wrap(((GuiVContainer) mScriptObject).getChildren());
    checkToken();
    return retval;
  }

  public Object findById(String id) {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    Object retval = wrap(((GuiVContainer) mScriptObject).findById(id));
    checkToken();
    return retval;
  }

  public Object findByName(String name, String type) {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    Object retval = wrap(((GuiVContainer) mScriptObject).findByName(name, type));
    checkToken();
    return retval;
  }

  /**
   * The Ex variants take the type as a long, matching the type of mTypeNum, while findByName and
   * findAllByName take it as a string.
   */
  public Object findByNameEx(String name, long type) {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    Object retval = wrap(((GuiVContainer) mScriptObject).findByNameEx(name, type));
    checkToken();
    return retval;
  }

  public Object findAllByName(String name, String typeName) {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    // No exception is raised here when nothing matches; the container's result goes to wrap as is.
    Object retval = wrap(((GuiVContainer) mScriptObject).findAllByName(name, typeName));
    checkToken();
    return retval;
  }

  public Object findAllByNameEx(String name, long type) {
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

    Object retval = wrap(((GuiVContainer) mScriptObject).findAllByNameEx(name, type));
    checkToken();
    return retval;
  }
}
