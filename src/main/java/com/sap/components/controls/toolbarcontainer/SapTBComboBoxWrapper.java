/*
 * Exposes a toolbar combo box to the scripting layer. Each public method first checks the token
 * and confirms that the script object still exists. It then uses Subject.doAsPrivileged to call
 * getObject on the script object by reflection, which reaches the SapTBComboBox bean, and forwards
 * one call to it. Failures inside the privileged action are returned as a RuntimeException value
 * instead of being thrown, and are rethrown only after a second token check. Every call is traced
 * when it starts, and also on exit when it fails or returns a value.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;

import javax.security.auth.Subject;

/**
 * Holds no state of its own and relies on the inherited mScriptObject and getSubject, so once the
 * script object has become null every method rejects the call.
 */
public class SapTBComboBoxWrapper extends GuiBeanWrapper {
    /**
     * Both arguments go unchanged to GuiBeanWrapper, which owns the script object reference used
     * by all methods below.
     */
    public SapTBComboBoxWrapper(Object scriptObject, Object args) {
        super(scriptObject, args);
    }

    /**
     * gives the bean subtype.
     *
     * @return The subtype of the bean
     */
    public static String getBeanSubtype() {
        // Static, so the subtype string can be read without a wrapper instance.
        return "ToolBarComboBox";
    }

    /**
     * get the function code of the bean.
     * @return function code of SapTBComboBoxWrapper
     */
    public String getFcode() {
        // The trace comes before the validity check, so a call on a stale wrapper logs "started"
        // but never a matching end entry.
        traceExecution("getFcode", null, "started");

        // checkToken runs here and again right after the privileged action, so the bean access is
        // bracketed by two checks.
        checkToken();
        if (mScriptObject == null) {
            // A null script object means the wrapper outlived its target; failing here avoids a
            // NullPointerException inside the reflective call.
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // With a null access control context, the action runs as the wrapper's Subject without
        // merging the caller's context. Its Object result type lets a value and a failure share
        // one return channel.
        Object _retval = Subject.doAsPrivileged(getSubject(), (java.security.PrivilegedAction<Object>) () -> {
            try {
                // getObject is looked up on the runtime class because the script object's type is
                // not known statically. NoSuchMethodException, a ClassCastException when the bean
                // is not a SapTBComboBox, or an InvocationTargetException from the bean all land
                // in the catch.
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                String retval = ((SapTBComboBox) getBeanMethod.invoke(mScriptObject)).getFcode();
                return retval;
            } catch (Exception e) {
                // Only the exception's toString text goes into the new message, so the original
                // stack trace is not attached as a cause.
                return new RuntimeException("can't call method: getFcode();\n" + e.toString());
            }
        }, null);
        // This second check runs before any error is rethrown, so a failure here takes precedence
        // over an error from the bean.
        checkToken();

        // A String result can never be a RuntimeException, so this test separates only the
        // failures.
        if (_retval instanceof RuntimeException) {
            traceExecution("getFcode", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }

        traceExecution("getFcode", null, "ended with " + _retval);
        // A null function code passes the cast, and the trace then reads "ended with null".
        return (String) _retval;
    }


    /**
     * gives the value of the selected entry in the selection
     * @return text of current selection
     */
    public String getCurSel() {
        traceExecution("getCurSel", null, "started");

        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Object _retval = Subject.doAsPrivileged(getSubject(), (java.security.PrivilegedAction<Object>) () -> {
            try {
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                // Same pattern as getFcode; the bean's getCurSel value is passed through
                // unchanged.
                String retval = ((SapTBComboBox) getBeanMethod.invoke(mScriptObject)).getCurSel();
                return retval;
            } catch (Exception e) {
                return new RuntimeException("can't call method: getCurSel();\n" + e.toString());
            }
        }, null);
        checkToken();

        if (_retval instanceof RuntimeException) {
            traceExecution("getCurSel", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }

        traceExecution("getCurSel", null, "ended with " + _retval);
        return (String) _retval;
    }

    /**
     * sets the value of the selected entry of the combo box
     * @param _curSel value of the entry to select
     */
    public void setCurSel(final String _curSel) {
        traceExecution("setCurSel", null, "started");

        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // Both token checks and the null guard apply to setters just as to getters.
        Object _retval = Subject.doAsPrivileged(getSubject(), (java.security.PrivilegedAction<Object>) () -> {
            try {
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                ((SapTBComboBox) getBeanMethod.invoke(mScriptObject)).setCurSel(_curSel);
                // Returning null marks success; null is not a RuntimeException, so the check below
                // lets it through.
                return null;
            } catch (Exception e) {
                // The argument is quoted into the message. For example, a failed setCurSel("A")
                // reads can't call method: setCurSel("A"); followed by the exception text.
                return new RuntimeException("can't call method: setCurSel(\"" + _curSel + "\");\n" + e.toString());
            }
        }, null);
        checkToken();

        // Setters write no "ended" trace entry, only "started" or "throws".
        if (_retval instanceof RuntimeException) {
            traceExecution("setCurSel", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
    }

    public String getSelected() {
        traceExecution("getSelected", null, "started");

        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Object _retval = Subject.doAsPrivileged(getSubject(), (java.security.PrivilegedAction<Object>) () -> {
            try {
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                // Forwards getSelected unchanged; the error text names the same method, so a
                // failure traces back to this call.
                String retval = ((SapTBComboBox) getBeanMethod.invoke(mScriptObject)).getSelected();
                return retval;
            } catch (Exception e) {
                return new RuntimeException("can't call method: getSelected();\n" + e.toString());
            }
        }, null);
        checkToken();

        if (_retval instanceof RuntimeException) {
            traceExecution("getSelected", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }

        traceExecution("getSelected", null, "ended with " + _retval);
        return (String) _retval;
    }

    public void setSelected(final String _selected) {
        traceExecution("setSelected", null, "started");

        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Object _retval = Subject.doAsPrivileged(getSubject(), (java.security.PrivilegedAction<Object>) () -> {
            try {
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                ((SapTBComboBox) getBeanMethod.invoke(mScriptObject)).setSelected(_selected);
                // A null return marks success, as in setCurSel.
                return null;
            } catch (Exception e) {
                // _selected is embedded as given, so a null argument appears as "null" inside the
                // quotes.
                return new RuntimeException("can't call method: setSelected(\"" + _selected + "\");\n" + e.toString());
            }
        }, null);
        checkToken();

        if (_retval instanceof RuntimeException) {
            traceExecution("setSelected", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
    }

    public Object getEntries() {
        traceExecution("getEntries", null, "started");

        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Object _retval = Subject.doAsPrivileged(getSubject(), (java.security.PrivilegedAction<Object>) () -> {
            try {
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                // Unlike the string getters, the bean's entries pass through the inherited wrap
                // method, so the caller receives whatever wrap produces instead of the raw bean
                // value.
                Object retval = wrap(((SapTBComboBox) getBeanMethod.invoke(mScriptObject)).getEntries());
                return retval;
            } catch (Exception e) {
                return new RuntimeException("can't call method: getEntries();\n" + e.toString());
            }
        }, null);
        checkToken();

        if (_retval instanceof RuntimeException) {
            traceExecution("getEntries", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }

        traceExecution("getEntries", null, "ended with " + _retval);
        // Returned as Object without a cast, since the wrapped result has no fixed type here.
        return _retval;
    }

    /** calls selected() on the combo box */
    public void selected() {
        traceExecution("selected", null, "started");

        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // An action with no result; a null return marks success and nothing is traced on
        // completion.
        Object _retval = Subject.doAsPrivileged(getSubject(), (java.security.PrivilegedAction<Object>) () -> {
            try {
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                ((SapTBComboBox) getBeanMethod.invoke(mScriptObject)).selected();
                return null;
            } catch (Exception e) {
                return new RuntimeException("can't call method: selected();\n" + e.toString());
            }
        }, null);
        checkToken();

        if (_retval instanceof RuntimeException) {
            traceExecution("selected", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
    }

    public boolean isDropdownOpened() {
        traceExecution("isDropdownOpened", null, "started");

        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Object _retval = Subject.doAsPrivileged(getSubject(), (java.security.PrivilegedAction<Object>) () -> {
            try {
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                // The primitive result is autoboxed to Boolean so it can travel through the
                // Object-typed action.
                boolean retval = ((SapTBComboBox) getBeanMethod.invoke(mScriptObject)).isDropdownOpened();
                return retval;
            } catch (Exception e) {
                return new RuntimeException("can't call method: isDropdownOpened();\n" + e.toString());
            }
        }, null);
        checkToken();

        if (_retval instanceof RuntimeException) {
            traceExecution("isDropdownOpened", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }

        traceExecution("isDropdownOpened", null, "ended with " + _retval);
        // The unboxing cast cannot meet null, because the action returns either a boxed boolean or
        // an exception, and exceptions are rethrown above.
        return (Boolean) _retval;
    }

    public String getText() {
        traceExecution("getText", null, "started");

        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Object _retval = Subject.doAsPrivileged(getSubject(), (java.security.PrivilegedAction<Object>) () -> {
            try {
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                // The script-facing getText maps to the bean's getTextAbap, not getText; the error
                // message uses the script name.
                String retval = ((SapTBComboBox) getBeanMethod.invoke(mScriptObject)).getTextAbap();
                return retval;
            } catch (Exception e) {
                return new RuntimeException("can't call method: getText();\n" + e.toString());
            }
        }, null);
        checkToken();

        if (_retval instanceof RuntimeException) {
            traceExecution("getText", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }

        traceExecution("getText", null, "ended with " + _retval);
        return (String) _retval;
    }

    public String getTooltip() {
        traceExecution("getTooltip", null, "started");

        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Object _retval = Subject.doAsPrivileged(getSubject(), (java.security.PrivilegedAction<Object>) () -> {
            try {
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                // Likewise, the script-facing getTooltip reads the bean's getTooltipAbap.
                String retval = ((SapTBComboBox) getBeanMethod.invoke(mScriptObject)).getTooltipAbap();
                return retval;
            } catch (Exception e) {
                return new RuntimeException("can't call method: getTooltip();\n" + e.toString());
            }
        }, null);
        checkToken();

        if (_retval instanceof RuntimeException) {
            traceExecution("getTooltip", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }

        traceExecution("getTooltip", null, "ended with " + _retval);
        return (String) _retval;
    }

    public void setTooltip(final String _tooltip) {
        traceExecution("setTooltip", null, "started");

        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        // The tooltip is written through the bean's setTooltipAbap, the counterpart of the
        // getTooltipAbap read in getTooltip.
        Object _retval = Subject.doAsPrivileged(getSubject(), (java.security.PrivilegedAction<Object>) () -> {
            try {
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                ((SapTBComboBox) getBeanMethod.invoke(mScriptObject)).setTooltipAbap(_tooltip);
                return null;
            } catch (Exception e) {
                // The tooltip text is quoted into the message in the same way as the other setter
                // arguments.
                return new RuntimeException("can't call method: setTooltip(\"" + _tooltip + "\");\n" + e.toString());
            }
        }, null);
        checkToken();

        if (_retval instanceof RuntimeException) {
            traceExecution("setTooltip", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }
    }


    public String getLabelText() {
        traceExecution("getLabelText", null, "started");

        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }

        Object _retval = Subject.doAsPrivileged(getSubject(), (java.security.PrivilegedAction<Object>) () -> {
            try {
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                // Forwards the bean's getLabelText directly; there is no Abap-suffixed variant in
                // this case.
                String retval = ((SapTBComboBox) getBeanMethod.invoke(mScriptObject)).getLabelText();
                return retval;
            } catch (Exception e) {
                return new RuntimeException("can't call method: getLabelText();\n" + e.toString());
            }
        }, null);
        checkToken();

        if (_retval instanceof RuntimeException) {
            traceExecution("getLabelText", null, "throws RuntimeException");
            throw (RuntimeException) _retval;
        }

        traceExecution("getLabelText", null, "ended with " + _retval);
        return (String) _retval;
    }

}
