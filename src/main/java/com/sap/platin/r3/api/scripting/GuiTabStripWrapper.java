/*
 * Exposes a tab strip to scripts through two getters that read its left tab and its selected tab
 * from the com.sap.platin.r3.control.GuiTabStrip in mScriptObject. Each getter traces, checks the
 * token, rejects a null mScriptObject, reads the tab inside Subject.doAsPrivileged as
 * getSubject(), and passes the tab through wrap before returning it.
 */
package com.sap.platin.r3.api.scripting;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Wrapper Class for GuiTabStrip.
 */
public class GuiTabStripWrapper extends GuiVContainerWrapper
{
  /* Constructor */
  public GuiTabStripWrapper (Object mccomp, Object rfcWrapper)
  {
    super (mccomp, rfcWrapper);
    // Assigned after the superclass constructor, so this value overrides any mTypeNum the
    // superclass set.
    mTypeNum = 90L;
  }

  // Start property get/set.
  /**
   * get the leftTab attribute. 
   * @return the result.
   */
  public Object getLeftTab ()
  {
    traceExecution ("getLeftTab", null, "started");
    Object retval = null;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      retval = Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        Object retval1 = null;
      // The raw tab is passed through wrap inside the privileged action, so wrap runs as
      // getSubject() too.
      retval1 = wrap (((com.sap.platin.r3.control.GuiTabStrip) mScriptObject).getLeftTab ());
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("getLeftTab", null, "ended with " + retval);
    return retval;
  }

  /**
   * get the selectedTab attribute. 
   * @return the result.
   */
  public Object getSelectedTab ()
  {
    traceExecution ("getSelectedTab", null, "started");
    Object retval = null;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      retval = Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        Object retval1 = null;
      retval1 = wrap (((com.sap.platin.r3.control.GuiTabStrip) mScriptObject).getSelectedTab ());
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("getSelectedTab", null, "ended with " + retval);
    return retval;
  }

}
