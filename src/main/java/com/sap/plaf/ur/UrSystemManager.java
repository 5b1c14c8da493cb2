package com.sap.plaf.ur;

/**
 * The manager of the system-dependent Ur settings. The Ur designs of this program have no
 * setting that depends on the system, so creating it changes nothing.
 */
public class UrSystemManager {

    public UrSystemManager() {
    }
}
