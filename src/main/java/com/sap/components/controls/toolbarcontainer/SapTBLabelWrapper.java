/*
 * Exposes a toolbar label bean to the scripting layer through five methods: get and set for text,
 * icon and tooltip, plus a getter for the function code. Each follows the same sequence: trace the
 * start, call checkToken, fail if mScriptObject is null, then run a privileged action under
 * getSubject(). That action reflectively calls getObject() on mScriptObject, casts the result to
 * SapTBLabel and delegates to its Abap-suffixed accessor. Any exception is carried back as a
 * return value and rethrown only after a second checkToken and a trace entry.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public class SapTBLabelWrapper extends GuiBeanWrapper {

    public SapTBLabelWrapper(Object bean, Object scriptSession) {
        super(bean, scriptSession);
    }

    /**
     * Returns the beans subtype.<br>
     */
    public static String getBeanSubtype() {
        // Static so the subtype can be read without an instance, as SapTBMenuButton.getBeanSubtype
        // does with its own wrapper class.
        return "ToolBarLabel";
    }

    public String getText() {
        traceExecution("getText", null, "started");
        checkToken();
        // A null script object fails at once, before any privileged or reflective work is
        // attempted.
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        // Passing null as the access control context makes doAsPrivileged run the action with the
        // subject in a fresh context, not the caller's. A PrivilegedAction cannot throw checked
        // exceptions, so run() returns Object and uses that single slot for either the result or a
        // wrapped error.
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() {
            public Object run() {
                try {
                    // getObject is looked up by name on each call, so nothing is cached between
                    // calls. A script object without that method ends up in the catch block below.
                    Method _method = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTBLabel)_method.invoke(mScriptObject)).getTextAbap();
                    return retval;
                } catch (Exception e) {
                    // Any failure is turned into a returned value instead of being thrown: a
                    // missing method, a reflection access error, an exception thrown by the
                    // target, or a cast to SapTBLabel that fails. The message keeps the cause's
                    // toString(), for example "can't call method: getText();" followed by the
                    // cause's class and message.
                    RuntimeException ex = new RuntimeException("can't call method: getText();\n" + e.toString());
                    return ex;
                }
            }
        }, null);
        // checkToken runs again after the call returns, before any result or error reaches the
        // caller.
        checkToken();
        // The instanceof test is the only way to tell a failure from a result, because both come
        // back through _retval.
        if (_retval instanceof RuntimeException) {
            traceExecution("getText", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
        // A null text from the label is traced as "ended with null" and returned as null without
        // error.
        traceExecution("getText", null, "ended with " + _retval);
        return (String)_retval;
    }

    public void setText(final String _text) {
        traceExecution("setText", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        // Setters return null on success. Null is not an instance of RuntimeException, so the
        // check below lets it pass.
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() {
            public Object run() {
                try {
                    Method _method = mScriptObject.getClass().getMethod("getObject");
                    ((SapTBLabel)_method.invoke(mScriptObject)).setTextAbap(_text);
                    return null;
                } catch (Exception e) {
                    // The argument is quoted inside the message. For example, "ab" yields
                    // setText("ab"), which shows which value failed.
                    RuntimeException ex = new RuntimeException("can't call method: setText(\"" + _text + "\");\n" + e.toString());
                    return ex;
                }
            }
        }, null);
        checkToken();
        if (_retval instanceof RuntimeException) {
            traceExecution("setText", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
    }

    public String getIcon() {
        traceExecution("getIcon", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() {
            public Object run() {
                try {
                    Method _method = mScriptObject.getClass().getMethod("getObject");
                    // Same path as getText, but it reads getIconAbap from the label.
                    String retval = ((SapTBLabel)_method.invoke(mScriptObject)).getIconAbap();
                    return retval;
                } catch (Exception e) {
                    RuntimeException ex = new RuntimeException("can't call method: getIcon();\n" + e.toString());
                    return ex;
                }
            }
        }, null);
        checkToken();
        if (_retval instanceof RuntimeException) {
            traceExecution("getIcon", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
        traceExecution("getIcon", null, "ended with " + _retval);
        return (String)_retval;
    }

    public void setIcon(final String _icon) {
        traceExecution("setIcon", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() {
            public Object run() {
                try {
                    Method _method = mScriptObject.getClass().getMethod("getObject");
                    ((SapTBLabel)_method.invoke(mScriptObject)).setIconAbap(_icon);
                    return null;
                } catch (Exception e) {
                    RuntimeException ex = new RuntimeException("can't call method: setIcon(\"" + _icon + "\");\n" + e.toString());
                    return ex;
                }
            }
        }, null);
        checkToken();
        if (_retval instanceof RuntimeException) {
            traceExecution("setIcon", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
    }

    public String getTooltip() {
        traceExecution("getTooltip", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() {
            public Object run() {
                try {
                    Method _method = mScriptObject.getClass().getMethod("getObject");
                    // Same path as getText, but it reads getTooltipAbap from the label.
                    String retval = ((SapTBLabel)_method.invoke(mScriptObject)).getTooltipAbap();
                    return retval;
                } catch (Exception e) {
                    RuntimeException ex = new RuntimeException("can't call method: getTooltip();\n" + e.toString());
                    return ex;
                }
            }
        }, null);
        checkToken();
        if (_retval instanceof RuntimeException) {
            traceExecution("getTooltip", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
        traceExecution("getTooltip", null, "ended with " + _retval);
        return (String)_retval;
    }

    public void setTooltip(final String _tooltip) {
        traceExecution("setTooltip", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() {
            public Object run() {
                try {
                    Method _method = mScriptObject.getClass().getMethod("getObject");
                    ((SapTBLabel)_method.invoke(mScriptObject)).setTooltipAbap(_tooltip);
                    return null;
                } catch (Exception e) {
                    RuntimeException ex = new RuntimeException("can't call method: setTooltip(\"" + _tooltip + "\");\n" + e.toString());
                    return ex;
                }
            }
        }, null);
        checkToken();
        if (_retval instanceof RuntimeException) {
            traceExecution("setTooltip", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
    }

    public String getFcode() {
        traceExecution("getFcode", null, "started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() {
            public Object run() {
                try {
                    Method _method = mScriptObject.getClass().getMethod("getObject");
                    // This is the only accessor that uses getFcode without an Abap suffix. No
                    // setter for the function code is offered here.
                    String retval = ((SapTBLabel)_method.invoke(mScriptObject)).getFcode();
                    return retval;
                } catch (Exception e) {
                    RuntimeException ex = new RuntimeException("can't call method: getFcode();\n" + e.toString());
                    return ex;
                }
            }
        }, null);
        checkToken();
        if (_retval instanceof RuntimeException) {
            traceExecution("getFcode", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
        traceExecution("getFcode", null, "ended with " + _retval);
        return (String)_retval;
    }

}
