package com.sap.guiservices.provider;

import com.sap.platin.trace.T;

import java.net.URLStreamHandler;
import java.net.spi.URLStreamHandlerProvider;

/**
 * The class <code>com.sap.guiservices.provider.SAPStreamHandlerProvider</code> serves as provider
 * of {@link URLStreamHandler}s for SAP GUI HTML Control.
 *
 */
public class SAPStreamHandlerProvider extends URLStreamHandlerProvider {

    @Override
    public URLStreamHandler createURLStreamHandler(String protocolName) {

        if (T.race("HTML")) {
            T.race("HTML", "SAPStreamHandlerProvider add '" + protocolName + "'");
        }

        try {
            // Each call creates a fresh handler instance; nothing is cached.
            String clazzName = getHandler(protocolName);
            if (clazzName == null) {
                return null;
            }
            // the handler class is loaded and instantiated by name via reflection
            Object handler = Class.forName(clazzName).newInstance();
            // A mapped class that is not a URLStreamHandler fails here with ClassCastException,
            // which also escapes the catch.
            return (URLStreamHandler) handler;

        } catch (InstantiationException | ClassNotFoundException | IllegalAccessException e) {
            if (T.race("HTML")) {
                T.raceWarning("SAPStreamHandlerProvider: issue with initialization '" + protocolName + "' protocol's handler.", e);
            }
            // Returning null means this provider has no handler, so URL lookup moves on to other
            // providers or built-in handlers.
            return null;
        }
    }

    /**
     * Maps protocolName with corresponding stream handler. The sap* schemes and their gui-prefixed
     * forms name the same data (GuiServiceFactory strips the "gui" prefix), so both share a handler.
     * @param protocolName - name of the protocol for handler.
     * @return class name of the stream handler, or null if there is none
     */
    private String getHandler(String protocolName) {
        // Matching is exact and case-sensitive. A null protocolName makes the String switch throw
        // NullPointerException, which the catch below does not cover.
        switch (protocolName) {
            case ("sapr3"):
                return "com.sap.guiservices.protocols.guisapr3.Handler";
            case ("saphtml"):
                return "com.sap.guiservices.protocols.guisaphtml.Handler";
            case ("saphtmlp"):
                return "com.sap.guiservices.protocols.guisaphtmlp.Handler";
            case ("sapevent"):
                return "com.sap.components.controls.html.sapevent.Handler";
            case ("guisaphtml"):
                return "com.sap.guiservices.protocols.guisaphtml.Handler";
            case ("guisaphtmlp"):
                return "com.sap.guiservices.protocols.guisaphtmlp.Handler";
            case ("guisapr3"):
                return "com.sap.guiservices.protocols.guisapr3.Handler";
            default:
                // no handler needed
                return null;
        }
    }
}
