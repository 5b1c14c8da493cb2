/*
 * Gives script callers read access to the details of a GuiSessionInfo, with one getter per detail
 * and no setters. Every getter runs the same sequence: a "started" entry to traceExecution, a
 * checkToken call, a RuntimeException if the inherited mScriptObject is null, the read itself
 * inside Subject.doAsPrivileged as the inherited getSubject(), a second checkToken, and an "ended
 * with" trace of the result. The wrapper keeps no state of its own beyond the mTypeNum set in its
 * constructor, so each call reads live values from the wrapped object.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.r3.session.GuiSessionInfo;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Script wrapper for GuiSessionInfo. Scripting layers use this wrapper instead
 * of the original session info instance.
 */
public class GuiSessionInfoWrapper extends GuiScriptWrapper
{
  /**
   * Passes both arguments straight to the superclass constructor. Every getter later casts
   * mScriptObject to GuiSessionInfo inside its privileged action, so the object held there has to
   * be one, or the first call ends in a ClassCastException.
   */
  public GuiSessionInfoWrapper(Object _scriptObject, Object _scripting)
  {
    super(_scriptObject, _scripting);
    // Assigned after super() returns, so 121 replaces any mTypeNum set during the superclass
    // constructor; the other wrappers here each use a different constant.
    mTypeNum = 121L;
  }
  



  /**
   * Returns the message server exactly as GuiSessionInfo reports it; a null from the session info
   * passes the String casts untouched and comes back as null.
   */
  public String getMessageServer()
  {
    // Traced before any check, so a call on an invalid wrapper still leaves a "started" entry with
    // no matching "ended" entry.
    traceExecution("getMessageServer", null, "started");
    // checkToken is called once before the validity check and once after the privileged read; if
    // either call throws, nothing is returned, and a throw from the second one also keeps the
    // value already read out of the trace.
    checkToken();
    // Guards the casts inside the action: when mScriptObject is null, the method throws a
    // RuntimeException naming getClass().getName(), so a subclass would report its own class, and
    // the privileged block never runs.
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    // Runs the read as the subject from getSubject(). With a null AccessControlContext, the
    // caller's protection domains take no part in permission checks made during the read, and
    // whatever run returns is what doAsPrivileged returns here.
    String _retval = (String)  Subject.doAsPrivileged(getSubject(),
                                              new PrivilegedAction()
                                              {
                                                // doAsPrivileged calls this synchronously on the
                                                // current thread; a RuntimeException thrown in here
                                                // propagates straight out of getMessageServer,
                                                // skipping the second checkToken and the end trace.
                                                public Object run()
                                                {
                                                             // run returns only this String or null, so the outer
                                                             // (String) cast on the doAsPrivileged result cannot
                                                             // fail.
                                                             String retval = (String) ((GuiSessionInfo) mScriptObject).getMessageServer();
                                                             return retval;
                                                }
                                              }, null);
    checkToken();
    // String concatenation turns a null result into the text "null", so the end trace is written
    // even when no server is reported.
    traceExecution("getMessageServer", null, "ended with " + _retval);
    return _retval;
  }

  



  /**
   * Same trace, token, validity and privileged-read order as getMessageServer, returning
   * getGroup() from the session info; null is passed through rather than replaced by an empty
   * string.
   */
  public String getGroup()
  {
    traceExecution("getGroup", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    String _retval = (String)  Subject.doAsPrivileged(getSubject(),
                                              new PrivilegedAction()
                                              {
                                                public Object run()
                                                {
                                                             String retval = (String) ((GuiSessionInfo) mScriptObject).getGroup();
                                                             return retval;
                                                }
                                              }, null);
    checkToken();
    // As in every getter here, the end trace carries the returned value, while the second
    // traceExecution argument stays null because the call has no parameters.
    traceExecution("getGroup", null, "ended with " + _retval);
    return _retval;
  }

  



  /**
   * The numeric getters return long. The value is converted with (long) inside the action, boxed
   * with new Long because PrivilegedAction.run returns Object, and unboxed with longValue() on
   * return; for a reported 3, the trace reads "ended with 3" and the method returns 3L.
   */
  public long getSystemNumber()
  {
    traceExecution("getSystemNumber", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    // The (Long) cast cannot fail and longValue() never meets null, because run always returns a
    // freshly built Long.
    Long _retval = (Long)  Subject.doAsPrivileged(getSubject(),
                                          new PrivilegedAction()
                                          {
                                            public Object run()
                                            {
                                                         // (long) converts whatever numeric type
                                                         // getSystemNumber() declares; an int 42 becomes 42L,
                                                         // and a floating-point source would be truncated
                                                         // toward zero.
                                                         long retval = (long) ((GuiSessionInfo) mScriptObject).getSystemNumber();
                                                         // new Long allocates a box on every call instead of
                                                         // reusing cached values as Long.valueOf does; only
                                                         // the primitive reaches the caller, so the identity
                                                         // of the box does not matter.
                                                         return new Long(retval);
                                            }
                                          }, null);
    checkToken();
    traceExecution("getSystemNumber", null, "ended with " + _retval);
    // Unboxing happens after the trace, which printed the same value through the Long's toString.
    return _retval.longValue();
  }

  



  /**
   * Reads getResponseTime() through the same boxed-long path; the figure is returned without any
   * unit conversion or scaling in this wrapper.
   */
  public long getResponseTime()
  {
    traceExecution("getResponseTime", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Long _retval = (Long)  Subject.doAsPrivileged(getSubject(),
                                          new PrivilegedAction()
                                          {
                                            public Object run()
                                            {
                                                         long retval = (long) ((GuiSessionInfo) mScriptObject).getResponseTime();
                                                         return new Long(retval);
                                            }
                                          }, null);
    // If this checkToken throws, the value already read is discarded, so the caller gets either a
    // result that passed both checks or an exception.
    checkToken();
    traceExecution("getResponseTime", null, "ended with " + _retval);
    return _retval.longValue();
  }

  



  /**
   * Same boxed-long path as getResponseTime, applied to getInterpretationTime(); the two are
   * fetched in separate privileged calls, so a script reading both makes two full trace-and-check
   * passes.
   */
  public long getInterpretationTime()
  {
    traceExecution("getInterpretationTime", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Long _retval = (Long)  Subject.doAsPrivileged(getSubject(),
                                          new PrivilegedAction()
                                          {
                                            public Object run()
                                            {
                                                         long retval = (long) ((GuiSessionInfo) mScriptObject).getInterpretationTime();
                                                         return new Long(retval);
                                            }
                                          }, null);
    checkToken();
    traceExecution("getInterpretationTime", null, "ended with " + _retval);
    return _retval.longValue();
  }

  



  /**
   * Returns the round-trip count as reported; nothing is cached in the wrapper, so each call reads
   * the current value from GuiSessionInfo.
   */
  public long getRoundTrips()
  {
    traceExecution("getRoundTrips", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Long _retval = (Long)  Subject.doAsPrivileged(getSubject(),
                                          new PrivilegedAction()
                                          {
                                            public Object run()
                                            {
                                                         long retval = (long) ((GuiSessionInfo) mScriptObject).getRoundTrips();
                                                         return new Long(retval);
                                            }
                                          }, null);
    checkToken();
    traceExecution("getRoundTrips", null, "ended with " + _retval);
    return _retval.longValue();
  }

  



  /**
   * Returns the flush count through the boxed-long path, read anew on each call just like
   * getRoundTrips.
   */
  public long getFlushes()
  {
    traceExecution("getFlushes", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Long _retval = (Long)  Subject.doAsPrivileged(getSubject(),
                                          new PrivilegedAction()
                                          {
                                            public Object run()
                                            {
                                                         long retval = (long) ((GuiSessionInfo) mScriptObject).getFlushes();
                                                         return new Long(retval);
                                            }
                                          }, null);
    checkToken();
    traceExecution("getFlushes", null, "ended with " + _retval);
    return _retval.longValue();
  }

  



  /**
   * The program name is returned and traced verbatim, with no trimming or case change applied
   * here.
   */
  public String getProgram()
  {
    traceExecution("getProgram", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    String _retval = (String)  Subject.doAsPrivileged(getSubject(),
                                              new PrivilegedAction()
                                              {
                                                public Object run()
                                                {
                                                             String retval = (String) ((GuiSessionInfo) mScriptObject).getProgram();
                                                             return retval;
                                                }
                                              }, null);
    checkToken();
    traceExecution("getProgram", null, "ended with " + _retval);
    return _retval;
  }

  



  /**
   * Returns the screen number as a long. getProgram and getScreenNumber are independent calls,
   * each with its own token checks and privileged read, so reading the pair takes two passes.
   */
  public long getScreenNumber()
  {
    traceExecution("getScreenNumber", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Long _retval = (Long)  Subject.doAsPrivileged(getSubject(),
                                          new PrivilegedAction()
                                          {
                                            public Object run()
                                            {
                                                         long retval = (long) ((GuiSessionInfo) mScriptObject).getScreenNumber();
                                                         return new Long(retval);
                                            }
                                          }, null);
    checkToken();
    traceExecution("getScreenNumber", null, "ended with " + _retval);
    return _retval.longValue();
  }

  



  /**
   * Returns getTransaction() from the session info as a String; a null result is returned as null
   * and traced as "ended with null".
   */
  public String getTransaction()
  {
    traceExecution("getTransaction", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    String _retval = (String)  Subject.doAsPrivileged(getSubject(),
                                              new PrivilegedAction()
                                              {
                                                public Object run()
                                                {
                                                             String retval = (String) ((GuiSessionInfo) mScriptObject).getTransaction();
                                                             return retval;
                                                }
                                              }, null);
    checkToken();
    traceExecution("getTransaction", null, "ended with " + _retval);
    return _retval;
  }

  



  /**
   * Returns the system name string as reported, through the standard trace, token, validity and
   * privileged-read sequence.
   */
  public String getSystemName()
  {
    traceExecution("getSystemName", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    String _retval = (String)  Subject.doAsPrivileged(getSubject(),
                                              new PrivilegedAction()
                                              {
                                                public Object run()
                                                {
                                                             String retval = (String) ((GuiSessionInfo) mScriptObject).getSystemName();
                                                             return retval;
                                                }
                                              }, null);
    checkToken();
    traceExecution("getSystemName", null, "ended with " + _retval);
    return _retval;
  }

  



  /**
   * Returns the application server string; like the other String getters, it relies only on the
   * (String) casts and does no validation of the value.
   */
  public String getApplicationServer()
  {
    traceExecution("getApplicationServer", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    String _retval = (String)  Subject.doAsPrivileged(getSubject(),
                                              new PrivilegedAction()
                                              {
                                                public Object run()
                                                {
                                                             String retval = (String) ((GuiSessionInfo) mScriptObject).getApplicationServer();
                                                             return retval;
                                                }
                                              }, null);
    checkToken();
    traceExecution("getApplicationServer", null, "ended with " + _retval);
    return _retval;
  }

  



  /**
   * Client is handled as a String rather than a number, so a value with leading zeros, such as
   * "001", keeps them.
   */
  public String getClient()
  {
    traceExecution("getClient", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    String _retval = (String)  Subject.doAsPrivileged(getSubject(),
                                              new PrivilegedAction()
                                              {
                                                public Object run()
                                                {
                                                             String retval = (String) ((GuiSessionInfo) mScriptObject).getClient();
                                                             return retval;
                                                }
                                              }, null);
    checkToken();
    traceExecution("getClient", null, "ended with " + _retval);
    return _retval;
  }

  



  /**
   * The user name is written to the trace in full at the end of the call, unlike
   * GuiPasswordFieldWrapper.setText, which masks its argument.
   */
  public String getUser()
  {
    traceExecution("getUser", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    String _retval = (String)  Subject.doAsPrivileged(getSubject(),
                                              new PrivilegedAction()
                                              {
                                                public Object run()
                                                {
                                                             String retval = (String) ((GuiSessionInfo) mScriptObject).getUser();
                                                             return retval;
                                                }
                                              }, null);
    checkToken();
    traceExecution("getUser", null, "ended with " + _retval);
    return _retval;
  }

  



  /**
   * Returns the language string as reported; no mapping or normalisation happens in the wrapper.
   */
  public String getLanguage()
  {
    traceExecution("getLanguage", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    String _retval = (String)  Subject.doAsPrivileged(getSubject(),
                                              new PrivilegedAction()
                                              {
                                                public Object run()
                                                {
                                                             String retval = (String) ((GuiSessionInfo) mScriptObject).getLanguage();
                                                             return retval;
                                                }
                                              }, null);
    checkToken();
    traceExecution("getLanguage", null, "ended with " + _retval);
    return _retval;
  }

  



  /**
   * Codepage travels the boxed-long path, so a reported 1100 is returned as 1100L and traced as
   * "ended with 1100".
   */
  public long getCodepage()
  {
    traceExecution("getCodepage", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Long _retval = (Long)  Subject.doAsPrivileged(getSubject(),
                                          new PrivilegedAction()
                                          {
                                            public Object run()
                                            {
                                                         long retval = (long) ((GuiSessionInfo) mScriptObject).getCodepage();
                                                         return new Long(retval);
                                            }
                                          }, null);
    checkToken();
    traceExecution("getCodepage", null, "ended with " + _retval);
    return _retval.longValue();
  }

  



  /**
   * The session identifier is returned and traced verbatim, so the full identifier appears in the
   * end trace entry.
   */
  public String getSystemSessionId()
  {
    traceExecution("getSystemSessionId", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    String _retval = (String)  Subject.doAsPrivileged(getSubject(),
                                              new PrivilegedAction()
                                              {
                                                public Object run()
                                                {
                                                             String retval = (String) ((GuiSessionInfo) mScriptObject).getSystemSessionId();
                                                             return retval;
                                                }
                                              }, null);
    checkToken();
    traceExecution("getSystemSessionId", null, "ended with " + _retval);
    return _retval;
  }

  



  /**
   * Returns the theme string, fetched fresh on each call through the privileged read.
   */
  public String getTheme()
  {
    traceExecution("getTheme", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    String _retval = (String)  Subject.doAsPrivileged(getSubject(),
                                              new PrivilegedAction()
                                              {
                                                public Object run()
                                                {
                                                             String retval = (String) ((GuiSessionInfo) mScriptObject).getTheme();
                                                             return retval;
                                                }
                                              }, null);
    checkToken();
    traceExecution("getTheme", null, "ended with " + _retval);
    return _retval;
  }

  



  /**
   * System color is returned as a String, exactly as GuiSessionInfo supplies it.
   */
  public String getSystemColor()
  {
    traceExecution("getSystemColor", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    String _retval = (String)  Subject.doAsPrivileged(getSubject(),
                                              new PrivilegedAction()
                                              {
                                                public Object run()
                                                {
                                                             String retval = (String) ((GuiSessionInfo) mScriptObject).getSystemColor();
                                                             return retval;
                                                }
                                              }, null);
    checkToken();
    traceExecution("getSystemColor", null, "ended with " + _retval);
    return _retval;
  }

  



  /**
   * Boolean variant of the pattern: the flag is boxed with new Boolean inside run and unboxed with
   * booleanValue() on return, so the trace reads "ended with true" or "ended with false".
   */
  public boolean isIsLowSpeedConnection()
  {
    traceExecution("isIsLowSpeedConnection", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    // The (Boolean) cast cannot fail, because run always returns a non-null Boolean.
    Boolean _retval = (Boolean)  Subject.doAsPrivileged(getSubject(),
                                                new PrivilegedAction()
                                                {
                                                  public Object run()
                                                  {
                                                               boolean retval = (boolean) ((GuiSessionInfo) mScriptObject).isIsLowSpeedConnection();
                                                               return new Boolean(retval);
                                                  }
                                                }, null);
    checkToken();
    traceExecution("isIsLowSpeedConnection", null, "ended with " + _retval);
    return _retval.booleanValue();
  }

  



  /**
   * The only getter here that returns int: the value is cast to int and boxed as Integer, so the
   * outer cast must stay (Integer); changing one side to Long without the other would raise a
   * ClassCastException.
   */
  public int getUserInterfaceGuideline()
  {
    traceExecution("getUserInterfaceGuideline", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Integer _retval = (Integer)  Subject.doAsPrivileged(getSubject(),
                                                new PrivilegedAction()
                                                {
                                                  public Object run()
                                                  {
                                                               // If getUserInterfaceGuideline() returns a long,
                                                               // (int) keeps only the low 32 bits, so 2147483648L
                                                               // would become -2147483648.
                                                               int retval = (int) ((GuiSessionInfo) mScriptObject).getUserInterfaceGuideline();
                                                               return new Integer(retval);
                                                  }
                                                }, null);
    checkToken();
    traceExecution("getUserInterfaceGuideline", null, "ended with " + _retval);
    return _retval.intValue();
  }

}
