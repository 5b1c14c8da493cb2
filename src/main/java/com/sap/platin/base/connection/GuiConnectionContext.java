package com.sap.platin.base.connection;

import java.util.HashMap;

/**
 * The services a connection shares between its parts (e.g. the user agent of the net
 * connection, the dump manager of a web archive), registered by name.
 */
public class GuiConnectionContext {

  private final int mConnectionId;
  private final HashMap<String, Object> mServices = new HashMap<String, Object>();

  public GuiConnectionContext(int connectionId) {
    mConnectionId = connectionId;
  }

  public int getConnectionId() {
    return mConnectionId;
  }

  public synchronized Object getService(String name) {
    return mServices.get(name);
  }

  public synchronized void setService(String name, Object service) {
    if (service == null) {
      mServices.remove(name);
    } else {
      mServices.put(name, service);
    }
  }
}
