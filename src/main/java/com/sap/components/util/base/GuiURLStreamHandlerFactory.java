/*
 * Keeps a per-process map from lower-cased protocol names to handler instances and answers the
 * JVM's handler lookups from it. The first getRegisteredInstance call creates the single instance,
 * whose constructor installs it as the URL class's factory. addStreamHandler and
 * removeStreamHandler then change which protocols it serves.
 */
package com.sap.components.util.base;

import com.sap.platin.trace.T;

import java.net.URL;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.Hashtable;

/**
 * This class is used to make custom URLStreamHandlers available using the url
 * class in java.net package. The factory registers itself once via
 * URL.setURLStreamHandlerFactory() and serves the handlers added to it.
 */

public class GuiURLStreamHandlerFactory implements URLStreamHandlerFactory
{
    /**
     * Created lazily on the first getRegisteredInstance call; later calls return the same object.
     */
    private static GuiURLStreamHandlerFactory mInstanz = null;
    private Hashtable<String, URLStreamHandler> mHandlers = null;

    public static GuiURLStreamHandlerFactory getRegisteredInstance()
    {
        if (mInstanz == null)
            mInstanz = new GuiURLStreamHandlerFactory();

        return mInstanz;
    }

    // private constructor, as we have a singleton here
    private GuiURLStreamHandlerFactory()
    {
        mHandlers = new Hashtable<String, URLStreamHandler>();

        try
        {
            // The JVM accepts a factory only once; if one is already set this throws an Error,
            // which is traced, and the instance still exists but URL never consults it.
            URL.setURLStreamHandlerFactory(this);
            T.race("CON", "### Initiating and registering own URLStreamHandler for extended HTMLViewer protocol support. ###");

        }
        catch (Error e)
        {
            T.raceError("Could not register own URLStreamHandler for extended HTMLViewer protocol support!", e);
        }
    }

    /**
     * Returning null for an unknown protocol makes URL fall back to its built-in handlers.
     */
    public URLStreamHandler createURLStreamHandler(String protocol)
    {
        URLStreamHandler ret = null;
        if (mHandlers.containsKey(protocol))
        {
            ret = mHandlers.get(protocol);
        }

        return ret;
    }

    /**
     * The number of protocols that have a handler here.
     */
    public int getStreamHadlerCount()
    {
        return mHandlers.size();
    }

    public void addStreamHandler(String protocol, Class handlerClass)
    {
        if (protocol == null || protocol.equals("") || handlerClass == null)
        {
            return;
        }

        addStreamHandlerImpl(protocol, handlerClass);
    }

    private void addStreamHandlerImpl(String protocol, Class handlerClass)
    {
        URLStreamHandler handler = null;

        // Classes that are not URLStreamHandler subclasses are ignored without any trace.
        if (!URLStreamHandler.class.isAssignableFrom(handlerClass))           
            return;

        // Keys are stored lower-cased, so "HTTPX" and "httpx" name the same entry.
        protocol = protocol.toLowerCase();

        try
        {
            // The class needs an accessible no-argument constructor; any instantiation failure
            // drops the request silently.
            handler = (URLStreamHandler) handlerClass.newInstance();
        }
        catch (Exception e)
        {
            return;
        }

        if (mHandlers.containsKey(protocol))
        {
            T.race("CON", "GuiURLStreamHandlerFactory replaces existing handler ( " 
                    + mHandlers.get(protocol).getClass() + ") for protocol " 
                    + protocol + "with new one (" + handlerClass + ")");
        }
        else
        {
            T.race("CON", "GuiURLStreamHandlerFactory adds new handler ("
                    + handlerClass + ") for protocol " + protocol);
        }

        // An existing entry for the protocol is replaced, as traced above.
        mHandlers.put(protocol, handler);
    }

    public void removeStreamHandler(String protocol)
    {
        if (protocol == null || protocol.equals(""))
            return;

        removeStreamHandlerImpl(protocol);
    }

    private void removeStreamHandlerImpl(String protocol)
    {
        // Lower-cased like the key in addStreamHandlerImpl so that removal matches it; an unknown
        // protocol is a no-op.
        protocol = protocol.toLowerCase();

        if (mHandlers.containsKey(protocol))
        {
            mHandlers.remove(protocol);
            T.race("CON", "GuiURLStreamHandlerFactory removes stream handler for protocol " + protocol);
        }
    }
}
