/*
 * Exposes a calendar bean to scripts: each public method forwards one call to the SapCalendar
 * returned by the inherited script object's getObject method and passes back the result or
 * failure. The forwarding methods share one sequence: trace start, token check, null check of
 * mScriptObject, a reflective bean call inside Subject.doAsPrivileged under getSubject(), a second
 * token check, then a rethrow or a traced return. Failures inside the privileged action are
 * returned as RuntimeException values rather than thrown, so they surface only after the second
 * token check. getToday rejects every call without reaching the bean.
 */
package com.sap.components.controls.calendar2;

import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Declares no fields of its own; every method works through the inherited mScriptObject together
 * with traceExecution, checkToken and getSubject.
 */
public class SapCalendarWrapper extends GuiBeanWrapper {

  /**
   * Hands both arguments to GuiBeanWrapper without checking them here; a null mScriptObject is
   * caught later by the null check at the start of each forwarding method.
   */
  public SapCalendarWrapper(Object _scriptObject, Object _token) {
    super(_scriptObject, _token);
  }

  /**
   * Static, so it can be read without an instance; the result is a fixed label that does not
   * depend on any bean state.
   */
  public static String getBeanSubtype() {
    return "Calendar";
  }

  /**
   * Returns the focus date text reported by the bean, unchanged; a null from the bean comes back
   * as null, since casting a null Object to String succeeds, and the trace then reads "ended with
   * null".
   */
  public String getFocusDate() {
    // Every trace call in this class passes null as the second argument; only the method name and
    // the status text vary.
    traceExecution("getFocusDate", null, "started");
    // Runs before any bean access, so if checkToken throws here the bean is never reached and
    // nothing is traced beyond "started".
    checkToken();
    // Without this guard, mScriptObject.getClass() inside run would raise a NullPointerException,
    // which the catch would report as a vaguer "can't call method" failure instead of this
    // message.
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    // With a null AccessControlContext, doAsPrivileged runs the action as the subject from
    // getSubject() under an empty context rather than the caller's. The action returns Object so
    // that one channel can carry either the bean's result or a RuntimeException describing the
    // failure.
    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            // The bean is reached indirectly: getObject is looked up by name on the script
            // object's runtime class and must be public with no parameters, otherwise getMethod
            // throws NoSuchMethodException, which the catch turns into a returned failure.
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            // If getObject returns something that is not a SapCalendar, the cast throws
            // ClassCastException; an exception thrown by the bean itself arrives wrapped in
            // InvocationTargetException. The catch below handles both as Exception.
            String retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getFocusDate();
            return retval;
          } catch (Exception e) {
            // The failure is returned, not thrown, and only the caught exception's toString text
            // goes into the new message; it is not attached as a cause. For example, a missing
            // getObject yields "can't call method: getFocusDate();" followed by a line holding the
            // NoSuchMethodException text.
            return (Object) new RuntimeException(
              "can't call method: getFocusDate();\n" + e.toString());
          }
        }
    }, null);
    // Runs after the bean call but before the result is examined, so if it throws, both a normal
    // result and a captured failure are dropped in favour of its exception.
    checkToken();
    // A String result can never be a RuntimeException, so this test separates a failure from a
    // real result unambiguously.
    if (_retval instanceof RuntimeException) {
      traceExecution("getFocusDate", null, "throws RuntimeException");
      // Rethrows the object built inside run; its stack trace was recorded when it was constructed
      // inside the privileged action, not at this throw.
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getFocusDate", null, "ended with " + _retval);
      // The cast cannot fail here, because run returns only a String, null or a RuntimeException,
      // and the last case was handled above.
      return (String)_retval;
    }
  }

  /**
   * The text goes to the bean's setFocusDate without any check here; if the bean throws, the
   * failure comes back from this method as a RuntimeException.
   */
  public void setFocusDate(String _focusDate) {
    traceExecution("setFocusDate", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar)getBeanMethod.invoke(mScriptObject)).setFocusDate(_focusDate);
            // Void bean calls report success with null; null is never an instance of
            // RuntimeException, so the check after the call falls through.
            return null;
          } catch (Exception e) {
            // The argument is quoted in the message; a null argument prints as the word null,
            // giving setFocusDate("null").
            return (Object) new RuntimeException(
              "can't call method: setFocusDate(\"" + _focusDate + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    // Setters trace only when they fail; a successful call leaves just the "started" entry and no
    // "ended" entry.
    if (_retval instanceof RuntimeException) {
      traceExecution("setFocusDate", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
    return;
  }

  /**
   * Same forwarding sequence as getFocusDate; the end of the selection is returned as the bean's
   * text without any interpretation here.
   */
  public String getEndSelection() {
    traceExecution("getEndSelection", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getEndSelection();
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: getEndSelection();\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("getEndSelection", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getEndSelection", null, "ended with " + _retval);
      return (String)_retval;
    }
  }

  /**
   * Each selection end is fetched by its own privileged call, so reading both the start and the
   * end takes two separate round trips to the bean.
   */
  public String getStartSelection() {
    traceExecution("getStartSelection", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getStartSelection();
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: getStartSelection();\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("getStartSelection", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getStartSelection", null, "ended with " + _retval);
      return (String)_retval;
    }
  }

  /**
   * Refuses every call: no trace, no token check and no bean access take place. mScriptObject is
   * concatenated directly, so the message shows that object's toString text, or the word null when
   * the field is null.
   */
  public String getToday() {
    throw new RuntimeException(mScriptObject + ".getToday() is not allowed.");
  }

  /**
   * Writable even though getToday refuses to read; the text reaches the bean's setToday without
   * any check by this wrapper.
   */
  public void setToday(String _today) {
    traceExecution("setToday", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar)getBeanMethod.invoke(mScriptObject)).setToday(_today);
            return null;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: setToday(\"" + _today + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("setToday", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
    return;
  }

  /**
   * The bean's boolean is boxed to Boolean when run returns it and unboxed by the cast on the way
   * out, so the trace reads "ended with true" or "ended with false".
   */
  public boolean isHorizontal() {
    traceExecution("isHorizontal", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            boolean retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).isHorizontal();
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: isHorizontal();\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("isHorizontal", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("isHorizontal", null, "ended with " + _retval);
      // Unboxing cannot meet null here, because run returns either the boxed bean result or a
      // RuntimeException.
      return (boolean)_retval;
    }
  }

  /**
   * Returns the bean's first visible date text; the wrapper neither parses nor checks it.
   */
  public String getFirstVisibleDate() {
    traceExecution("getFirstVisibleDate", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getFirstVisibleDate();
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: getFirstVisibleDate();\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("getFirstVisibleDate", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getFirstVisibleDate", null, "ended with " + _retval);
      return (String)_retval;
    }
  }

  /**
   * A value the bean rejects appears in the failure message exactly as passed, wrapped in quotes
   * inside setFirstVisibleDate("...").
   */
  public void setFirstVisibleDate(String _firstVisibleDate) {
    traceExecution("setFirstVisibleDate", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar)getBeanMethod.invoke(mScriptObject)).setFirstVisibleDate(_firstVisibleDate);
            return null;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: setFirstVisibleDate(\"" + _firstVisibleDate + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("setFirstVisibleDate", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
    return;
  }

  /**
   * Only the first visible date has a setter in this class; the last visible date can only be
   * read.
   */
  public String getLastVisibleDate() {
    traceExecution("getLastVisibleDate", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getLastVisibleDate();
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: getLastVisibleDate();\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("getLastVisibleDate", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getLastVisibleDate", null, "ended with " + _retval);
      return (String)_retval;
    }
  }

  /**
   * Returns the selection interval exactly as the bean formats it; no parsing or validation
   * happens in the wrapper.
   */
  public String getSelectionInterval() {
    traceExecution("getSelectionInterval", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getSelectionInterval();
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: getSelectionInterval();\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("getSelectionInterval", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getSelectionInterval", null, "ended with " + _retval);
      return (String)_retval;
    }
  }

  /**
   * Passes the interval as a single string; the format it must have is decided by the bean, not
   * checked here.
   */
  public void setSelectionInterval(String _selectionInterval) {
    traceExecution("setSelectionInterval", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar)getBeanMethod.invoke(mScriptObject)).setSelectionInterval(_selectionInterval);
            return null;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: setSelectionInterval(\"" + _selectionInterval + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("setSelectionInterval", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
    return;
  }

  /**
   * Follows the same read path as getSelectionInterval; only the bean method invoked differs.
   */
  public String getCalcInterval() {
    traceExecution("getCalcInterval", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getCalcInterval();
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: getCalcInterval();\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("getCalcInterval", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getCalcInterval", null, "ended with " + _retval);
      return (String)_retval;
    }
  }

  /**
   * Mirrors setSelectionInterval: a null or malformed value is forwarded as given, and any bean
   * exception is returned from run and rethrown after the token check.
   */
  public void setCalcInterval(String _calcInterval) {
    traceExecution("setCalcInterval", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar)getBeanMethod.invoke(mScriptObject)).setCalcInterval(_calcInterval);
            return null;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: setCalcInterval(\"" + _calcInterval + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("setCalcInterval", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
    return;
  }

  /**
   * Forwards all five arguments unchanged; the reserved strings are passed on even when null, and
   * this wrapper gives them no meaning.
   */
  public void contextMenu(int contextMenuId, String reserved1, String reserved2, String reserved3, String reserved4) {
    traceExecution("contextMenu", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar)getBeanMethod.invoke(mScriptObject)).contextMenu(contextMenuId, reserved1, reserved2, reserved3, reserved4);
            return null;
          } catch (Exception e) {
            // Every argument, the int id included, is quoted: contextMenu(3, "a", null, null,
            // null) failing reports can't call method: contextMenu("3", "a", "null", "null",
            // "null"); followed by the exception text on the next line.
            return (Object) new RuntimeException(
              "can't call method: contextMenu(\"" + contextMenuId + "\", \"" + reserved1 + "\", \"" + reserved2 + "\", \"" + reserved3 + "\", \"" + reserved4 + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("contextMenu", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
    return;
  }

  /**
   * Nothing here ties this call to an earlier contextMenu call; the id string goes to the bean as
   * given.
   */
  public void selectContextMenuItem(String id) {
    traceExecution("selectContextMenuItem", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar)getBeanMethod.invoke(mScriptObject)).selectContextMenuItem(id);
            return null;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: selectContextMenuItem(\"" + id + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("selectContextMenuItem", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
    return;
  }

  /**
   * Day, month and year reach the bean unchanged with no range check here; if the bean throws for
   * out-of-range numbers, that comes back as a RuntimeException.
   */
  public String createDate(int day, int month, int year) {
    traceExecution("createDate", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).createDate(day, month, year);
            return retval;
          } catch (Exception e) {
            // Arguments are listed day, month, year: createDate(40, 13, 0) failing reports
            // createDate("40", "13", "0"); followed by the exception text.
            return (Object) new RuntimeException(
              "can't call method: createDate(\"" + day + "\", \"" + month + "\", \"" + year + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("createDate", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("createDate", null, "ended with " + _retval);
      return (String)_retval;
    }
  }

  /**
   * Takes a date text and returns the bean's int; the value is boxed to Integer inside run and
   * unboxed by the cast on return.
   */
  public int getColor(String from) {
    traceExecution("getColor", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            int retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getColor(from);
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: getColor(\"" + from + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("getColor", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getColor", null, "ended with " + _retval);
      // Same unboxing path as isHorizontal: run yields either an Integer or a RuntimeException, so
      // the int cast never meets null.
      return (int)_retval;
    }
  }

  /**
   * Passes the int straight to the bean and returns its text; the wrapper applies no range check
   * to the argument.
   */
  public String getColorInfo(int color) {
    traceExecution("getColorInfo", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getColorInfo(color);
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: getColorInfo(\"" + color + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("getColorInfo", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getColorInfo", null, "ended with " + _retval);
      return (String)_retval;
    }
  }

  /**
   * Looks up the tooltip for one date string; a null tooltip from the bean is returned as null and
   * traced as "ended with null".
   */
  public String getDateTooltip(String date) {
    traceExecution("getDateTooltip", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getDateTooltip(date);
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: getDateTooltip(\"" + date + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("getDateTooltip", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getDateTooltip", null, "ended with " + _retval);
      return (String)_retval;
    }
  }

  /**
   * Parses nothing itself; the bean interprets the date text, and its int result comes back
   * through the same box-and-unbox path as getColor.
   */
  public int getDay(String date) {
    traceExecution("getDay", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            int retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getDay(date);
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: getDay(\"" + date + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("getDay", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getDay", null, "ended with " + _retval);
      return (int)_retval;
    }
  }

  /**
   * Reading the day, month and year of one date takes three separate privileged reflective calls,
   * each with its own pair of token checks.
   */
  public int getMonth(String date) {
    traceExecution("getMonth", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            int retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getMonth(date);
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: getMonth(\"" + date + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("getMonth", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getMonth", null, "ended with " + _retval);
      return (int)_retval;
    }
  }

  /**
   * Returns text rather than an int, unlike getDay and getMonth; the string comes back as the bean
   * produced it.
   */
  public String getWeekday(String date) {
    traceExecution("getWeekday", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            String retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getWeekday(date);
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: getWeekday(\"" + date + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("getWeekday", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getWeekday", null, "ended with " + _retval);
      return (String)_retval;
    }
  }

  /**
   * A failure quotes the date argument: getWeekNumber("abc") failing reports can't call method:
   * getWeekNumber("abc"); followed by the exception's toString text.
   */
  public int getWeekNumber(String date) {
    traceExecution("getWeekNumber", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            int retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getWeekNumber(date);
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: getWeekNumber(\"" + date + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("getWeekNumber", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getWeekNumber", null, "ended with " + _retval);
      return (int)_retval;
    }
  }

  /**
   * The int returned is whatever the bean reports; no adjustment is applied in this wrapper.
   */
  public int getYear(String date) {
    traceExecution("getYear", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            int retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).getYear(date);
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: getYear(\"" + date + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("getYear", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("getYear", null, "ended with " + _retval);
      return (int)_retval;
    }
  }

  /**
   * The bean's boolean is boxed in run and unboxed by the cast; if the bean throws for the given
   * date text, the RuntimeException built in the catch is rethrown instead.
   */
  public boolean isWeekend(String date) {
    traceExecution("isWeekend", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            boolean retval = ((SapCalendar)getBeanMethod.invoke(mScriptObject)).isWeekend(date);
            return retval;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: isWeekend(\"" + date + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("isWeekend", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    } else {
      traceExecution("isWeekend", null, "ended with " + _retval);
      return (boolean)_retval;
    }
  }

  /**
   * Month and year are forwarded in that order, unchanged; the failure message keeps the order, so
   * selectMonth(4, 10) failing reports selectMonth("4", "10").
   */
  public void selectMonth(int month, int year) {
    traceExecution("selectMonth", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar)getBeanMethod.invoke(mScriptObject)).selectMonth(month, year);
            return null;
          } catch (Exception e) {
            return (Object) new RuntimeException(
              "can't call method: selectMonth(\"" + month + "\", \"" + year + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("selectMonth", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
    return;
  }

  /**
   * Both ends are passed as text in from, to order; nothing here checks that either is non-null or
   * that from comes before to.
   */
  public void selectRange(String from, String to) {
    traceExecution("selectRange", null, "started");
    checkToken();
    if (null == mScriptObject)
      throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");

    Object _retval = Subject.doAsPrivileged(getSubject(),
      new PrivilegedAction<Object>() {
        public Object run() {
          try {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapCalendar)getBeanMethod.invoke(mScriptObject)).selectRange(from, to);
            return null;
          } catch (Exception e) {
            // Null range ends print as the word null inside the quotes, so selectRange(null, null)
            // failing reports selectRange("null", "null").
            return (Object) new RuntimeException(
              "can't call method: selectRange(\"" + from + "\", \"" + to + "\");\n" + e.toString());
          }
        }
    }, null);
    checkToken();
    if (_retval instanceof RuntimeException) {
      traceExecution("selectRange", null, "throws RuntimeException");
      throw (RuntimeException)_retval;
    }
    return;
  }

}
