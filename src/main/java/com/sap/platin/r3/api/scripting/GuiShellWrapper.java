/*
 * Exposes a shell container to scripts by forwarding calls to the com.sap.platin.r3.cet.GuiShell
 * held in the inherited mScriptObject. Each method traces, calls checkToken, rejects a null
 * mScriptObject, runs the shell call through Subject.doAsPrivileged as getSubject(), then calls
 * checkToken again and traces the end. The context menu is returned through wrap, and its items
 * are picked by function code, by text or by position, each given as a String.
 */
package com.sap.platin.r3.api.scripting;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Wrapper Class for GuiShell.
 */
public class GuiShellWrapper extends GuiVContainerWrapper
{
  /* Constructor */
  public GuiShellWrapper (Object mccomp, Object rfcWrapper)
  {
    super (mccomp, rfcWrapper);
    // The type number is assigned after super returns, so it replaces any value the superclass put
    // in mTypeNum.
    mTypeNum = 122L;
  }

  // Start property get/set.
  /**
   * get the subtype attribute. 
   * @return the result.
   */
  public java.lang.String getSubtype ()
  {
    traceExecution ("getSubtype", null, "started");
    java.lang.String retval = null;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      retval = (java.lang.String) Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        java.lang.String retval1 = null;
      // GuiShell comes from the cet package rather than control, and the cast happens inside the
      // privileged action.
      retval1 = ((com.sap.platin.r3.cet.GuiShell) mScriptObject).getSubtype ();
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("getSubtype", null, "ended with " + retval);
    return retval;
  }

  // Start method.
  /**
   * call method getCurrentContextMenu ().
   * @return the result.
   */
  public Object getCurrentContextMenu ()
  {
    traceExecution ("getCurrentContextMenu", null, "started");
    Object retval = null;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      retval = Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        Object retval1 = null;
      // The current context menu is passed through wrap inside the action and returned as Object.
      retval1 = wrap (((com.sap.platin.r3.cet.GuiShell) mScriptObject).getCurrentContextMenu ());
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("getCurrentContextMenu", null, "ended with " + retval);
    return retval;
  }

  // Start method.
  /**
   * call method selectContextMenuItem (Fcode).
   * @param Fcode java.lang.String the parameter.
   */
  public void selectContextMenuItem (java.lang.String Fcode)
  {
    traceExecution ("selectContextMenuItem", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.cet.GuiShell) mScriptObject).selectContextMenuItem (Fcode);
        return null;
      }, null );
    checkToken ();
    traceExecution ("selectContextMenuItem", "fcode: " + Fcode, "ended ");
  }

  // Start method.
  /**
   * call method selectContextMenuItemByText (Text).
   * @param Text java.lang.String the parameter.
   */
  public void selectContextMenuItemByText (java.lang.String Text)
  {
    traceExecution ("selectContextMenuItemByText", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.cet.GuiShell) mScriptObject).selectContextMenuItemByText (Text);
        return null;
      }, null );
    checkToken ();
    traceExecution ("selectContextMenuItemByText", "text: " + Text, "ended ");
  }

  // Start method.
  /**
   * call method selectContextMenuItemByPosition (Position).
   * @param Position java.lang.String the parameter.
   */
  public void selectContextMenuItemByPosition (java.lang.String Position)
  {
    traceExecution ("selectContextMenuItemByPosition", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // Position is typed String and forwarded unparsed, so any format rules are applied by the
      // shell, not here.
      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.cet.GuiShell) mScriptObject).selectContextMenuItemByPosition (Position);
        return null;
      }, null );
    checkToken ();
    // Example: selectContextMenuItemByPosition("2") ends with the argument text "position: 2".
    traceExecution ("selectContextMenuItemByPosition", "position: " + Position, "ended ");
  }

}
