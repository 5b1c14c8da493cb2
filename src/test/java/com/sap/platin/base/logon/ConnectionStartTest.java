package com.sap.platin.base.logon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.connection.GuiConnection;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A connection string on the program's command line (-o) becomes a connection of the
 * application with the connection document of that string.
 */
class ConnectionStartTest {

  @TempDir
  File home;

  @Test
  void connectionStringOfTheCommandLineOpensAConnection() throws Exception {
    HttpServer backend = new backend.BackendStandIn().start(0);
    try {
      String conn = "conn=http://127.0.0.1:" + backend.getAddress().getPort() + "/sap/gui&prot=R3http&enc=R3xml";
      PadProcess p = PadProcess.run(home, ConnectionStartTest.class, "firstConnection", "-o", conn);
      assertEquals("1 connection: GuiConnectionDocument R3http R3xml " + conn.substring(5, conn.indexOf('&'))
          + " /app/con[0] /app/con[0]/ses[0] found", p.result(), p.err);
    }
    finally {
      backend.stop(0);
    }
  }

  /**
   * Scenario: waits for the first connection of the application and its session and describes
   * them with their ids, which find them again.
   */
  static String firstConnection() throws Exception {
    GuiApplication app = GuiApplication.currentApplication();
    PadProcess.waitFor(() -> app.getConnections().getLength() > 0);
    GuiConnection c = (GuiConnection) app.getConnections().elementAt(0);
    BasicConnectionDocument doc = c.getConnectionDocument();
    return app.getConnections().getLength() + " connection: " + doc.getClass().getSimpleName() + " " + doc.getTransportProtocol() + " "
        + doc.getContentProtocol() + " " + c.getConnectionString().substring(5, c.getConnectionString().indexOf('&'))
        + " " + c.getId() + " " + ids(app, c);
  }

  private static String ids(GuiApplication app, GuiConnection c) throws Exception {
    PadProcess.waitFor(() -> c.getSessions().getLength() > 0);
    com.sap.platin.base.cfw.BasicComponentI s = (com.sap.platin.base.cfw.BasicComponentI) c.getSessions().elementAt(0);
    return s.getId() + (app.findById(s.getId()) == s && app.findById(c.getId()) == c ? " found" : " not found");
  }
}
