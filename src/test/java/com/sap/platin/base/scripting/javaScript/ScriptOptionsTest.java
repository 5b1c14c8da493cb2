package com.sap.platin.base.scripting.javaScript;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.base.logon.PadProcess;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The program's -f and -s options run scripts against the application object; a failing script
 * is reported to the user.
 */
class ScriptOptionsTest {

  @TempDir
  File home;

  @Test
  void scriptFileRunsAndScriptErrorIsReported() throws Exception {
    File script = new File(home, "count.js");
    Files.write(script.toPath(),
        ("var text = 'version=' + application.majorVersion + ' connections=' + application.connections.length;\n"
        + "java.lang.System.out.println(text); java.lang.System.setProperty('test.script', text);").getBytes("UTF-8"));
    PadProcess p = PadProcess.run(home, ScriptOptionsTest.class, "errorText", "-f", script.getPath(), "-s", "application.noSuchThing();");
    assertTrue(p.out.contains("version=7 connections=0"), p.out + p.err);
    assertTrue(p.result().contains("Runtime error has occured: ") && p.result().contains("Cannot find function noSuchThing"), p.out);
  }

  /**
   * A script reaches the screen elements of a session by their ids: the button of the application
   * toolbar (tbar[1]/btn[8]), the OK-code field of the system toolbar and a text field with value
   * help (ctxt), whose value goes to the back-end.
   */
  @Test
  void scriptFindsToolbarButtonAndFieldWithValueHelp() throws Exception {
    com.sun.net.httpserver.HttpServer backend = new backend.BackendStandIn().start(0);
    try {
      File script = new File(home, "session.js");
      Files.write(script.toPath(), ("while (java.lang.System.getProperty('test.go') == null) java.lang.Thread.sleep(100);\n"
          + "var ses = application.connections.elementAt(0).sessions.elementAt(0);\n"
          + "var seen = [];\n"
          + "ses.findById('wnd[0]/tbar[1]/btn[8]').press();\n"
          + "seen.push(ses.findById('wnd[0]/sbar').text);\n"
          + "ses.findById('wnd[0]/tbar[0]/okcd').text = 'F4';\n"
          + "ses.findById('wnd[0]').sendVKey(0);\n"
          + "var city = ses.findById('wnd[0]/usr/ctxtCITY');\n"
          + "city.text = 'Rome';\n"
          + "seen.push(city.name);\n"
          + "ses.findById('wnd[0]/usr/txtUSER').text = 'Ann';\n"
          + "ses.findById('wnd[0]').sendVKey(0);\n"
          + "seen.push(ses.findById('wnd[0]/sbar').text);\n"
          + "java.lang.System.setProperty('test.script', seen.join(', '));").getBytes("UTF-8"));
      String conn = "conn=http://127.0.0.1:" + backend.getAddress().getPort() + "/sap/gui&prot=R3http&enc=R3xml";
      PadProcess p = PadProcess.run(home, ScriptOptionsTest.class, "scriptedSession", "-o", conn, "-f", script.getPath());
      assertEquals("Function key 8, CITY, You entered: USER=Ann CITY=Rome", p.result(), p.out + p.err);
    }
    finally {
      backend.stop(0);
    }
  }

  /** Scenario: lets the script start once the session shows its first screen, and waits for its result. */
  static String scriptedSession() throws Exception {
    PadProcess.waitFor(() -> {
      com.sap.platin.base.util.GuiCollection cons = com.sap.platin.base.application.GuiApplication.currentApplication().getConnections();
      if (cons.getLength() == 0 || ((com.sap.platin.base.connection.GuiConnection) cons.elementAt(0)).getSessions().getLength() == 0) {
        return false;
      }
      com.sap.platin.r3.session.GuiSession ses = (com.sap.platin.r3.session.GuiSession) ((com.sap.platin.base.connection.GuiConnection) cons.elementAt(0)).getSessions().elementAt(0);
      return ses.findById("wnd[0]/sbar") != null && !ses.isBeginUpdateInProcess();
    });
    System.setProperty("test.go", "1");
    PadProcess.waitFor(() -> System.getProperty("test.script") != null);
    return System.getProperty("test.script");
  }

  /**
   * Scenario: returns the texts of the error dialog that the failing script (run first) shows and,
   * once the dialog is closed, waits for the script file.
   */
  static String errorText() throws Exception {
    StringBuilder text = new StringBuilder();
    PadProcess.waitFor(() -> {
      for (Window w : Window.getWindows()) {
        if (w instanceof JDialog && w.isShowing() && "Scripting".equals(((JDialog) w).getTitle())) {
          JLabel l = PadProcess.component(w, JLabel.class);
          if (l != null && l.getText().startsWith("The script could not execute")) {
            collect(w, text);
            PadProcess.button(w, "OK").doClick(0);
            return true;
          }
        }
      }
      return false;
    });
    PadProcess.waitFor(() -> System.getProperty("test.script") != null);
    return text.toString();
  }

  private static void collect(java.awt.Container c, StringBuilder text) {
    for (java.awt.Component k : c.getComponents()) {
      if (k instanceof JLabel) {
        text.append(((JLabel) k).getText()).append(' ');
      }
      if (k instanceof java.awt.Container) {
        collect((java.awt.Container) k, text);
      }
    }
  }
}
