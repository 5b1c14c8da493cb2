/*
 * Proxies a connection object created by the embedded application and registers eight of its
 * methods under keys equal to their names. open is handed to the Swing event dispatch thread
 * without waiting, and sendOKCode runs on that thread and waits for it to finish. The other calls
 * run on the caller's thread. Every call goes through the inherited reflective invoke, so a
 * missing method prints an error and has no effect.
 */
package com.sap.platin.embed;

import java.awt.EventQueue;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// proxy for a connection object of the embedded application
final public class EmbeddedConnection extends AbstractProxy
{
    private static final String _perforceID = "$Id: //javagui/Common/Embedding/com/sap/platin/embed/EmbeddedConnection.java#13 $";

    Method mOpenMethod;
    Method mCloseMethod;
    Method mCloseSessionMethod;
    Method mGetSessionCount;
    Method mAddPropertyChangeListenerMethod;
    Method mRemovePropertyChangeListenerMethod;
    Method mSetPropertyMethod;
    
    EmbeddedConnection(StringBuilder msg, Object o)
    {
        super(msg, o);
    }
    public EmbeddedConnection(Object o)
    {
        super(new StringBuilder(), o);
    }
    
    // - initialize supported methods
    protected void initMethods(StringBuilder msg) {
        
        addMethod(msg, "open", "open", new Class<?>[] { String.class } );
        addMethod(msg, "close", "close", new Class<?>[0] );
        // The session number is declared as a primitive int; close(int) passes it boxed, and
        // reflection unboxes it to match.
        addMethod(msg, "closeSession", "closeSession", new Class<?>[] { int.class } );
        addMethod(msg, "getSessionCount", "getSessionCount", new Class<?>[0]);
        addMethod(msg, "addPropertyChangeListener", "addPropertyChangeListener", new Class<?>[] { PropertyChangeListener.class } );
        addMethod(msg, "removePropertyChangeListener", "removePropertyChangeListener", new Class<?>[] { PropertyChangeListener.class } );
        addMethod(msg, "setProperty", "setProperty", new Class<?>[] { String.class, String.class } );
        // sendOKCode has a key but no Method field, so it is reachable only through the key map.
        addMethod(msg, "sendOKCode", "sendOKCode", new Class<?>[] { int.class, String.class} );
    }
    
    public void open(final String conn) {
        Runnable r = new Runnable() {
            public void run() {
                invoke("open", new Object[] { conn });
            }
        };
        // On the dispatch thread the call runs at once; from any other thread it is queued, and
        // open returns before the delegate has run.
        if ( EventQueue.isDispatchThread()) {
            r.run();
        } else {
            EventQueue.invokeLater(r);
        }
        return;
    }
    
    public void close() {
        invoke("close", new Object[0]);
    }
    
    public void close(int session) {
        invoke("closeSession", new Object[] { Integer.valueOf(session) });
    }
    
    public int getSessionCount() { 
        // -1 is returned when the method is missing or the delegate returns null.
        int retVal = -1;

        Object o = invoke("getSessionCount", new Object[0]);
        if (o != null) {
            retVal = (Integer)o;
        }
        return retVal;
    }
    
    public void sendOKCode(final int session, final String code) {
        Runnable r = new Runnable() {
            public void run() {
                invoke("sendOKCode", new Object[] { Integer.valueOf(session), code });
            }
        };
        // invokeAndWait throws an Error when called from the dispatch thread itself, so that case
        // runs the task directly.
        if ( EventQueue.isDispatchThread()) {
            r.run();
        } else {
            try {
                // Blocks until the dispatch thread has run the task; both caught exceptions are
                // ignored, so the caller gets no sign of them.
                EventQueue.invokeAndWait(r);
            } catch (InvocationTargetException e) {
            } catch (InterruptedException e) {
            }
        }
    }
    
    public void addPropertyChangeListener(PropertyChangeListener l) {
        invoke("addPropertyChangeListener", new Object[] {l});
    }
    
    public void removePropertyChangeListener(PropertyChangeListener l){
        invoke("removePropertyChangeListener", new Object[] {l});
    }
    
    public void setProperty(String name, String value){
        invoke("setProperty", new Object[] { name, value });
    }
}
