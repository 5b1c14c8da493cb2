package com.sap.platin.base.api.scripting;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.util.GuiCollection;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Wrapper for class GuiCollection.
 */
public class GuiCollectionWrapper extends GuiScriptWrapper {

    /**
     * Constructor that gets the script object to wrap and the session.
     * @param obj the script object to wrap.
     * @param session the session.
     */
    public GuiCollectionWrapper(Object obj, Object session) {
        // call the inherited constructor
        super(obj, session);

        // for all subclasses of this class the type of the component has to be filled
        // it is the type number
        mTypeNum = 120L;

    }




    /**
     * Returns the type of the wrapped object as string.
     * @return the type of the wrapped object in string format
     */
    public String getType() {
        // This class extends GuiScriptWrapper, not BasicComponentWrapper, so it declares its own
        // getType and getTypeAsNumber.
        traceExecution("getType", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        String _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<String>() { 
        
            public String run() { 
                String retval;
                retval = ((GuiCollection) mScriptObject).getType();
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

        Long _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Long>() { 
        
            public Long run() { 
                long retval;
                retval = ((GuiCollection) mScriptObject).getTypeAsNumber();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getTypeAsNumber", null, "ended with " + _retval);
        long retval = _retval.longValue();
        return retval;
    }
    /**
     * Returns the length of the collection.
     * @return the number of elements in the collection
     */
    public int getLength() {
        traceExecution("getLength", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // run() boxes a primitive int, so this Integer is never null and intValue() below cannot
        // throw.
        Integer _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Integer>() { 
        
            public Integer run() { 
                int retval;
                retval = ((GuiCollection) mScriptObject).getLength();
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("getLength", null, "ended with " + _retval);
        int retval = _retval.intValue();
        return retval;
    }
    /**
     * Returns the element at the given index of the collection.
     * @param index the index of the element
     * @return the wrapped element
     */
    public Object elementAt(final int index) {
        // index is passed to GuiCollection.elementAt unchanged. This method applies no range check
        // of its own.
        traceExecution("elementAt", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        Object _retval = Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                // Create a new object that wraps the current object
                Object retval;
                // Elements are wrapped on the way out. This matches add, which unwraps them on the
                // way in.
                retval = wrap(((GuiCollection) mScriptObject).elementAt(index));
                return retval;
            }
        }, null);

        checkToken();
        traceExecution("elementAt", "index: " + index, "ended with " + _retval);
        Object retval = _retval;
        return retval;
    }
    /**
     * Adds an object to the collection.
     * Wrapped items are unwrapped before they are added.
     * @param item the item to append
     */
    public void add(final Object item) {
        traceExecution("add", null, "started");

        checkToken();

        if (mScriptObject == null) {
            throw new RuntimeException("script object " + this.getClass().getName() + " is no longer valid.");
        }

        // add has no result, so the value returned by doAsPrivileged is ignored.
        Subject.doAsPrivileged(getSubject(), new PrivilegedAction<Object>() { 
        
            public Object run() { 
                //Check if item is a GuiScriptWrapper
                Object tem = item;
                // Wrappers are replaced by the object they wrap, so the collection stores
                // underlying objects. Any other value, null included, fails instanceof and is
                // added as given.
                if(item instanceof com.sap.guiservices.scripting.base.GuiScriptWrapper){
                    tem = ((GuiScriptWrapper)item).unwrap((GuiScriptWrapper)item);
                }
                            
                ((GuiCollection) mScriptObject).add(tem);

                // The action must return something of type Object, so it returns null.
                return null;
            }
        }, null);

        checkToken();
        // The item is traced through its own toString() only after it has been added.
        traceExecution("add", "item: " + item, "ended ");
    }
}
