/*
 * Extends an embedded connection with a session count and lookup of a session by index.
 */
package com.sap.platin.base.nwbc.api;

import com.sap.platin.base.connection.GuiEmbeddedConnectionI;

/**
 * Interface of NWBC Connection API 
 */
public interface NWBCConnectionI extends GuiEmbeddedConnectionI {

  public int getNumOfSessions();

  public NWBCSessionI getSession(int index);
}
