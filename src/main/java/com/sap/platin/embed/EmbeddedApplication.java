/*
 * Proxies an embedded application object and registers the delegate methods that the typed
 * wrappers below call. Two keys point to the one- and two-argument overloads of the
 * configuration-table method, so that getConfigurationTable can try the richer form first and fall
 * back. getGuiVersion parses the delegate's version string through Version.valueOf.
 * createEmbeddedConnection wraps the delegate's connection object in an EmbeddedConnection proxy.
 */
package com.sap.platin.embed;

import java.util.HashMap;
import java.util.List;

import javax.swing.JRootPane;

final public class EmbeddedApplication extends AbstractProxy
{
    private static final String _perforceID = "$Id: //javagui/Common/Embedding/com/sap/platin/embed/EmbeddedApplication.java#17 $";

    public enum ConfigurationTable { R3CONNECTIONS, MESSAGESERVER, ROUTER, SAPUILANDSCAPE };

    EmbeddedApplication(StringBuilder msg, Object o)
    {
        super(msg, o);
        // Prints whatever diagnostics initMethods collected; when nothing failed, this still
        // prints an empty line.
        System.err.println(msg);
    }
    public EmbeddedApplication(Object o)
    {
        this(new StringBuilder(), o);
    }

// - initialize supported methods
protected void initMethods(StringBuilder msg) {
    addMethod(msg,"createEmbeddedConnection", "createEmbeddedConnection",    new Class<?>[] { Object.class});
    addMethod(msg,"setExternalCommunicationObject", "setExternalCommunicationObject",    new Class<?>[] { Object.class});
    addMethod(msg,"releaseEmbeddedApplication", "releaseEmbeddedApplication",    new Class<?>[0]);
    addMethod(msg,"getEmbeddedVersion", "getEmbeddedVersion", new Class<?>[0]);
    addMethod(msg,"getEmbeddedConfigurationTable", "getEmbeddedConfigurationTable", new Class<?>[] { String.class});
    // A separate key lets the two-argument overload live beside the one-argument form in the key
    // map.
    addMethod(msg,"getEmbeddedConfigurationTable2", "getEmbeddedConfigurationTable", new Class<?>[] { StringBuilder.class, String.class});
}

@SuppressWarnings("unchecked")
public List<HashMap<String,String>> getConfigurationTable(StringBuilder msg, ConfigurationTable name) {
    // Errors are silenced here because a missing two-argument form is an expected case; a null
    // result (missing method or null return) falls back to the one-argument call.
    Object r = invoke("getEmbeddedConfigurationTable2", new Object[] {msg, name.name()}, false);
    if (r == null) {
        r = getConfigurationTable(name);
    }
    // The generic part of the cast is unchecked; a non-List result throws ClassCastException here.
    return (List<HashMap<String, String>>) r;
}

@SuppressWarnings("unchecked")
public List<HashMap<String,String>> getConfigurationTable(ConfigurationTable name) {
    Object r = invoke("getEmbeddedConfigurationTable", new Object[] {name.name()}, false);
    return (List<HashMap<String, String>>) r;
}

public boolean setExternalCommunicationObject(Object ext) {
    // Returns true when the method is missing or returns null; otherwise it returns the delegate's
    // Boolean result unchanged.
    boolean failed = true;
    Object r = invoke("setExternalCommunicationObject", new Object[] {ext}, false);
    if (r != null) {
        failed = (Boolean)r;
    }
    return failed;
}

public EmbeddedConnection createEmbeddedConnection(StringBuilder msg, JRootPane o) {
    EmbeddedConnection retVal = null;
    // Uses the error-reporting invoke, so a missing method prints a stack trace and yields a null
    // connection.
    Object conObj = invoke("createEmbeddedConnection", new Object[] { (Object)o });
    if (conObj != null) {
        retVal = new EmbeddedConnection(msg, conObj);
    }
    return retVal;
}
public EmbeddedConnection createEmbeddedConnection(Object o)
{
  StringBuilder msg = new StringBuilder();
  // A non-JRootPane argument throws ClassCastException here; null passes the cast.
  return createEmbeddedConnection(msg, (JRootPane)o);
}

/**
 * @return the gui version or null if not existing
 */
public Version getGuiVersion(){
    Version retVal = null;
    // String.valueOf turns a null result into "null", which Version.valueOf treats as absent, so
    // this method then returns null.
    String v = String.valueOf(invoke("getEmbeddedVersion", new Object[] {}, false));
    retVal = Version.valueOf(v);
    return retVal;
}

public void release() {
    invoke("releaseEmbeddedApplication", new Object[] {});
}

}
