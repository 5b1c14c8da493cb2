package com.sap.platin.base.application;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.trace.T;

/**
 * The connection of an embedding host program (com.sap.platin.embed.EmbeddedConnection calls
 * it by reflection): it opens a connection of the application whose windows go into the host's
 * container, and closes it or its sessions again.
 */
public class GuiEmbeddedConnection {

  private final GuiApplication mApplication;
  private final Object mContainer;
  private GuiConnection mConnection;

  GuiEmbeddedConnection(GuiApplication application, Object container) {
    mApplication = application;
    mContainer = container;
  }

  /**
   * Opens the connection given by connection data (e.g. "conn=...").
   */
  public void open(String connectionData) {
    BasicConnectionDocument document = BasicConnectionDocument.createConnectionDocument(connectionData, "embedded");
    mConnection = document == null ? null : mApplication.createConnection(document, mContainer);
    if (mConnection == null) {
      T.raceError("GuiEmbeddedConnection.open(): cannot open <" + connectionData + ">");
    }
  }

  public void close() {
    if (mConnection != null) {
      mConnection.close();
      mConnection = null;
    }
  }

  /**
   * Closes the session with the given index.
   */
  public void closeSession(int session) {
    if (mConnection != null && session >= 0 && session < getSessionCount()) {
      mConnection.closeSession(((BasicComponentI) mConnection.getSessions().elementAt(session)).getId());
    }
  }

  public int getSessionCount() {
    return mConnection == null ? 0 : mConnection.getSessions().getLength();
  }
}
