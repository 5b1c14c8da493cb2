/*
 * Exposes a status bar control to scripts by forwarding each property read, query or click to the
 * com.sap.platin.r3.control.GuiStatusBar held in the inherited mScriptObject. Every method follows
 * the same order: trace the start, call checkToken, reject a null mScriptObject with a
 * RuntimeException, run the control call inside Subject.doAsPrivileged as getSubject(), call
 * checkToken again, then trace the end. The argument text and the result appear only in that final
 * trace. Primitive results leave the raw PrivilegedAction boxed as Object, and the cast on the
 * assignment unboxes them.
 */
package com.sap.platin.r3.api.scripting;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Wrapper Class for GuiStatusBar.
 */
public class GuiStatusBarWrapper extends GuiVComponentWrapper
{
  /* Constructor */
  public GuiStatusBarWrapper (Object mccomp, Object rfcWrapper)
  {
    // The superclass gets both constructor arguments unchanged, and mTypeNum is assigned only
    // after it returns, so the value set below replaces anything the superclass stored there.
    super (mccomp, rfcWrapper);
    mTypeNum = 103L;
  }

  // Start property get/set.
  /**
   * get the MessageType attribute. 
   * @return the result.
   */
  public java.lang.String getMessageType ()
  {
    // The start trace carries no argument text; if any later step throws, the end trace is
    // skipped, so a failed call leaves only this start entry.
    traceExecution ("getMessageType", null, "started");
    java.lang.String retval = null;
    // checkToken brackets the control call, running once before the validity test and once after
    // the privileged action returns.
    checkToken ();
    // A null mScriptObject means the wrapped control is gone; the message names the concrete
    // wrapper class, for example "script object
    // com.sap.platin.r3.api.scripting.GuiStatusBarWrapper is no longer valid."
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // The raw PrivilegedAction returns Object, hence the String cast; doAsPrivileged runs the
      // action as getSubject() with a null AccessControlContext and hands back the action's return
      // value, while a RuntimeException thrown by the control passes straight through.
      retval = (java.lang.String) Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        java.lang.String retval1 = null;
      // The cast to GuiStatusBar happens inside the action, so a script object of another type
      // fails there with ClassCastException.
      retval1 = ((com.sap.platin.r3.control.GuiStatusBar) mScriptObject).getMessageType ();
        return retval1;
      }, null );
    checkToken ();
    // String concatenation turns a null result into the text null in the trace.
    traceExecution ("getMessageType", null, "ended with " + retval);
    return retval;
  }

  /**
   * get the MessageNumber attribute. 
   * @return the result.
   */
  public java.lang.String getMessageNumber ()
  {
    traceExecution ("getMessageNumber", null, "started");
    java.lang.String retval = null;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      retval = (java.lang.String) Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        java.lang.String retval1 = null;
      retval1 = ((com.sap.platin.r3.control.GuiStatusBar) mScriptObject).getMessageNumber ();
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("getMessageNumber", null, "ended with " + retval);
    return retval;
  }

  /**
   * get the MessageId attribute. 
   * @return the result.
   */
  public java.lang.String getMessageId ()
  {
    traceExecution ("getMessageId", null, "started");
    java.lang.String retval = null;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      retval = (java.lang.String) Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        java.lang.String retval1 = null;
      retval1 = ((com.sap.platin.r3.control.GuiStatusBar) mScriptObject).getMessageId ();
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("getMessageId", null, "ended with " + retval);
    return retval;
  }

  /**
   * get the MessageAsPopup attribute. 
   * @return the result.
   */
  public boolean isMessageAsPopup ()
  {
    traceExecution ("isMessageAsPopup", null, "started");
    boolean retval = false;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // The action's boolean is autoboxed to Boolean, and the (boolean) cast unboxes it, so the
      // initial false is always replaced when the call returns normally.
      retval = (boolean) Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        boolean retval1  = false;
      retval1 = ((com.sap.platin.r3.control.GuiStatusBar) mScriptObject).isMessageAsPopup ();
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("isMessageAsPopup", null, "ended with " + retval);
    return retval;
  }

  // Start method.
  /**
   * call method getMessageParameter (Index).
   * @param Index int the parameter.
   * @return the result.
   */
  public java.lang.String getMessageParameter (int Index)
  {
    traceExecution ("getMessageParameter", null, "started");
    java.lang.String retval = null;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      retval = (java.lang.String) Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        java.lang.String retval1 = null;
      // Index can be captured by the lambda because the parameter is never reassigned; no range
      // check is made before it is forwarded.
      retval1 = ((com.sap.platin.r3.control.GuiStatusBar) mScriptObject).getMessageParameter (Index);
        return retval1;
      }, null );
    checkToken ();
    // The index is traced only here, next to the returned string; for example, index 1 returning
    // "ABC" traces "index: 1" and "ended with ABC".
    traceExecution ("getMessageParameter", "index: " + Index, "ended with " + retval);
    return retval;
  }

  // Start method.
  /**
   * call method doubleClick ().
   */
  public void doubleClick ()
  {
    traceExecution ("doubleClick", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // A void operation still needs an action with a return value, so the action returns null and
      // the result of doAsPrivileged is discarded.
      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.control.GuiStatusBar) mScriptObject).doubleClick ();
        return null;
      }, null );
    checkToken ();
    traceExecution ("doubleClick", null, "ended ");
  }

  // Start method.
  /**
   * call method isServiceRequest ().
   * @return the result.
   */
  public boolean isServiceRequest ()
  {
    traceExecution ("isServiceRequest", null, "started");
    boolean retval = false;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      retval = (boolean) Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        boolean retval1  = false;
      retval1 = ((com.sap.platin.r3.control.GuiStatusBar) mScriptObject).isServiceRequest ();
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("isServiceRequest", null, "ended with " + retval);
    return retval;
  }

  // Start method.
  /**
   * call method serviceRequestClick ().
   */
  public void serviceRequestClick ()
  {
    traceExecution ("serviceRequestClick", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // The click is forwarded with no prior check of isServiceRequest.
      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.control.GuiStatusBar) mScriptObject).serviceRequestClick ();
        return null;
      }, null );
    checkToken ();
    traceExecution ("serviceRequestClick", null, "ended ");
  }

  // Start method.
  /**
   * call method createSupportMessageClick ().
   */
  public void createSupportMessageClick ()
  {
    traceExecution ("createSupportMessageClick", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.control.GuiStatusBar) mScriptObject).createSupportMessageClick ();
        return null;
      }, null );
    checkToken ();
    traceExecution ("createSupportMessageClick", null, "ended ");
  }

  /**
   * get the MessageHasLongText attribute. 
   * @return the result.
   */
  public int getMessageHasLongText ()
  {
    traceExecution ("getMessageHasLongText", null, "started");
    // The -1 default is never returned on a normal path; the control's int is boxed to Integer by
    // the action and unboxed by the (int) cast.
    int retval = -1;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      retval = (int) Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        int retval1  = -1;
      retval1 = ((com.sap.platin.r3.control.GuiStatusBar) mScriptObject).getMessageHasLongText ();
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("getMessageHasLongText", null, "ended with " + retval);
    return retval;
  }

}
