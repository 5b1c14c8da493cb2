package com.sap.platin.r3.personas;

import com.sap.platin.base.session.GuiSessionI;

/**
 * Base class for the Personas script wrappers, holding the wrapped script object and the session.
 */

public class PersonasScriptWrapperBase {

  public Object mScriptObject;
  private GuiSessionI mSession;

  
  public PersonasScriptWrapperBase() {
    // Default constructor for JavaScript wrapper objects (for example PersonasScriptClientWrapper).
  }


  /**
   * The session must be a GuiSessionI, or the cast throws ClassCastException.
   */
  public PersonasScriptWrapperBase(Object obj, Object session) {
    mScriptObject = obj;
    mSession = (GuiSessionI) session;
  }

}
