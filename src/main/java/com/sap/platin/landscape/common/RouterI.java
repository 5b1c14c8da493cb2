/*
 * Read access to a router's host specification string.
 */
package com.sap.platin.landscape.common;

public interface RouterI extends SAPGUIConfigElementI {
    String getHostSpec();
}
