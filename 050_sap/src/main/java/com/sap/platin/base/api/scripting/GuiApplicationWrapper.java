package com.sap.platin.base.api.scripting;

import com.sap.platin.base.application.GuiApplication;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Wrapper for class GuiApplication.
 */
public class GuiApplicationWrapper extends BasicContainerWrapper {

    /**
     * Constructor that gets the script object to wrap and the session.
     * @param obj the script object to wrap.
     * @param session the session.
     */
    public GuiApplicationWrapper(Object obj, Object session) {
        // call the inherited constructor
        super(obj, session);

        // for all subclasses of this class the type of the component has to be filled
        // it is the type number
        mTypeNum = 10L;

    }




    /**
     * Factory method that creates a GuiCollection.
     * @return the wrapped collection
     */
    public Object createGuiCollection() {
        // The new collection is returned wrapped. Items later passed to the wrapper's add are
        // unwrapped again before they are stored.
        traceExecution("createGuiCollection", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                // Create a new object the wraps the current object
                Object retval = wrap(((GuiApplication) mScriptObject).createGuiCollection());

                return retval;
            }
        }, null);

        checkToken();
        traceExecution("createGuiCollection", null, "ended with " + _retval);
        return _retval;
    }
    /**
     * Opens a connection to the given system.
     * @param systemName the system name
     * @return the wrapped connection
     */
    public Object openConnection(final String systemName) {
        // The start trace leaves out arguments. systemName appears only in the end trace, so a
        // call that throws leaves no record of it.
        traceExecution("openConnection", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // systemName is final so the anonymous action can capture it. The opened connection
        // reaches the script only through wrap().
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                // Create a new object the wraps the current object
                Object retval = wrap(((GuiApplication) mScriptObject).openConnection(systemName));

                return retval;
            }
        }, null);

        checkToken();
        // The argument is written here, after the call has returned, together with the wrapped
        // result.
        traceExecution("openConnection", "systemName: " + systemName, "ended with " + _retval);
        return _retval;
    }
    /**
     * Opens a connection using the given connection string.
     * @param connectionData the connection string
     * @return the wrapped connection
     */
    public Object openConnectionByConnectionString(final String connectionData) {
        // The start trace has no arguments. connectionData is recorded only once the call has
        // succeeded.
        traceExecution("openConnectionByConnectionString", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // connectionData is final for capture by the action. It is handed to GuiApplication
        // unchanged.
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                // Create a new object the wraps the current object
                Object retval = wrap(((GuiApplication) mScriptObject).openConnectionByConnectionString(connectionData));

                return retval;
            }
        }, null);

        checkToken();
        // The end trace records connectionData in full, along with the wrapped connection.
        traceExecution("openConnectionByConnectionString", "connectionData: " + connectionData, "ended with " + _retval);
        return _retval;
    }
    /**
     * Returns the connections held by the GuiApplication.
     * @return the wrapped collection of connections
     */
    public Object getConnections() {
        traceExecution("getConnections", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The collection of connections is wrapped before it is returned, so script code never
        // holds the GuiApplication's own collection object.
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                // Create a new object that wraps the current object
                Object retval;
                retval = wrap(((GuiApplication) mScriptObject).getConnections());
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getConnections", null, "ended with " + _retval);
        Object retval = _retval;
        return retval;
    }
    /**
     * Returns the major version number of the program.
     * @return the major version number
     */
    public long getMajorVersion() {
        traceExecution("getMajorVersion", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // Each version getter boxes a primitive long in run(), so the Long here is never null.
        Long _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Long>() { 
        
            public Long run() { 
                long retval;
                retval = ((GuiApplication) mScriptObject).getMajorVersion();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getMajorVersion", null, "ended with " + _retval);
        // This unboxing cannot throw, because run() always returns a boxed primitive.
        long retval = _retval.longValue();
        return retval;
    }
    /**
     * Returns the minor version number of the program.
     * @return minor version number
     */
    public long getMinorVersion() {
        traceExecution("getMinorVersion", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        Long _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Long>() { 
        
            public Long run() { 
                long retval;
                retval = ((GuiApplication) mScriptObject).getMinorVersion();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getMinorVersion", null, "ended with " + _retval);
        long retval = _retval.longValue();
        return retval;
    }
    /**
     * Returns the revision number of the program.
     * @return revision number
     */
    public long getRevision() {
        traceExecution("getRevision", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The same boxing rule applies to the revision: the Long comes from a primitive and cannot
        // be null.
        Long _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Long>() { 
        
            public Long run() { 
                long retval;
                retval = ((GuiApplication) mScriptObject).getRevision();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getRevision", null, "ended with " + _retval);
        long retval = _retval.longValue();
        return retval;
    }
    /**
     * Returns the patch level number of the program.
     * @return patch level number
     */
    public long getPatchLevel() {
        traceExecution("getPatchLevel", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        Long _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Long>() { 
        
            public Long run() { 
                long retval;
                retval = ((GuiApplication) mScriptObject).getPatchLevel();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getPatchLevel", null, "ended with " + _retval);
        long retval = _retval.longValue();
        return retval;
    }
    /**
     * True if the new visual design of the GUI is used, else false.
     * @return true if the new visual design is switched on
     */
    public boolean isNewVisualDesign() {
        traceExecution("isNewVisualDesign", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // Boxed from a primitive boolean, so the unboxing below cannot throw.
        Boolean _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Boolean>() { 
        
            public Boolean run() { 
                boolean retval;
                retval = ((GuiApplication) mScriptObject).isNewVisualDesign();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("isNewVisualDesign", null, "ended with " + _retval);
        boolean retval = _retval.booleanValue();
        return retval;
    }
    /**
     * Gives access to the helper methods of GuiUtils.
     * @return returns the wrapped GuiUtils object
     */
    public Object getUtils() {
        traceExecution("getUtils", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // The utilities object goes through wrap() like any other returned object. Script access
        // to it therefore runs through the same token and privilege steps.
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                // Create a new object that wraps the current object
                Object retval;
                retval = wrap(((GuiApplication) mScriptObject).getUtils());
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getUtils", null, "ended with " + _retval);
        Object retval = _retval;
        return retval;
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

        // Children are returned as one wrapped object, not as a raw list.
        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                // Create a new object that wraps the current object
                Object retval;
                retval = wrap(((GuiApplication) mScriptObject).getChildren());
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
        // The id is not part of the start trace. A lookup that throws leaves only the start entry.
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
                retval = wrap(((GuiApplication) mScriptObject).findById(id));
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("findById", "id: " + id, "ended with " + _retval);
        Object retval = _retval;
        return retval;
    }
}
