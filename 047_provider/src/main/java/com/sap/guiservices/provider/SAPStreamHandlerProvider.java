/*
 * Turns a URL protocol name into a stream handler for the JDK's provider lookup.
 * createURLStreamHandler asks getHandler for a handler class name, then loads and instantiates
 * that class by reflection. An unknown protocol or a reflection failure gives null, which leaves
 * the protocol to other handlers.
 */
package com.sap.guiservices.provider;

import com.sap.platin.trace.T;

import java.net.URLStreamHandler;
import java.net.spi.URLStreamHandlerProvider;

public class SAPStreamHandlerProvider extends URLStreamHandlerProvider {
	@Override
	public URLStreamHandler createURLStreamHandler(
			final String protocolName) {
		System.out.println("SAPStreamHandlerProvider add '" + protocolName + "'");
		try {
			String clazzName = getHandler(protocolName);
			// For example, "http" reaches the default case in getHandler, so this provider
			// declines it.
			if (clazzName == null)
				return null;
			// Each call builds a new handler through the class's no-argument constructor.
			Object clazz = Class.forName(clazzName).newInstance();
			return (URLStreamHandler) clazz;
		} catch (InstantiationException | ClassNotFoundException | IllegalAccessException e) {
			// The failure is logged only when "HTML" tracing is on, and the method still returns
			// null.
			if (T.race("HTML")) {
				T.raceWarning("SAPStreamHandlerProvider: issue with initialization '" + protocolName + "' protocol's handler.", e);
			}
		}
		return null;
	}
	private String getHandler(final String protocolName) {
		// Matching is exact and case-sensitive.
		switch (protocolName) {
		case "guisapr3":
			return "com.sap.guiservices.protocols.guisapr3.Handler";
		case "sapr3":
			return "com.sap.guiservices.sapr3.Handler";
		case "saphtml":
			return "com.sap.guiservices.saphtml.Handler";
		case "saphtmlp":
			return "com.sap.guiservices.saphtmlp.Handler";
		case "sapevent":
			return "com.sap.components.controls.html.sapevent.Handler";
		case "guisaphtml":
			return "com.sap.guiservices.protocols.guisaphtml.Handler";
		case "guisaphtmlp":
			return "com.sap.guiservices.protocols.guisaphtmlp.Handler";
		default:
			return null;
		}
	}
}
