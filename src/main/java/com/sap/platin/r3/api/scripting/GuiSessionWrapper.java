/*
 * Exposes a session to scripts by forwarding property access and commands to the
 * com.sap.platin.r3.session.GuiSession held in the inherited mScriptObject. Each method traces its
 * start, calls checkToken, throws a RuntimeException when mScriptObject is null, runs the session
 * call through Subject.doAsPrivileged as getSubject(), calls checkToken again and traces its end.
 * Methods that return objects from the session, such as the info, the active window or the element
 * found by position, pass them through wrap inside the privileged action. Arguments are forwarded
 * unchanged and are traced only at the end.
 */
package com.sap.platin.r3.api.scripting;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Wrapper Class for GuiSession.
 */
public class GuiSessionWrapper extends GuiContainerWrapper
{
  /* Constructor */
  public GuiSessionWrapper (Object mccomp, Object rfcWrapper)
  {
    super (mccomp, rfcWrapper);
    // mTypeNum is set after the superclass constructor returns, so this value wins over anything
    // the superclass assigned.
    mTypeNum = 12L;
  }

  // Start property get/set.
  /**
   * get the info attribute. 
   * @return the result.
   */
  public Object getInfo ()
  {
    traceExecution ("getInfo", null, "started");
    Object retval = null;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // The result stays an Object, so no cast is needed; wrap is applied inside the action and
      // therefore also runs as getSubject().
      retval = Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        Object retval1 = null;
      retval1 = wrap (((com.sap.platin.r3.session.GuiSession) mScriptObject).getInfo ());
        return retval1;
      }, null );
    checkToken ();
    // The trace shows the wrapped object's string form, or the text null when the result is null.
    traceExecution ("getInfo", null, "ended with " + retval);
    return retval;
  }

  /**
   * get the testToolMode attribute. 
   * @return the result.
   */
  public long getTestToolMode ()
  {
    traceExecution ("getTestToolMode", null, "started");
    long retval = -1;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // The action returns the long boxed as Long, and the (long) cast unboxes it; the -1 default
      // is only the local starting value.
      retval = (long) Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        long retval1  = -1;
      retval1 = ((com.sap.platin.r3.session.GuiSession) mScriptObject).getTestToolMode ();
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("getTestToolMode", null, "ended with " + retval);
    return retval;
  }

  /**
   * set the testToolMode attribute. 
   * @param testToolMode the new value.
   */
  public void setTestToolMode (long testToolMode)
  {
    // The new value is absent from this start trace and appears only in the end trace, under the
    // label _testToolMode.
    traceExecution ("setTestToolMode", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // testToolMode is passed to the session without any range check in this wrapper.
      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.session.GuiSession) mScriptObject).setTestToolMode (testToolMode);
        return null;
      }, null );
    checkToken ();
    traceExecution ("setTestToolMode", "_testToolMode: " + testToolMode, "ended ");
  }

  // Start method.
  /**
   * call method getActiveWindow ().
   * @return the result.
   */
  public Object getActiveWindow ()
  {
    traceExecution ("getActiveWindow", null, "started");
    Object retval = null;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      retval = Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        Object retval1 = null;
      // The session's raw window object goes through wrap before it becomes the return value.
      retval1 = wrap (((com.sap.platin.r3.session.GuiSession) mScriptObject).getActiveWindow ());
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("getActiveWindow", null, "ended with " + retval);
    return retval;
  }

  // Start method.
  /**
   * call method sendCommand (okCode).
   * @param okCode java.lang.String the parameter.
   */
  public void sendCommand (java.lang.String okCode)
  {
    traceExecution ("sendCommand", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // okCode is forwarded exactly as given, including null or an empty string, because this
      // wrapper does no validation.
      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.session.GuiSession) mScriptObject).sendCommand (okCode);
        return null;
      }, null );
    checkToken ();
    traceExecution ("sendCommand", "okCode: " + okCode, "ended ");
  }

  // Start method.
  /**
   * call method createSession ().
   */
  public void createSession ()
  {
    traceExecution ("createSession", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // Nothing is returned, so a session created by the control is not handed back to the caller
      // here.
      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.session.GuiSession) mScriptObject).createSession ();
        return null;
      }, null );
    checkToken ();
    traceExecution ("createSession", null, "ended ");
  }

  // Start method.
  /**
   * call method startTransaction (transaction).
   * @param transaction java.lang.String the parameter.
   */
  public void startTransaction (java.lang.String transaction)
  {
    traceExecution ("startTransaction", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      // The transaction string is forwarded unchanged; it appears in the trace only after the call
      // returns.
      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.session.GuiSession) mScriptObject).startTransaction (transaction);
        return null;
      }, null );
    checkToken ();
    traceExecution ("startTransaction", "transaction: " + transaction, "ended ");
  }

  // Start method.
  /**
   * call method endTransaction ().
   */
  public void endTransaction ()
  {
    traceExecution ("endTransaction", null, "started");
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
      ((com.sap.platin.r3.session.GuiSession) mScriptObject).endTransaction ();
        return null;
      }, null );
    checkToken ();
    traceExecution ("endTransaction", null, "ended ");
  }

  // Start method.
  /**
   * call method getVKeyDescription (VKey).
   * @param VKey long the parameter.
   * @return the result.
   */
  public java.lang.String getVKeyDescription (long VKey)
  {
    traceExecution ("getVKeyDescription", null, "started");
    java.lang.String retval = null;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      retval = (java.lang.String) Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        java.lang.String retval1 = null;
      // VKey is passed as a long without conversion, and the session's description string is
      // returned directly without wrapping.
      retval1 = ((com.sap.platin.r3.session.GuiSession) mScriptObject).getVKeyDescription (VKey);
        return retval1;
      }, null );
    checkToken ();
    traceExecution ("getVKeyDescription", "vKey: " + VKey, "ended with " + retval);
    return retval;
  }

  // Start method.
  /**
   * call method findByPosition (x, y, Raise).
   * @param x long the parameter.
   * @param y long the parameter.
   * @param Raise boolean the parameter.
   * @return the result.
   */
  public Object findByPosition (long x, long y, boolean Raise)
  {
    traceExecution ("findByPosition", null, "started");
    Object retval = null;
    checkToken ();
    if (mScriptObject == null)
      throw new java.lang.RuntimeException ("script object " + this.getClass ().getName () + " is no longer valid.");

      retval = Subject.doAsPrivileged(getSubject(),  (PrivilegedAction)() -> {
        Object retval1 = null;
      // The arguments reach the session in the order x, y, Raise, and the element found is passed
      // through wrap before it is returned.
      retval1 = wrap (((com.sap.platin.r3.session.GuiSession) mScriptObject).findByPosition (x, y, Raise));
        return retval1;
      }, null );
    checkToken ();
    // Example: findByPosition(10, 20, true) traces the argument text "x: 10,y: 20,raise: true".
    traceExecution ("findByPosition", "x: " + x + "," + "y: " + y + "," + "raise: " + Raise, "ended with " + retval);
    return retval;
  }

}
