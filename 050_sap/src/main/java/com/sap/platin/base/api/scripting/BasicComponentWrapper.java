package com.sap.platin.base.api.scripting;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.cfw.BasicComponent;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Wrapper for class BasicComponent.
 */
public class BasicComponentWrapper extends GuiScriptWrapper {

    /**
     * Constructor that gets the script object to wrap and the session.
     * @param obj the script object to wrap.
     * @param session the session.
     */
    public BasicComponentWrapper(Object obj, Object session) {
        // call the inherited constructor
        super(obj, session);

    }




    /**
     * Returns the wrapper of the parent of the current object.
     * @return the wrapped parent object
     */
    public Object getParent() {
        // Every delegating method in these wrappers keeps one order: trace start, token check,
        // validity check, privileged call, second token check, trace end. New methods should keep
        // the same order.
        traceExecution("getParent", null, "started");

        // The token is checked before the wrapped object is touched, so no call reaches the
        // component if this check fails.
        checkToken();

        // A null script object means the wrapper no longer refers to a live component. Failing
        // here gives a message naming the wrapper class instead of a NullPointerException from
        // inside run().
        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // With a null context, permission checks inside run() stop at this frame and leave out the
        // script callers further up the stack. The principals of getSubject() are added to those
        // checks. The parent is passed through wrap() like every object returned to scripts.
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                // Create a new object the wraps the current object
                Object retval = wrap(((BasicComponent) mScriptObject).getParent());

                return retval;
            }
        }, null);

        // The second check runs after the component call but before the result is traced or
        // returned.
        checkToken();
        // Only the end trace carries the result. If the call throws, the trace holds just the
        // start entry.
        traceExecution("getParent", null, "ended with " + _retval);
        return _retval;
    }
    /**
     * Returns the ID of the wrapped object.
     * @return the ID of the current element
     */
    public String getId() {
        traceExecution("getId", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        String _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<String>() { 
        
            public String run() { 
                String retval;
                retval = ((BasicComponent) mScriptObject).getId();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getId", null, "ended with " + _retval);
        return _retval;
    }
    /**
     * Returns the type of the wrapped object as string.
     * @return the type of the wrapped object in string format
     */
    public String getType() {
        traceExecution("getType", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        String _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<String>() { 
        
            public String run() { 
                String retval;
                retval = ((BasicComponent) mScriptObject).getType();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getType", null, "ended with " + _retval);
        return _retval;
    }
    /**
     * Returns the type of the wrapped object as long.
     * @return returns the type as long value.
     */
    public long getTypeAsNumber() {
        traceExecution("getTypeAsNumber", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // run() boxes a primitive long, so this Long is never null.
        Long _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Long>() { 
        
            public Long run() { 
                long retval;
                retval = ((BasicComponent) mScriptObject).getTypeAsNumber();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getTypeAsNumber", null, "ended with " + _retval);
        // This unboxing cannot throw, because the value was boxed from a primitive in run().
        long retval = _retval.longValue();
        return retval;
    }
    /**
     * Returns the name of the wrapped object.
     * @return the name of the element
     */
    public String getName() {
        traceExecution("getName", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        String _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<String>() { 
        
            public String run() { 
                String retval;
                retval = ((BasicComponent) mScriptObject).getName();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getName", null, "ended with " + _retval);
        return _retval;
    }
    /**
     * Returns true when the current object is a container.
     * @return true when the current object is a container
     */
    public boolean isContainerType() {
        traceExecution("isContainerType", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The Boolean is boxed from a primitive in run(), so booleanValue() below cannot throw.
        Boolean _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Boolean>() { 
        
            public Boolean run() { 
                boolean retval;
                retval = ((BasicComponent) mScriptObject).isContainerType();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("isContainerType", null, "ended with " + _retval);
        boolean retval = _retval.booleanValue();
        return retval;
    }
}
