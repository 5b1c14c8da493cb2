/*
 * Lets scripts read and write the text and tooltip of a toolbar title and write its size,
 * alignment, position and style. Every working accessor follows the same order: trace the start,
 * call checkToken, reject a null mScriptObject, then run the real call inside
 * Subject.doAsPrivileged under getSubject(). Inside that call, getObject is looked up and invoked
 * by reflection, and its result is cast to SapTBTitle before the matching Abap method is called. A
 * failure is returned as a RuntimeException value, not thrown. After a second checkToken, that
 * value is thrown to the script caller.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * SapTBTitle-Wrapper which wraps all visible methods
 * of class SapTBTitle.
 */
public class SapTBTitleWrapper extends GuiBeanWrapper {
 
    /**
     * Both arguments go straight to GuiBeanWrapper; this class declares no fields, so every method
     * reads mScriptObject and getSubject() from the base.
     */
    public SapTBTitleWrapper(Object obj, Object session){
        super(obj, session);
    }
    
   /**
    * Wrapper method to get the beans script subtype
    */
    public static String getBeanSubtype() {
       // A fixed string that callers use as this bean's script subtype; it differs from the
       // "toolbartitle" type id in the BeanInfo.
       return "ToolBarTitle";
    }
    /**
     * Wrapper for SapTBTitle.getTextAbap()
     */
    public String getText() {
        traceExecution("getText", null, "started");        

        // checkToken runs once before the bean is touched and once after, so each call is
        // bracketed by the same check.
        checkToken();
        
        // A null mScriptObject ends the call here, before any reflection, with a message naming
        // this wrapper class.
        if( mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");

         // The lambda returns Object so that the result and a failure can share one return path;
         // any exception is turned into a value and handled after doAsPrivileged returns.
         Object _retval = Subject.doAsPrivileged( getSubject(), (PrivilegedAction<Object>) () -> {
            try {
                // getObject is looked up on the runtime class of mScriptObject, so a
                // NoSuchMethodException or a failed cast lands in the catch below.
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    	        String retval = ((SapTBTitle)getBeanMethod.invoke(mScriptObject)).getTextAbap();
    	        return retval;
            }
            catch(Exception e){
                // The exception is returned, not thrown, so it leaves the privileged block as an
                // ordinary result; e.toString() keeps the cause's class and message in the text.
                return new RuntimeException("can't call method: getText();\n" + e.toString());
            }
        }, null);
        
        checkToken();

        // getTextAbap returns a String, so only the value built in the catch block can be a
        // RuntimeException here.
        if(_retval instanceof RuntimeException) {
           traceExecution("getText", null, "throws RuntimeException" );
           throw (RuntimeException)_retval;
        }
        
        // The trace records the returned text, and a null text is logged as "null".
        traceExecution("getText", null, "ended with " +_retval );
        return (String)_retval;
    }
    /**
     * Wrapper for SapTBTitle.setTextAbap(String _text)
     */
    public void setText(String _text) {
        traceExecution("setText", null, "started");

        checkToken();

        if( mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");

         // The setter has nothing to return, so success yields null and only a failure yields a
         // non-null value.
         Object _retval = Subject.doAsPrivileged( getSubject(), (PrivilegedAction<Object>) () -> {
            try{
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                ((SapTBTitle)getBeanMethod.invoke(mScriptObject)).setTextAbap(_text);
                return null;
            }
            catch(Exception e){
                // The argument is quoted in the message; for example, setText("Hi") failing gives
                // a message starting with can't call method: setText("Hi");
                return new RuntimeException("can't call method: setText(\"" + _text + "\");\n" + e.toString());
            }
        }, null);

        checkToken();

        // This rethrows the wrapped failure after the second checkToken, so the token check runs
        // even when the bean call failed.
        if(_retval instanceof RuntimeException){
            traceExecution("setText", null, "throws RuntimeException" );
            throw (RuntimeException)_retval;
        }
    }
    /**
     * Wrapper for SapTBTitle.getTooltipAbap()
     */
    public String getTooltip() {
        traceExecution("getTooltip", null, "started");        

        checkToken();
        
        if( mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");

         // Same reflective route as getText, but it reads the tooltip.
         Object _retval = Subject.doAsPrivileged( getSubject(), (PrivilegedAction<Object>) () -> {
            try {
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
    	        String retval = ((SapTBTitle)getBeanMethod.invoke(mScriptObject)).getTooltipAbap();
    	        return retval;
            }
            catch(Exception e){
                return new RuntimeException("can't call method: getTooltip();\n" + e.toString());
            }
        }, null);
        
        checkToken();

        if(_retval instanceof RuntimeException) {
           traceExecution("getTooltip", null, "throws RuntimeException" );
           throw (RuntimeException)_retval;
        }
        
        traceExecution("getTooltip", null, "ended with " +_retval );
        return (String)_retval;
    }
    /**
     * Wrapper for SapTBTitle.setTooltipAbap(String _tooltip)
     */
    public void setTooltip(String _tooltip) {
        // Mirrors setText, but passes the value to setTooltipAbap.
        traceExecution("setTooltip", null, "started");

        checkToken();

        if( mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");

         Object _retval = Subject.doAsPrivileged( getSubject(), (PrivilegedAction<Object>) () -> {
            try{
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                ((SapTBTitle)getBeanMethod.invoke(mScriptObject)).setTooltipAbap(_tooltip);
                return null;
            }
            catch(Exception e){
                return new RuntimeException("can't call method: setTooltip(\"" + _tooltip + "\");\n" + e.toString());
            }
        }, null);

        checkToken();

        if(_retval instanceof RuntimeException){
            traceExecution("setTooltip", null, "throws RuntimeException" );
            throw (RuntimeException)_retval;
        }
    }
    /**
     * Reading the size is not allowed; always throws.
     */
    public int getSize() {
        // Size is write-only in the BeanInfo, which gives it no getter; this throws before any
        // trace or checkToken, and the message embeds mScriptObject's string form.
        throw new RuntimeException(mScriptObject + ".getSize() is not allowed.");
    }
    /**
     * Wrapper for SapTBTitle.setSizeAbap(int _size)
     */
    public void setSize(int _size) {
        traceExecution("setSize", null, "started");

        checkToken();

        if( mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");

         // The int is captured by the lambda as is, with no range check at this level.
         Object _retval = Subject.doAsPrivileged( getSubject(), (PrivilegedAction<Object>) () -> {
            try{
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                ((SapTBTitle)getBeanMethod.invoke(mScriptObject)).setSizeAbap(_size);
                return null;
            }
            catch(Exception e){
                // Numbers are quoted as well: setSize(3) failing gives a message starting with
                // can't call method: setSize("3");
                return new RuntimeException("can't call method: setSize(\"" + _size + "\");\n" + e.toString());
            }
        }, null);

        checkToken();

        if(_retval instanceof RuntimeException){
            traceExecution("setSize", null, "throws RuntimeException" );
            throw (RuntimeException)_retval;
        }
    }
    /**
     * Reading the alignment is not allowed; always throws.
     */
    public int getAlignment() {
        // Write-only like size; this throws before any trace or token check.
        throw new RuntimeException(mScriptObject + ".getAlignment() is not allowed.");
    }
    /**
     * Wrapper for SapTBTitle.setAlignmentAbap(int _alignment)
     */
    public void setAlignment(int _alignment) {
        traceExecution("setAlignment", null, "started");

        checkToken();

        if( mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");

         Object _retval = Subject.doAsPrivileged( getSubject(), (PrivilegedAction<Object>) () -> {
            try{
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                ((SapTBTitle)getBeanMethod.invoke(mScriptObject)).setAlignmentAbap(_alignment);
                return null;
            }
            catch(Exception e){
                return new RuntimeException("can't call method: setAlignment(\"" + _alignment + "\");\n" + e.toString());
            }
        }, null);

        checkToken();

        if(_retval instanceof RuntimeException){
            traceExecution("setAlignment", null, "throws RuntimeException" );
            throw (RuntimeException)_retval;
        }
    }
    /**
     * Reading the position is not allowed; always throws.
     */
    public int getPosition() {
        // Position has no readable value either; the message holds mScriptObject's string form.
        throw new RuntimeException(mScriptObject + ".getPosition() is not allowed.");
    }
    /**
     * Wrapper for SapTBTitle.setPositionAbap(int _position)
     */
    public void setPosition(int _position) {
        traceExecution("setPosition", null, "started");

        checkToken();

        if( mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");

         // Passes the position unchanged to setPositionAbap on the bean found by getObject.
         Object _retval = Subject.doAsPrivileged( getSubject(), (PrivilegedAction<Object>) () -> {
            try{
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                ((SapTBTitle)getBeanMethod.invoke(mScriptObject)).setPositionAbap(_position);
                return null;
            }
            catch(Exception e){
                return new RuntimeException("can't call method: setPosition(\"" + _position + "\");\n" + e.toString());
            }
        }, null);

        checkToken();

        if(_retval instanceof RuntimeException){
            traceExecution("setPosition", null, "throws RuntimeException" );
            throw (RuntimeException)_retval;
        }
    }
    /**
     * Wrapper for SapTBTitle.setStyle(boolean bold, boolean underline, boolean italic)
     */
    public void setStyle(boolean bold, boolean underline, boolean italic) {
        traceExecution("setStyle", null, "started");

        checkToken();

        if( mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");

         // The three flags are passed in the order bold, underline, italic, matching the
         // setStyle(boolean, boolean, boolean) signature in the BeanInfo.
         Object _retval = Subject.doAsPrivileged( getSubject(), (PrivilegedAction<Object>) () -> {
            try{
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                ((SapTBTitle)getBeanMethod.invoke(mScriptObject)).setStyle(bold, underline, italic);
                return null;
            }
            catch(Exception e){
                // Each flag is quoted in turn, for example ("true", "false", "true") for bold and
                // italic without underline.
                return new RuntimeException("can't call method: setStyle(\"" + bold + "\", \"" + underline + "\", \"" + italic + "\");\n" + e.toString());
            }
        }, null);

        checkToken();

        if(_retval instanceof RuntimeException){
            traceExecution("setStyle", null, "throws RuntimeException" );
            // Unlike the getters, the setters log no "ended" trace line on success.
            throw (RuntimeException)_retval;
        }
    }
}
