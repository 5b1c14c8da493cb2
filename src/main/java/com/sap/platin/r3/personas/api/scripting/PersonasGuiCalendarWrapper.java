/*
 * Lets scripts read and set the focus date and read the first visible date of a calendar control.
 * The calendar is reached by looking up a public no-argument getObject method on the script object
 * through reflection, invoking it, and casting the result to SapCalendar. Each call is bracketed
 * by checkToken and a null test, and any exception inside the reflective block is rethrown as a
 * RuntimeException naming the call.
 */
package com.sap.platin.r3.personas.api.scripting;

import java.lang.reflect.Method;

/**
 *
 * Wrapper for calendar control.
 * 
 */
public class PersonasGuiCalendarWrapper
    extends PersonasGuiContainerShellWrapper {

  public PersonasGuiCalendarWrapper(Object _scriptObject, Object _mSession) {
    super(_scriptObject, _mSession);
  }

  
  /**
   * {@inheritDoc}
   *
   * @param date Date to set the focus to.
   *
   */
  public void setFocusDate(String date) {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }

    // The try covers lookup, invocation, cast and the trailing checkToken, so a reflection
    // failure, a ClassCastException, an error from the calendar or one from checkToken is caught
    // and reported the same way.
    try {
      Method m = mScriptObject.getClass().getMethod("getObject");
      ((com.sap.components.controls.calendar2.SapCalendar) m.invoke(mScriptObject)).setFocusDate(date);

      checkToken();
      return;
    } catch (Exception ex) {
      // For date "X" the message reads can't call method: setFocusDate("X"); then a newline and
      // the caught exception's toString; the caught exception is not attached as a cause.
      throw new RuntimeException("can't call method: setFocusDate(\"" + date + "\");\n" + ex.toString());
    }
  }

  /**
   * {@inheritDoc}
   *
   */
  public String getFocusDate() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }

    try {
      Method m = mScriptObject.getClass().getMethod("getObject");
      String retval = ((com.sap.components.controls.calendar2.SapCalendar) m.invoke(mScriptObject)).getFocusDate();
      checkToken();
      return retval;
    } catch (Exception ex) {
      throw new RuntimeException("can't call method: getFocusDate();\n" + ex.toString());
    }
  }

  /**
   * {@inheritDoc}
   *
   */
  public String getFirstVisibleDate() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }

    try {
      Method m = mScriptObject.getClass().getMethod("getObject");
      String retval = ((com.sap.components.controls.calendar2.SapCalendar) m.invoke(mScriptObject)).getFirstVisibleDate();
      checkToken();
      return retval;
    } catch (Exception ex) {
      throw new RuntimeException("can't call method: getFirstVisibleDate();\n" + ex.toString());
    }
  }
}
