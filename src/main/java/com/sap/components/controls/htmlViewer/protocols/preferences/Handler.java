package com.sap.components.controls.htmlViewer.protocols.preferences;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * The class name Handler in a package named after the protocol follows the java.net lookup
 * convention for protocol handler packages.
 */
public class Handler extends URLStreamHandler {

    /**
     * Upfront trace capability, to avoid all the print statements in the released code.
     * Simply defined an empty function instead of using the conditional compilation mechanism.
     */
    void trace(String message) {
    }

    /**
     * Sets up a {@link URLConnection} for this {@link URL}.
     * @param  theURL  The {@link URL} that will use this {@link Handler}
     * @return a {@link URLConnection} object for the <code>url</code>.
     * @exception IOException Thrown when constructor of {@link preferencesURLConnection}
     *                        fails for whatever reason.
     */
    protected URLConnection openConnection(URL theURL) throws IOException {
        trace("preferencesHandler.openConnection() to " + theURL);
        // Each open gets a new connection. The settings dialog is not shown until connect() or
        // getInputStream() is called.
        preferencesURLConnection connection = new preferencesURLConnection(theURL);
        return connection;
    }
}
