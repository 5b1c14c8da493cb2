/*
 * Tests the start of connections in two ways. Most tests start a local HTTP server and build a
 * connection string from the port it reports. They pass that string to PadProcess.run together
 * with the name of one of the static scenario methods below, then compare p.result() with text
 * that mirrors what the scenario builds, using the child's output as the failure message. The
 * scenarios work the program's Swing menus and file chooser through fileMenu and choose, and poll
 * with PadProcess.waitFor until connections appear. Three tests call ConnectionDocumentReader
 * directly on shortcut-style section text, and each server is stopped in a finally block.
 */
package com.sap.platin.base.logon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

  /**
   * JUnit puts a new temporary folder here for each test and removes it afterwards.
   */
  @TempDir
  File home;

  @Test
  void connectionStringOfTheCommandLineOpensAConnection() throws Exception {
    // The port passed in is 0, so the real port is read back from getAddress when the connection
    // string is built, and no fixed port is needed.
    HttpServer backend = new backend.BackendStandIn().start(0);
    try {
      String conn = "conn=http://127.0.0.1:" + backend.getAddress().getPort() + "/sap/gui&prot=R3http&enc=R3xml";
      PadProcess p = PadProcess.run(home, ConnectionStartTest.class, "firstConnection", "-o", conn);
      // "conn=" is five characters, so substring(5, indexOf('&')) leaves only the server URL,
      // without the prefix or parameters. The expected text follows firstConnection field by
      // field: count, document class, transport and content protocol, validity, URL, connection
      // id, session id and the found flag.
      assertEquals("1 connection: GuiConnectionDocument R3http R3xml valid " + conn.substring(5, conn.indexOf('&'))
          + " /app/con[0] /app/con[0]/ses[0] found", p.result(), p.err);
    }
    finally {
      backend.stop(0);
    }
  }

  @Test
  void aSessionIsSavedAsAConnectionDocumentAndOpenedAgain() throws Exception {
    HttpServer backend = new backend.BackendStandIn().start(0);
    try {
      String conn = "conn=http://127.0.0.1:" + backend.getAddress().getPort() + "/sap/gui&prot=R3http&enc=R3xml";
      PadProcess p = PadProcess.run(home, ConnectionStartTest.class, "saveAndOpenDocument", "-o", conn);
      // Here indexOf('&') is used from 0, so "conn=" stays in the saved part. The URL after
      // "opened:" is cut at 5, like in firstConnection, and the reopened second connection must
      // use the same URL.
      assertEquals("saved " + conn.substring(0, conn.indexOf('&')) + " R3http R3xml, opened: 2 connections R3http "
          + conn.substring(5, conn.indexOf('&')), p.result(), p.out);
    }
    finally {
      backend.stop(0);
    }
  }

  @Test
  void aConnectionDocumentThatCannotBeWrittenIsReported() throws Exception {
    HttpServer backend = new backend.BackendStandIn().start(0);
    try {
      String conn = "conn=http://127.0.0.1:" + backend.getAddress().getPort() + "/sap/gui&prot=R3http&enc=R3xml";
      PadProcess p = PadProcess.run(home, ConnectionStartTest.class, "saveDocumentIntoMissingFolder", "-o", conn);
      // Only the title of the error note is compared; out and err are joined so that a failure
      // shows both streams.
      assertEquals("Saving Connection Document", p.result(), p.out + p.err);
    }
    finally {
      backend.stop(0);
    }
  }

  @Test
  void shortcutValuesWithAnEqualsSignReachTheConnectionString() {
    // The expected string fixes the parsing rules: Password=a=b keeps everything after the first
    // '=', the SNC_QOP token after the GuiParm value turns into sncqop=9, and the empty Language
    // line adds no lang parameter.
    ConnectionDocumentReader reader = new ConnectionDocumentReader("[System]\nGuiParm=/H/host/S/3200 SNC_QOP=9\n[User]\nName=USER1\nPassword=a=b\nLanguage=\n");
    assertEquals("/H/host/S/3200&sncqop=9&user=USER1&pass=a=b", reader.getConnectionString());
  }

  @Test
  void shortcutWorkplaceSettingLeavesTheLanguageAlone() {
    ConnectionDocumentReader reader = new ConnectionDocumentReader("[System]\nName=ABC\n[User]\nLanguage=DE\n[Configuration]\nWorkplace=true\n");
    // With only a system name, the string takes the /R/<name>/G/PUBLIC form, followed by lang from
    // the User section and wp from the Configuration section, in that order.
    assertEquals("/R/ABC/G/PUBLIC&lang=DE&wp=true", reader.getConnectionString());
  }

  @Test
  void shortcutClientReachesTheConnectionDocument() {
    String conn = new ConnectionDocumentReader("[System]\nName=ABC\nClient=100\n").getConnectionString();
    // The client must survive the trip from shortcut text to connection string to document; a
    // ClassCastException here means the string produced a different document class.
    assertEquals("100", ((com.sap.platin.r3.logon.GuiConnectionDocument) BasicConnectionDocument.createConnectionDocument(conn, "ABC")).getClient());
  }

  @Test
  void anOpenedConnectionDocumentIsTracedWithoutItsPassword() throws Exception {
    HttpServer backend = new backend.BackendStandIn().start(0);
    try {
      String conn = "conn=http://127.0.0.1:" + backend.getAddress().getPort() + "/sap/gui&prot=R3http&enc=R3xml&pass=Secret42";
      // The document file holds nothing but the connection string, and the child gets no -o
      // option, so its single connection can only come from openDocument.
      java.nio.file.Files.writeString(new File(home, "doc.sapc").toPath(), conn);
      PadProcess p = PadProcess.run(home, ConnectionStartTest.class, "openDocument", "-t", "APP");
      assertEquals("1 connections", p.result(), p.err);
      // The traced line must carry the whole string with the password replaced by five asterisks,
      // and the password text must not appear anywhere in err.
      assertTrue(p.err.contains("open connection " + conn.replace("Secret42", "*****")) && !p.err.contains("Secret42"), p.err);
    }
    finally {
      backend.stop(0);
    }
  }

  @Test
  void aConnectedEntryIsOfferedUnderOpenRecent() throws Exception {
    HttpServer backend = new backend.BackendStandIn().start(0);
    try {
      File file = new File(home, ".SAPGUI/landscape.xml");
      file.getParentFile().mkdirs();
      // The landscape file is seeded from the template on the class path before the entry is
      // added, so the child starts with exactly one service that points at the local server.
      try (java.io.InputStream in = ConnectionStartTest.class.getResourceAsStream("/com/sap/platin/base/config/landscape.xml.template")) {
        java.nio.file.Files.copy(in, file.toPath());
      }
      com.sap.platin.base.logon.landscape.LandscapeFactory.setupFactoryDefaults();
      com.sap.platin.base.logon.landscape.Landscape land = new com.sap.platin.base.logon.landscape.Landscape(file.toURI());
      com.sap.platin.base.logon.landscape.LandscapeServiceSAPGUI service = (com.sap.platin.base.logon.landscape.LandscapeServiceSAPGUI)
          com.sap.platin.base.logon.landscape.LandscapeService.createService(com.sap.platin.base.logon.landscape.LandscapeService.ServiceType.SAPGUI);
      service.setName("STANDIN");
      service.setApplicationServer(null, "http://127.0.0.1:" + backend.getAddress().getPort() + "/sap/gui", null);
      service.setProperty("protocol", "R3http");
      service.setContentEncoding("R3xml");
      land.add(service);
      com.sap.platin.base.logon.landscape.LandscapeItem item = com.sap.platin.base.logon.landscape.LandscapeFactory.getFactory().getItemInstance();
      item.setService(service);
      land.getDefaultWorkspace().add(item);
      // persistDOM writes the landscape back to the file, so the program run by PadProcess reads
      // the new entry at start.
      land.persistDOM();
      PadProcess p = PadProcess.run(home, ConnectionStartTest.class, "connectAndOpenRecent");
      // The recent list must hold only the service's name, and the reopen from it must create a
      // second connection that uses the transport protocol of the string.
      assertEquals("recent [STANDIN], 2 connections R3http", p.result(), p.err);
    }
    finally {
      backend.stop(0);
    }
  }

  /** Scenario: connects the pad's first entry, then chooses it again under File &gt; Open Recent. */
  static String connectAndOpenRecent() throws Exception {
    GuiApplication app = GuiApplication.currentApplication();
    javax.swing.SwingUtilities.invokeAndWait(() -> {
      GuiLogonLS logon = (GuiLogonLS) GuiLogonManager.get().getLogonFrame();
      javax.swing.JTree tree = PadProcess.component(PadProcess.pad(), javax.swing.JTree.class);
      // The last tree row is connected; the cast to LandscapeItem requires that row to be an entry
      // and not some other kind of node.
      logon.doConnect((com.sap.platin.base.logon.landscape.LandscapeItem) tree.getPathForRow(tree.getRowCount() - 1).getLastPathComponent(), false);
    });
    // The menu is read only after the first connection exists, since the recent list is built from
    // connections already made.
    PadProcess.waitFor(() -> app.getConnections().getLength() == 1);
    javax.swing.JMenu file = fileMenu((com.sap.platin.base.menu.GuiWindowMenuI) PadProcess.pad());
    java.util.List<String> recent = new java.util.ArrayList<String>();
    // One-element arrays carry results out of lambdas that run on the event thread, because
    // captured local variables must be effectively final.
    javax.swing.JMenuItem[] entry = new javax.swing.JMenuItem[1];
    javax.swing.SwingUtilities.invokeAndWait(() -> {
      // the File menu fills its recent list when it opens
      file.setSelected(true);
      file.setSelected(false);
      // Inside Open Recent, every item except Clear Menu is collected, and entry ends up as the
      // last such item; that is the one clicked below.
      for (java.awt.Component k : file.getMenuComponents()) {
        if (k instanceof javax.swing.JMenu && "Open Recent".equals(((javax.swing.JMenu) k).getText())) {
          for (java.awt.Component r : ((javax.swing.JMenu) k).getMenuComponents()) {
            if (r instanceof javax.swing.JMenuItem && !"Clear Menu".equals(((javax.swing.JMenuItem) r).getText())) {
              recent.add(((javax.swing.JMenuItem) r).getText());
              entry[0] = (javax.swing.JMenuItem) r;
            }
          }
        }
      }
    });
    // With no recent item, the result is just the list, which may be empty, so the failed
    // assertion shows what the menu held.
    if (entry[0] == null) {
      return "recent " + recent;
    }
    javax.swing.SwingUtilities.invokeAndWait(() -> entry[0].doClick(0));
    // A second connection appearing after the click shows that the recent item opened a new
    // connection; elementAt(1) is that new one.
    PadProcess.waitFor(() -> app.getConnections().getLength() == 2);
    GuiConnection c = (GuiConnection) app.getConnections().elementAt(1);
    return "recent " + recent + ", 2 connections " + c.getConnectionDocument().getTransportProtocol();
  }

  /**
   * Scenario: chooses File &gt; Save Connectiondata as Document... in the session window, saves to
   * doc.sapc in the home folder, then opens that file with the pad's File &gt; Open Connectiondata
   * Document... and waits for the second connection.
   */
  static String saveAndOpenDocument() throws Exception {
    GuiApplication app = GuiApplication.currentApplication();
    // Waits until the active main window is a menu window of type 1 whose frame is showing, and
    // takes it as the session window that has the save item.
    PadProcess.waitFor(() -> {
      Object w = com.sap.platin.base.util.GuiWindowManager.getWindowManager().getActiveMainWindow();
      return w instanceof com.sap.platin.base.menu.GuiWindowMenuI && ((com.sap.platin.base.menu.GuiWindowMenuI) w).getWindowType() == 1
          && ((com.sap.platin.base.menu.GuiWindowMenuI) w).getMainWindowFrame().isShowing();
    });
    com.sap.platin.base.menu.GuiWindowMenuI session = (com.sap.platin.base.menu.GuiWindowMenuI) com.sap.platin.base.util.GuiWindowManager.getWindowManager().getActiveMainWindow();
    File doc = new File(System.getProperty("user.home"), "doc.sapc");
    choose(fileMenu(session), doc, "Save Connectiondata as Document...");
    // length() is 0 while the file does not exist yet, so this also waits for it to be created.
    PadProcess.waitFor(() -> doc.length() > 0);
    String saved = new String(java.nio.file.Files.readAllBytes(doc.toPath()));
    // Parsing the saved text back checks that the file holds a connection string that the document
    // factory can read.
    BasicConnectionDocument savedDoc = BasicConnectionDocument.createConnectionDocument(saved, "doc");
    choose(fileMenu((com.sap.platin.base.menu.GuiWindowMenuI) PadProcess.pad()), doc, "Open Connectiondata Document...");
    // The condition is > 1 rather than == 2, so the returned count reports however many
    // connections were found.
    PadProcess.waitFor(() -> app.getConnections().getLength() > 1);
    GuiConnection c = (GuiConnection) app.getConnections().elementAt(1);
    return "saved " + saved.substring(0, saved.indexOf('&')) + " " + savedDoc.getTransportProtocol() + " " + savedDoc.getContentProtocol()
        + ", opened: " + app.getConnections().getLength() + " connections " + c.getConnectionDocument().getTransportProtocol() + " "
        + c.getConnectionString().substring(5, c.getConnectionString().indexOf('&'));
  }

  /**
   * Scenario: chooses File &gt; Save Connectiondata as Document... in the session window, saves to
   * a folder that does not exist and returns the title of the error note that shows.
   */
  static String saveDocumentIntoMissingFolder() throws Exception {
    PadProcess.waitFor(() -> {
      Object w = com.sap.platin.base.util.GuiWindowManager.getWindowManager().getActiveMainWindow();
      return w instanceof com.sap.platin.base.menu.GuiWindowMenuI && ((com.sap.platin.base.menu.GuiWindowMenuI) w).getWindowType() == 1
          && ((com.sap.platin.base.menu.GuiWindowMenuI) w).getMainWindowFrame().isShowing();
    });
    com.sap.platin.base.menu.GuiWindowMenuI session = (com.sap.platin.base.menu.GuiWindowMenuI) com.sap.platin.base.util.GuiWindowManager.getWindowManager().getActiveMainWindow();
    choose(fileMenu(session), new File(System.getProperty("user.home"), "missing/doc.sapc"), "Save Connectiondata as Document...");
    // The note dialog is looked up twice: first to wait until it appears, then to read its title.
    PadProcess.waitFor(() -> PadProcess.window(com.sap.platin.base.notification.NotificationDialog.class) != null);
    return PadProcess.window(com.sap.platin.base.notification.NotificationDialog.class).getTitle();
  }

  /** Scenario: opens doc.sapc of the home folder as the operating system hands it over and waits for its connection. */
  static String openDocument() throws Exception {
    GuiApplication app = GuiApplication.currentApplication();
    ConnectionDocumentReader.doOpenDocument(new File(System.getProperty("user.home"), "doc.sapc"));
    // The count is read once at least one connection exists; the test expects it to be exactly 1.
    PadProcess.waitFor(() -> app.getConnections().getLength() > 0);
    return app.getConnections().getLength() + " connections";
  }

  /** The File menu of the window. */
  private static javax.swing.JMenu fileMenu(com.sap.platin.base.menu.GuiWindowMenuI window) throws Exception {
    javax.swing.JMenu[] menu = new javax.swing.JMenu[1];
    javax.swing.SwingUtilities.invokeAndWait(() -> {
      // The menu is matched by its action command kFILEMENU, not by its text; if several match,
      // the last one wins, and null comes back if none does.
      for (javax.swing.JMenu m : com.sap.platin.base.menu.GuiMenuBarManager.getMenus(window)) {
        if (com.sap.platin.base.menu.GuiMenuBarManager.kFILEMENU.equals(m.getActionCommand())) {
          menu[0] = m;
        }
      }
    });
    return menu[0];
  }

  /** Clicks the (enabled) menu item, types the file's path into the file chooser that it opens and presses Enter. */
  private static void choose(javax.swing.JMenu menu, File file, String text) throws Exception {
    javax.swing.JMenuItem[] item = new javax.swing.JMenuItem[1];
    javax.swing.SwingUtilities.invokeAndWait(() -> {
      for (java.awt.Component k : menu.getMenuComponents()) {
        if (k instanceof javax.swing.JMenuItem && text.equals(((javax.swing.JMenuItem) k).getText())) {
          item[0] = (javax.swing.JMenuItem) k;
        }
      }
    });
    // Fails at once with a message that names the item and says whether it was missing or
    // disabled, instead of waiting for a chooser that would never open.
    if (item[0] == null || !item[0].isEnabled()) {
      throw new IllegalStateException(text + (item[0] == null ? " missing" : " disabled"));
    }
    // invokeLater, not invokeAndWait: the click shows a modal file chooser, whose show call does
    // not return until the dialog closes, so waiting for the click here would block the steps that
    // fill in the chooser.
    javax.swing.SwingUtilities.invokeLater(() -> item[0].doClick(0));
    javax.swing.JFileChooser[] chooser = new javax.swing.JFileChooser[1];
    // Polls all showing dialogs for a JFileChooser; when several hold one, the last one found is
    // used.
    PadProcess.waitFor(() -> {
      for (java.awt.Window w : java.awt.Window.getWindows()) {
        if (w.isShowing() && w instanceof javax.swing.JDialog) {
          chooser[0] = PadProcess.component((javax.swing.JDialog) w, javax.swing.JFileChooser.class);
        }
      }
      return chooser[0] != null;
    });
    javax.swing.SwingUtilities.invokeAndWait(() -> {
      PadProcess.component(chooser[0], javax.swing.JTextField.class).setText(file.getPath());
      // Pressing the root pane's default button approves the chooser, as Enter in the path field
      // would.
      javax.swing.SwingUtilities.getRootPane(chooser[0]).getDefaultButton().doClick(0);
    });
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
    // Validity is reported as a word, and the URL is cut from the connection string the same way
    // as in the test, so the two texts can be compared directly.
    return app.getConnections().getLength() + " connection: " + doc.getClass().getSimpleName() + " " + doc.getTransportProtocol() + " "
        + doc.getContentProtocol() + " " + (doc.isValid() ? "valid " : "invalid ") + c.getConnectionString().substring(5, c.getConnectionString().indexOf('&'))
        + " " + c.getId() + " " + ids(app, c);
  }

  /**
   * Waits for a first session, then gives its id followed by found only when findById returns
   * these exact objects (==) for both the session id and the connection id.
   */
  private static String ids(GuiApplication app, GuiConnection c) throws Exception {
    PadProcess.waitFor(() -> c.getSessions().getLength() > 0);
    com.sap.platin.base.cfw.BasicComponentI s = (com.sap.platin.base.cfw.BasicComponentI) c.getSessions().elementAt(0);
    return s.getId() + (app.findById(s.getId()) == s && app.findById(c.getId()) == c ? " found" : " not found");
  }
}
