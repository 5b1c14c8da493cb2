/*
 * Exposes a SapTBToggleButton to GuiServices scripting as the subtype "ToolBarToggleButton". Every
 * public method follows one pattern: trace the start, call checkToken, and reject a wrapper whose
 * mScriptObject is null. Then, inside Subject.doAsPrivileged under getSubject(), it looks up
 * getObject on the script object by reflection, invokes it to reach the bean, and forwards the
 * call. A failure in that step comes back as a returned RuntimeException, so checkToken runs again
 * before the error is rethrown, and getters also trace the value they return. The property methods
 * forward to the same accessors the bean info declares.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Script wrapper class for GuiServices scripting. 
 */
public class SapTBToggleButtonWrapper
    extends GuiBeanWrapper
{


    /**
     * Both arguments go straight to GuiBeanWrapper. mScriptObject, getSubject, checkToken and
     * traceExecution, used by every method below, are inherited from it.
     */
    public SapTBToggleButtonWrapper( Object obj, Object session )
    {
        super(obj, session);
    }

    /**
     * Static, so it can be read without an instance. The string differs from the bean info's type
     * name "SapTBToggleButton".
     */
    public static String getBeanSubtype()
    {
        return "ToolBarToggleButton";
    }


	/**
	 * Reads the state through the bean's isSelectedAbap, the same getter the bean info binds to
	 * the selected property.
	 */
	public boolean isSelected()
    {
        traceExecution("isSelected", null, "started");
        // Called here before the bean call and again after it, including when that call failed.
        checkToken();
        
        // A wrapper whose script object is gone fails here at once, before any privileged work.
        // The trace then shows only "started", not the "throws RuntimeException" line.
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        // The action runs as getSubject()'s Subject with a null access-control context. run
        // returns Object, so the result is boxed here and checked afterwards.
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
        {
            public Object run()
            {
                try
                {     
                    // The bean is fetched anew on every call by reflectively invoking the public
                    // no-argument getObject on whatever class mScriptObject has. A missing method,
                    // a failing getObject, or a result that is not a SapTBToggleButton all land in
                    // the catch below.
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    boolean retval = ((SapTBToggleButton)getBeanMethod.invoke(mScriptObject)).isSelectedAbap();
                    return retval;
                }   
                catch ( Exception e )
                {
                    // Returned rather than thrown, so the failure leaves doAsPrivileged as an
                    // ordinary value. The message keeps the method name and the cause's toString.
                    return new RuntimeException("can't call method: isSelected();\n" + e.toString());
                }
            }
        },  null);
        // Because errors are returned, this second token check runs on both the success and the
        // failure path.
        checkToken();
        
        // Only a RuntimeException result counts as a failure. The success value here is a Boolean,
        // so the two cannot be confused.
        if(_retval instanceof RuntimeException) {
            traceExecution("isSelected", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
        // String concatenation of the boxed value, e.g. "ended with true".
        traceExecution("isSelected", null, "ended with " + _retval);
        // Unboxes the Boolean produced by autoboxing in run.
        return (Boolean)_retval;
    }


    /**
     * Same pattern as isSelected, forwarding to setSelectedAbap. Setters return null from run and
     * trace no end message, only the throwing case.
     */
    public void setSelected(boolean _selected)
    {
        traceExecution("setSelected", null, "started");
        checkToken();
        
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
        {
            public Object run()
            {
                try
                {     
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    ((SapTBToggleButton)getBeanMethod.invoke(mScriptObject)).setSelectedAbap(_selected);
                    return null;
                }   
                catch ( Exception e )
                {
                    // The argument is embedded in quotes, so a true argument reads
                    // setSelected("true") in the message.
                    return new RuntimeException("can't call method: setSelected(\"" + _selected + "\");\n" + e.toString());
                }
            }
        },  null);
        checkToken();        
        if(_retval instanceof RuntimeException) {
            traceExecution("setSelected", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
    }


	/**
	 * Forwards to getTextAbap. A null text from the bean passes through the String cast and is
	 * traced as "ended with null".
	 */
	public String getText()
    {
        traceExecution("getText", null, "started");
        checkToken();
        
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
        {
            public Object run()
            {
                try
                {     
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTBToggleButton)getBeanMethod.invoke(mScriptObject)).getTextAbap();
                    return retval;
                }   
                catch ( Exception e )
                {
                    return new RuntimeException("can't call method: getText();\n" + e.toString());
                }
            }
        },  null);
        checkToken();
        
        if(_retval instanceof RuntimeException) {
            traceExecution("getText", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
        traceExecution("getText", null, "ended with " + _retval);
        return (String)_retval;
    }


	/**
	 * Forwards the string unchanged to setTextAbap, so null and empty strings reach the bean as
	 * given.
	 */
	public void setText(String _text)
    {
        traceExecution("setText", null, "started");
        checkToken();
        
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
        {
            public Object run()
            {
                try
                {     
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    ((SapTBToggleButton)getBeanMethod.invoke(mScriptObject)).setTextAbap(_text);
                    return null;
                }   
                catch ( Exception e )
                {
                    // A null _text shows up as "null" inside the quotes through string
                    // concatenation.
                    return new RuntimeException("can't call method: setText(\"" + _text + "\");\n" + e.toString());
                }
            }
        },  null);
        checkToken();        
        if(_retval instanceof RuntimeException) {
            traceExecution("setText", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
    }


	/**
	 * Forwards to getIconAbap with the same trace, token and error handling as getText.
	 */
	public String getIcon()
    {
        traceExecution("getIcon", null, "started");
        checkToken();
        
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
        {
            public Object run()
            {
                try
                {     
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTBToggleButton)getBeanMethod.invoke(mScriptObject)).getIconAbap();
                    return retval;
                }   
                catch ( Exception e )
                {
                    return new RuntimeException("can't call method: getIcon();\n" + e.toString());
                }
            }
        },  null);
        checkToken();
        
        if(_retval instanceof RuntimeException) {
            traceExecution("getIcon", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
        traceExecution("getIcon", null, "ended with " + _retval);
        return (String)_retval;
    }


	/**
	 * Forwards to setIconAbap, the setter the bean info binds to the icon property.
	 */
	public void setIcon(String _icon)
    {
        traceExecution("setIcon", null, "started");
        checkToken();
        
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
        {
            public Object run()
            {
                try
                {     
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    ((SapTBToggleButton)getBeanMethod.invoke(mScriptObject)).setIconAbap(_icon);
                    return null;
                }   
                catch ( Exception e )
                {
                    return new RuntimeException("can't call method: setIcon(\"" + _icon + "\");\n" + e.toString());
                }
            }
        },  null);
        checkToken();        
        if(_retval instanceof RuntimeException) {
            traceExecution("setIcon", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
    }


	/**
	 * Forwards to getTooltipAbap and returns the result exactly as the bean gives it.
	 */
	public String getTooltip()
    {
        traceExecution("getTooltip", null, "started");
        checkToken();
        
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
        {
            public Object run()
            {
                try
                {     
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTBToggleButton)getBeanMethod.invoke(mScriptObject)).getTooltipAbap();
                    return retval;
                }   
                catch ( Exception e )
                {
                    return new RuntimeException("can't call method: getTooltip();\n" + e.toString());
                }
            }
        },  null);
        checkToken();
        
        if(_retval instanceof RuntimeException) {
            traceExecution("getTooltip", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
        traceExecution("getTooltip", null, "ended with " + _retval);
        return (String)_retval;
    }


	/**
	 * Forwards to setTooltipAbap, following the same pattern as the other setters.
	 */
	public void setTooltip(String _tooltip)
    {
        traceExecution("setTooltip", null, "started");
        checkToken();
        
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
        {
            public Object run()
            {
                try
                {     
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    ((SapTBToggleButton)getBeanMethod.invoke(mScriptObject)).setTooltipAbap(_tooltip);
                    return null;
                }   
                catch ( Exception e )
                {
                    return new RuntimeException("can't call method: setTooltip(\"" + _tooltip + "\");\n" + e.toString());
                }
            }
        },  null);
        checkToken();        
        if(_retval instanceof RuntimeException) {
            traceExecution("setTooltip", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
    }


	/**
	 * Passes the requested selection state to the bean's click method, whereas setSelected goes
	 * through setSelectedAbap.
	 */
	public void click(boolean selected)
    {
        traceExecution("click", null, "started");
        checkToken();
        
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
        {
            public Object run()
            {
                try
                {     
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    ((SapTBToggleButton)getBeanMethod.invoke(mScriptObject)).click(selected);
                    return null;
                }   
                catch ( Exception e )
                {
                    // The boolean is quoted like a string in the message, e.g. click("false").
                    return new RuntimeException("can't call method: click(\"" + selected + "\");\n" + e.toString());
                }
            }
        },  null);
        checkToken();        
        if(_retval instanceof RuntimeException) {
            traceExecution("click", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
    }


    /**
     * Reads through getFcode, the plain accessor the bean info also binds to the fcode property.
     */
    public String getFcode()
    {
        traceExecution("getFcode", null, "started");
        checkToken();
        
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
        {
            public Object run()
            {
                try
                {     
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    String retval = ((SapTBToggleButton)getBeanMethod.invoke(mScriptObject)).getFcode();
                    return retval;
                }   
                catch ( Exception e )
                {
                    return new RuntimeException("can't call method: getFcode();\n" + e.toString());
                }
            }
        },  null);
        checkToken();
        
        if(_retval instanceof RuntimeException) {
            traceExecution("getFcode", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
        traceExecution("getFcode", null, "ended with " + _retval);
        return (String)_retval;
    }


    /**
     * Forwards to the bean's no-argument select; unlike click, it passes no selection state.
     */
    public void select()
    {
        traceExecution("select", null, "started");
        checkToken();
        
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
        {
            public Object run()
            {
                try
                {     
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    ((SapTBToggleButton)getBeanMethod.invoke(mScriptObject)).select();
                    return null;
                }   
                catch ( Exception e )
                {
                    return new RuntimeException("can't call method: select();\n" + e.toString());
                }
            }
        },  null);
        checkToken();        
        if(_retval instanceof RuntimeException) {
            traceExecution("select", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
    }
}
