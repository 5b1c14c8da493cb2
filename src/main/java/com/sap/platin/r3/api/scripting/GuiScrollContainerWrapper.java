/*
 * Gives scripts the two scrollbars of a wrapped GuiScrollContainer. Each getter fetches a bar
 * inside Subject.doAsPrivileged and hands it to the inherited wrap, so scripts receive wrap's
 * result rather than the raw control. The trace, checkToken and null-object checks follow the same
 * order as in the other wrappers.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiScrollContainer;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public class GuiScrollContainerWrapper extends GuiVContainerWrapper
{
  public GuiScrollContainerWrapper(Object _scriptObject, Object _scripting)
  {
    super(_scriptObject, _scripting);
    // Set after super(), so 72 replaces any value from the GuiVContainerWrapper constructor chain.
    mTypeNum = 72L;
  }

  public Object getHorizontalScrollbar()
  {
    traceExecution("getHorizontalScrollbar", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Object _retval = Subject.doAsPrivileged(getSubject(),
                                    new PrivilegedAction()
                                    {
                                      public Object run()
                                      {
                                                   // wrap runs inside the privileged action, so any
                                                   // permission checks it triggers also run as
                                                   // getSubject() without the caller's protection
                                                   // domains.
                                                   Object retval = wrap (((GuiScrollContainer) mScriptObject).getHorizontalScrollbar());
                                                   return retval;
                                      }
                                    }, null);
    checkToken();
    // The trace prints the wrapped result's toString(), not the raw scrollbar's.
    traceExecution("getHorizontalScrollbar", null, "ended with " + _retval);
    return _retval;
  }

  public Object getVerticalScrollbar()
  {
    traceExecution("getVerticalScrollbar", null, "started");
    checkToken();
    if (mScriptObject == null)
      throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
    Object _retval = Subject.doAsPrivileged(getSubject(),
                                    new PrivilegedAction()
                                    {
                                      public Object run()
                                      {
                                                   Object retval = wrap (((GuiScrollContainer) mScriptObject).getVerticalScrollbar());
                                                   return retval;
                                      }
                                    }, null);
    checkToken();
    traceExecution("getVerticalScrollbar", null, "ended with " + _retval);
    return _retval;
  }

}
