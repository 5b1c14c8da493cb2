/*
 * Read access to a message server's address, ports, system ID and router reference.
 */
package com.sap.platin.landscape.common;

import java.util.UUID;

public interface MessageserverI extends SAPGUIConfigElementI {
    String getHost();
    String getPort();
    String getHttpPort();
    String getSystemId();
    UUID getRouterId();
}
