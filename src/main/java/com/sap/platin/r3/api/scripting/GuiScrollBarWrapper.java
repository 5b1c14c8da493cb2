/*
 * Exposes a GuiScrollBar to scripts: five getters read its minimum, maximum, range, position and
 * page size, and setPosition moves it. Each method traces a start entry, calls checkToken, throws
 * a RuntimeException if mScriptObject is null, makes the call inside Subject.doAsPrivileged as
 * getSubject(), calls checkToken again and traces its end. int results are boxed as Integer inside
 * the action, since PrivilegedAction.run returns Object, and unboxed on return. Nothing is cached,
 * so each getter reflects the bar at the moment of the call.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.r3.util.GuiScrollBar;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public class GuiScrollBarWrapper extends GuiScriptWrapper
{
  public GuiScrollBarWrapper(Object _scriptObject, Object _scripting)
  {
    super(_scriptObject, _scripting);
    // Set after super(), so 100 replaces any mTypeNum the GuiScriptWrapper constructor assigned.
    mTypeNum = 100L;
  }
  
  /**
   *     Returns the minimum of the scroll range.
   * @return int
   */

  public int getMinimum()
  {
    traceExecution("getMinimum", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Integer _retval = (Integer)  Subject.doAsPrivileged(getSubject(),
                                                new PrivilegedAction()
                                                {
                                                  public Object run()
                                                  {
                                                               // new Integer never yields null, so the (Integer)
                                                               // cast and intValue() below cannot fail.
                                                               int retval = ((GuiScrollBar) mScriptObject).getMinimum();
                                                               return new Integer(retval);
                                                  }
                                                }, null);
    checkToken();
    traceExecution("getMinimum", null, "ended with " + _retval);
    return _retval.intValue();
  }
  
  

  /**
   *     Returns the maximum of the scroll range.
   * @return int
   */

  public int getMaximum()
  {
    // Read in its own privileged call, separate from getMinimum, so a script computing maximum
    // minus minimum, e.g. 100 - 0 = 100, makes two full trace-and-check passes.
    traceExecution("getMaximum", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Integer _retval = (Integer)  Subject.doAsPrivileged(getSubject(),
                                                new PrivilegedAction()
                                                {
                                                  public Object run()
                                                  {
                                                               int retval = ((GuiScrollBar) mScriptObject).getMaximum();
                                                               return new Integer(retval);
                                                  }
                                                }, null);
    checkToken();
    traceExecution("getMaximum", null, "ended with " + _retval);
    return _retval.intValue();
  }
  

  /**
   *     Returns the range of the scroll.
   * @return int
   */

  public int getRange()
  {
    // Takes GuiScrollBar.getRange() as reported instead of deriving it from getMinimum and
    // getMaximum in the wrapper, so the relation between the three values rests with GuiScrollBar.
    traceExecution("getRange", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Integer _retval = (Integer)  Subject.doAsPrivileged(getSubject(),
                                                new PrivilegedAction()
                                                {
                                                  public Object run()
                                                  {
                                                               int retval = ((GuiScrollBar) mScriptObject).getRange();
                                                               return new Integer(retval);
                                                  }
                                                }, null);
    checkToken();
    traceExecution("getRange", null, "ended with " + _retval);
    return _retval.intValue();
  }
  
  

  /**
   *     Returns the position of the scroll.
   * @return int
   */

  public int getPosition()
  {
    // Each call reads the current position from the control; a script that calls setPosition(40)
    // and then this getter sees whatever GuiScrollBar holds after that set.
    traceExecution("getPosition", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Integer _retval = (Integer)  Subject.doAsPrivileged(getSubject(),
                                                new PrivilegedAction()
                                                {
                                                  public Object run()
                                                  {
                                                               int retval = ((GuiScrollBar) mScriptObject).getPosition();
                                                               return new Integer(retval);
                                                  }
                                                }, null);
    checkToken();
    traceExecution("getPosition", null, "ended with " + _retval);
    return _retval.intValue();
  }
  

  /**
   *     Sets the position of the scroll.
   * @param _position int 
   */

  public void setPosition(final int _position)
  {
    // _position is final so the anonymous action can capture it; the value goes to
    // GuiScrollBar.setPosition unchanged, with no clamping to getMinimum or getMaximum in the
    // wrapper.
    traceExecution("setPosition", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Subject.doAsPrivileged(getSubject(),
                                    new PrivilegedAction()
                                    {
                                      public Object run()
                                      {
                                                   ((GuiScrollBar) mScriptObject).setPosition(_position);
                                                   // A setter has no result, so run returns null and
                                                   // doAsPrivileged's return value is ignored.
                                                   return null;
                                      }
                                    }, null);
    checkToken();
    // The requested position appears only in the end trace, e.g. "_position: 40", so a call that
    // throws earlier leaves no record of it.
    traceExecution("setPosition", "_position: " + _position, "ended ");
  }
  
  

  /**
   *     Returns the page size of the scroll.
   * @return int
   */

  public int getPageSize()
  {
    // Page size is read and returned the same way as the other int getters, with no adjustment in
    // the wrapper.
    traceExecution("getPageSize", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Integer _retval = (Integer)  Subject.doAsPrivileged(getSubject(),
                                                new PrivilegedAction()
                                                {
                                                  public Object run()
                                                  {
                                                               int retval = ((GuiScrollBar) mScriptObject).getPageSize();
                                                               return new Integer(retval);
                                                  }
                                                }, null);
    checkToken();
    traceExecution("getPageSize", null, "ended with " + _retval);
    return _retval.intValue();
  }
}
