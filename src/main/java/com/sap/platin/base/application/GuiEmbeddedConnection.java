package com.sap.platin.base.application;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.session.GuiR3SessionI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.trace.T;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The connection of an embedding host program (com.sap.platin.embed.EmbeddedConnection calls
 * it by reflection): it opens a connection of the application whose windows go into the host's
 * container, sends OK codes and properties to its sessions, passes their property changes to the
 * host's listeners, and closes it or its sessions again.
 */
public class GuiEmbeddedConnection {

  private final GuiApplication mApplication;
  private final Object mContainer;
  private GuiConnection mConnection;
  private final List<PropertyChangeListener> mListeners = new CopyOnWriteArrayList<PropertyChangeListener>();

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

  /**
   * @return the sessions of the connection to an ABAP system
   */
  private List<GuiR3SessionI> getSessions() {
    List<GuiR3SessionI> retVal = new ArrayList<GuiR3SessionI>();
    GuiCollection sessions = (mConnection == null) ? new GuiCollection() : mConnection.getSessions();
    for (int i = 0; i < sessions.getLength(); i++) {
      if (sessions.elementAt(i) instanceof GuiR3SessionI) {
        retVal.add((GuiR3SessionI) sessions.elementAt(i));
      }
    }
    return retVal;
  }

  /**
   * Sends the OK code to the session with the given index.
   */
  public void sendOKCode(int session, String okCode) {
    List<GuiR3SessionI> sessions = getSessions();
    if (session >= 0 && session < sessions.size()) {
      sessions.get(session).sendOkCode(okCode);
    }
  }

  /**
   * Sets a property (ACTIVATE, VISIBLE) of all sessions.
   */
  public void setProperty(String name, String value) {
    for (GuiR3SessionI session : getSessions()) {
      session.setProperty(name, value);
    }
  }

  /**
   * The listener receives the property changes of the sessions, also of those opened later.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    if (listener != null && !mListeners.contains(listener)) {
      mListeners.add(listener);
      for (GuiR3SessionI session : getSessions()) {
        session.addPropertyChangeListener(listener);
      }
    }
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    mListeners.remove(listener);
    for (GuiR3SessionI session : getSessions()) {
      session.removePropertyChangeListener(listener);
    }
  }

  /**
   * A session was created: a session of this connection gets the listeners.
   */
  void sessionCreated(BasicComponentI session) {
    if (getSessions().contains(session)) {
      for (PropertyChangeListener listener : mListeners) {
        ((GuiR3SessionI) session).addPropertyChangeListener(listener);
      }
    }
  }
}
