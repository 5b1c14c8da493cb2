package com.sap.platin.base.scripting.javaScript;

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
