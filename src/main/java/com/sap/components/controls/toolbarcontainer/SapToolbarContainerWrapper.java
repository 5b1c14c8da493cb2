/*
 * Exposes a SapToolbarContainer to GuiServices scripting as the subtype "ToolBarContainer",
 * offering setButtonAlignment and isVertical. Both follow the toggle-button wrapper's pattern:
 * trace, checkToken, and reject a null mScriptObject. Each then reaches the bean through a
 * reflective getObject call inside Subject.doAsPrivileged. Any failure is returned from the action
 * as a RuntimeException and rethrown after a second checkToken.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Script wrapper class for GuiServices scripting. 
 */
public class SapToolbarContainerWrapper
    extends GuiBeanWrapper
{


    public SapToolbarContainerWrapper( Object obj, Object session )
    {
        super(obj, session);
    }

    public static String getBeanSubtype()
    {
        return "ToolBarContainer";
    }


    /**
     * Set the alignment of a toolbar button
	 * The fcode of the button the alignment is set for.
     */
    public void setButtonAlignment(String fcode, int align)
    {
        traceExecution("setButtonAlignment", null, "started");
        checkToken();
        
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction()
        {
            public Object run()
            {
                try
                {     
                    // fcode and align reach the bean unchanged; no range or null check is applied
                    // to them here.
                    Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
                    ((SapToolbarContainer)getBeanMethod.invoke(mScriptObject)).setButtonAlignment(fcode, align);
                    return null;
                }   
                catch ( Exception e )
                {
                    // Both arguments appear quoted, e.g. setButtonAlignment("X", "2") for fcode X
                    // and align 2.
                    return new RuntimeException("can't call method: setButtonAlignment(\"" + fcode + "\", \"" + align + "\");\n" + e.toString());
                }
            }
        },  null);
        checkToken();        
        if(_retval instanceof RuntimeException) {
            traceExecution("setButtonAlignment", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
    }


    /**
     * Only the reading side of vertical is reachable through this wrapper. Its result is traced as
     * "ended with true" or "ended with false".
     */
    public boolean isVertical()
    {
        traceExecution("isVertical", null, "started");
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
                    // The boolean is boxed to cross run's Object return and unboxed again by the
                    // Boolean cast at the end.
                    boolean retval = ((SapToolbarContainer)getBeanMethod.invoke(mScriptObject)).isVertical();
                    return retval;
                }   
                catch ( Exception e )
                {
                    return new RuntimeException("can't call method: isVertical();\n" + e.toString());
                }
            }
        },  null);
        checkToken();
        
        if(_retval instanceof RuntimeException) {
            traceExecution("isVertical", null, "throws RuntimeException");
            throw (RuntimeException)_retval;
        }
        traceExecution("isVertical", null, "ended with " + _retval);
        return (Boolean)_retval;
    }
}
