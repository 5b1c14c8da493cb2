package com.sap.platin.base.api.scripting;

import com.sap.platin.base.connection.GuiConnection;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Wrapper for class GuiConnection.
 */
public class GuiConnectionWrapper extends BasicContainerWrapper {

    /**
     * Constructor that gets the script object to wrap and the session.
     * @param obj the script object to wrap.
     * @param session the session.
     */
    public GuiConnectionWrapper(Object obj, Object session) {
        // call the inherited constructor
        super(obj, session);

        // for all subclasses of this class the type of the component has to be filled
        // it is the type number
        mTypeNum = 11L;

    }




    /**
     * Closes the session with the given ID.
     * @param id the ID of the session
     */
    public void closeSession(final String id) {
        // The id is recorded only in the end trace. If closeSession throws, the trace shows just
        // the start.
        traceExecution("closeSession", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // closeSession has no result, so the action returns null and the value from doAsPrivileged
        // is discarded.
        Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                ((GuiConnection) mScriptObject).closeSession(id);

                return null;
            }
        }, null);

        checkToken();
        traceExecution("closeSession", "id: " + id, "ended ");
    }
    /**
     * Return a collection of GuiSessions that belong to this connection.
     * @return the wrapped collection of sessions
     */
    public Object getSessions() {
        traceExecution("getSessions", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The sessions collection is wrapped, so scripts reach each session through wrapper calls.
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                // Create a new object the wraps the current object
                Object retval = wrap(((GuiConnection) mScriptObject).getSessions());

                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getSessions", null, "ended with " + _retval);
        return _retval;
    }
    /**
     * True if the server has restricted the use of scripting.
     * @return true if scripting is disabled by the server
     */
    public boolean isDisabledByServer() {
        traceExecution("isDisabledByServer", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // Boxed from a primitive boolean in run(), so this Boolean is never null.
        Boolean _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Boolean>() { 
        
            public Boolean run() { 
                boolean retval;
                retval = ((GuiConnection) mScriptObject).isDisabledByServer();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("isDisabledByServer", null, "ended with " + _retval);
        boolean retval = _retval.booleanValue();
        return retval;
    }
    /**
     * Returns whether scripting notification is forced for this connection.
     * @return true if scripting notification is forced
     */
    public boolean isScriptingForceNotification() {
        traceExecution("isScriptingForceNotification", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The same boxing rule holds here: the unboxing below cannot throw.
        Boolean _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Boolean>() { 
        
            public Boolean run() { 
                boolean retval;
                retval = ((GuiConnection) mScriptObject).isScriptingForceNotification();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("isScriptingForceNotification", null, "ended with " + _retval);
        boolean retval = _retval.booleanValue();
        return retval;
    }
    /**
     * Returns the connection string of this connection.
     * @return the current connection string
     */
    public String getConnectionString() {
        traceExecution("getConnectionString", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The connection string is read inside the privileged block like every other property.
        String _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<String>() { 
        
            public String run() { 
                String retval;
                retval = ((GuiConnection) mScriptObject).getConnectionString();
                return retval;
            }
        }, null);

        checkToken();
        // The end trace records the returned connection string in full.
        traceExecution("getConnectionString", null, "ended with " + _retval);
        return _retval;
    }
    /**
     * Returns the description of this connection.
     * @return the current connection description
     */
    public String getDescription() {
        traceExecution("getDescription", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        String _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<String>() { 
        
            public String run() { 
                String retval;
                retval = ((GuiConnection) mScriptObject).getDescription();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getDescription", null, "ended with " + _retval);
        return _retval;
    }
    /**
     * Returns the wrapper of the children of the current object.
     * @return the wrapped children elements
     */
    public Object getChildren() {
        traceExecution("getChildren", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // Children come back wrapped, like every object returned from this connection.
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                // Create a new object that wraps the current object
                Object retval;
                retval = wrap(((GuiConnection) mScriptObject).getChildren());
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getChildren", null, "ended with " + _retval);
        Object retval = _retval;
        return retval;
    }
    /**
     * Finds an object by its ID.
     * @param id the ID to the object that should be found
     * @return the wrapper of the found object
     */
    public Object findById(final String id) {
        traceExecution("findById", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // id is final so the action can capture it. The found object is wrapped before it is
        // returned.
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                // Create a new object that wraps the current object
                Object retval;
                retval = wrap(((GuiConnection) mScriptObject).findById(id));
                return retval;
            }
        }, null);

        checkToken();
        // The id and the wrapped result are traced together, only after a successful lookup.
        traceExecution("findById", "id: " + id, "ended with " + _retval);
        Object retval = _retval;
        return retval;
    }
}
