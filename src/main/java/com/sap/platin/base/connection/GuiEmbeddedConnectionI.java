package com.sap.platin.base.connection;

/**
 * A connection that runs embedded in a host application.
 */
public interface GuiEmbeddedConnectionI {
}
