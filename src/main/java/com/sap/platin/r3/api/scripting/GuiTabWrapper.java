/*
 * Exposes a single tab to scripts with two void actions, scrolling it to the left and selecting
 * it, each forwarded to the com.sap.platin.r3.control.GuiTab in mScriptObject inside
 * Subject.doAsPrivileged and bracketed by checkToken calls and start and end traces.
 */
package com.sap.platin.r3.api.scripting;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Wrapper Class for GuiTab.
 */
public class GuiTabWrapper extends GuiVContainerWrapper
{
  /* Constructor */
  public GuiTabWrapper (Object mccomp, Object rfcWrapper)
  {
    super (mccomp, rfcWrapper);
    // mTypeNum is set after super returns, replacing any value the superclass stored.
    mTypeNum = 91L;
  }

  // Start method.
  /**
   * call method scrollToLeft ().
   */
  public void scrollToLeft ()
  {
    traceExecution ("scrollToLeft", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // The action returns null only to satisfy PrivilegedAction, and the caller ignores the
      // result.
      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.control.GuiTab) mScriptObject).scrollToLeft ();
        return null;
      }, null );
    checkToken ();
    traceExecution ("scrollToLeft", null, "ended ");
  }

  // Start method.
  /**
   * call method select ().
   */
  public void select ()
  {
    traceExecution ("select", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // A null mScriptObject is rejected above, so this cast can fail only when the script object
      // is not a GuiTab.
      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.control.GuiTab) mScriptObject).select ();
        return null;
      }, null );
    checkToken ();
    traceExecution ("select", null, "ended ");
  }

}
