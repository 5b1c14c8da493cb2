package com.sap.platin.micro;

import java.util.Properties;

/**
 * Wrapper for the System properties
 * - used to find modifications of system properties that should be read only
 *
 */
public class SAPProperties extends Properties {
    
    /**
     * Create a properties object
     */
    public SAPProperties() {
        super();
    }
    
    /**
     * Create a properties object with defaults
     * @param p Default properties
     */
    public SAPProperties(Properties p) {
        super(p);
    }
    
    /**
     * A write to platin.install.prefix is still stored. The stack dump only shows who changed it.
     */
    synchronized public Object put(Object key, Object val) {
        Object retVal = null;
        if ("platin.install.prefix".equals(key)) {
            Thread.dumpStack();
        }
        retVal = super.put(key, val);
        return retVal;
    }
    
    /**
     * Returns null both for absent keys and for platin.classloader, which always stays in the
     * table.
     */
    synchronized public Object remove(Object key) {
        Object retVal = null;
        if ("platin.install.prefix".equals(key)) {
            Thread.dumpStack();
        }
        // the class loader entry can never be removed
        if (!"platin.classloader".equals(key)) {
            retVal = super.remove(key);
        }
        return retVal;
    }
}
