/*
 * Gives scripts access to a toolbar input field bean. Every public method follows the same steps:
 * trace the start, call checkToken, fail at once if mScriptObject is null, then run the bean call
 * inside Subject.doAsPrivileged with getSubject(). Inside that block the SapTBInputField is
 * fetched reflectively through mScriptObject's getObject method. Any failure in the block is
 * returned as a RuntimeException value instead of being thrown. After a second checkToken the
 * caller either rethrows that exception or, for getters, traces and returns the value cast back to
 * its declared type.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Wrapper class for the SapTBInputField bean.
 * Is used to wrap scripting access calls to a SapTBInputField.
 */
public class SapTBInputFieldWrapper extends GuiBeanWrapper {

    /**
     * Both arguments go straight to GuiBeanWrapper; the methods below read mScriptObject, a field
     * this class inherits from it.
     */
    public SapTBInputFieldWrapper(Object obj, Object session){
        super(obj, session);
    }

    /**
     * Static, so the subtype string can be read without a wrapper instance.
     */
    public static String getBeanSubtype() {
        return "ToolBarInputField";
    }


    //________________________________________________________
    //Methods
    //________________________________________________________

    public void submit(){
        traceExecution("submit",null,"started");
        // checkToken runs both before the bean is touched and again after the privileged block
        // returns, so it brackets every bean call.
        checkToken();
        // A null script object fails before any privileged work or reflection is attempted.
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }
        // A null AccessControlContext means the action runs with the wrapper's Subject rather than
        // the caller's access context.
        Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>) () -> {
            try {
                // The lookup needs a public no-argument getObject on mScriptObject's runtime
                // class. A missing method, a failed invoke or a failed cast to SapTBInputField all
                // land in the catch below.
                Method mObj = mScriptObject.getClass().getMethod("getObject");
                ((SapTBInputField)mObj.invoke(mScriptObject)).submit(
                );
                return null;
            } catch (Exception e) {
                // The exception is returned as the action's result rather than thrown, so it can
                // be traced and rethrown after the block. Its message carries the original
                // e.toString().
                return (new RuntimeException("can't call method: submit();\n" + e.toString()));
            }
        }, null);
        checkToken();
        // submit produces no value, so a null result means success and only a returned
        // RuntimeException is traced and rethrown.
        if(_retval instanceof RuntimeException){
            traceExecution("submit",null,"throws RuntimeException");
            throw ((RuntimeException) _retval);
        }
    }

    //________________________________________________________
    //Properties
    //________________________________________________________

    public String getFcode(){
        traceExecution("getFcode",null,"started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }
        Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>) () -> {
            // Stays null if the bean returns null; the trace then reads "ended with null".
            String retval = null;
            try {
                Method mObj = mScriptObject.getClass().getMethod("getObject");
                retval =  ((SapTBInputField)mObj.invoke(mScriptObject)).getFcode(
                );            
            } catch (Exception e) {
                return (new RuntimeException("can't call method: getFcode();\n" + e.toString()));
            }
            return retval;
        }, null);
        checkToken();
        // This test must come before the cast below, because on failure _retval holds a
        // RuntimeException and not a String.
        if(_retval instanceof RuntimeException){
            traceExecution("getFcode",null,"throws RuntimeException");
            throw ((RuntimeException) _retval);
        }
        traceExecution("getFcode",null,"ended with " + _retval);
        return  ((String)_retval);
    }

    public String getText(){
        traceExecution("getText",null,"started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }
        Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>) () -> {
            String retval = null;
            try {
                Method mObj = mScriptObject.getClass().getMethod("getObject");
                // The script property "text" is read from the bean's getTextAbap, not from a
                // method named getText.
                retval =  ((SapTBInputField)mObj.invoke(mScriptObject)).getTextAbap(
                );            
            } catch (Exception e) {
                return (new RuntimeException("can't call method: getText();\n" + e.toString()));
            }
            return retval;
        }, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("getText",null,"throws RuntimeException");
            throw ((RuntimeException) _retval);
        }
        traceExecution("getText",null,"ended with " + _retval);
        return  ((String)_retval);
    }

    public int getWidth(){
        traceExecution("getWidth",null,"started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }
        Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>) () -> {
            // The lambda returns Object, so this int is boxed; getWidth later unboxes it. For
            // example, 20 comes back as Integer 20 and leaves as int 20.
            int retval = 0;
            try {
                Method mObj = mScriptObject.getClass().getMethod("getObject");
                retval =  ((SapTBInputField)mObj.invoke(mScriptObject)).getWidthAbap(
                );            
            } catch (Exception e) {
                return (new RuntimeException("can't call method: getWidth();\n" + e.toString()));
            }
            return retval;
        }, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("getWidth",null,"throws RuntimeException");
            throw ((RuntimeException) _retval);
        }
        traceExecution("getWidth",null,"ended with " + _retval);
        return  ((Integer)_retval).intValue();
    }

    public void setWidth(int _width){
        traceExecution("setWidth",null,"started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }
        Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>) () -> {
            try {
                Method mObj = mScriptObject.getClass().getMethod("getObject");
                ((SapTBInputField)mObj.invoke(mScriptObject)).setWidthAbap(_width);
                return null;
            } catch (Exception e) {
                // The value is quoted in the message even though it is an int, for example
                // setWidth("20").
                return (new RuntimeException("can't call method: setWidth(\"" + _width + "\");\n" + e.toString()));
            }
        }, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("setWidth",null,"throws RuntimeException");
            throw ((RuntimeException) _retval);
        }
    }

    public String getTooltip(){
        traceExecution("getTooltip",null,"started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }
        Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>) () -> {
            String retval = null;
            try {
                Method mObj = mScriptObject.getClass().getMethod("getObject");
                retval =  ((SapTBInputField)mObj.invoke(mScriptObject)).getTooltipAbap(
                );            
            } catch (Exception e) {
                return (new RuntimeException("can't call method: getTooltip();\n" + e.toString()));
            }
            return retval;
        }, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("getTooltip",null,"throws RuntimeException");
            throw ((RuntimeException) _retval);
        }
        traceExecution("getTooltip",null,"ended with " + _retval);
        return  ((String)_retval);
    }

    public void setTooltip(String _tooltip){
        traceExecution("setTooltip",null,"started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }
        Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>) () -> {
            try {
                Method mObj = mScriptObject.getClass().getMethod("getObject");
                ((SapTBInputField)mObj.invoke(mScriptObject)).setTooltipAbap(_tooltip);
                return null;
            } catch (Exception e) {
                return (new RuntimeException("can't call method: setTooltip(\"" + _tooltip + "\");\n" + e.toString()));
            }
        }, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("setTooltip",null,"throws RuntimeException");
            throw ((RuntimeException) _retval);
        }
    }

    public String getLabelText(){
        traceExecution("getLabelText",null,"started");
        checkToken();
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        }
        Object _retval = Subject.doAsPrivileged(getSubject(), (PrivilegedAction<Object>) () -> {
            String retval = null;
            try {
                Method mObj = mScriptObject.getClass().getMethod("getObject");
                // Unlike text and tooltip, the label text is read through a bean method with the
                // same name as the script property.
                retval =  ((SapTBInputField)mObj.invoke(mScriptObject)).getLabelText(
                );            
            } catch (Exception e) {
                return (new RuntimeException("can't call method: getLabelText();\n" + e.toString()));
            }
            return retval;
        }, null);
        checkToken();
        if(_retval instanceof RuntimeException){
            traceExecution("getLabelText",null,"throws RuntimeException");
            throw ((RuntimeException) _retval);
        }
        traceExecution("getLabelText",null,"ended with " + _retval);
        return  ((String)_retval);
    }

}
