package com.sap.platin.base.security;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.PadProcess;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FilePermission;
import java.util.Collections;

import javax.security.auth.Subject;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * In the running program a back-end request that the trust level of its system refuses, and
 * that nothing catches, is shown to the user as a security access violation.
 */
class AccessViolationTest {

  @TempDir
  File home;

  @Test
  void refusedRequestIsShownToTheUser() throws Exception {
    PadProcess p = PadProcess.run(home, AccessViolationTest.class, "refusedRequest");
    String shown = p.result();
    assertTrue(shown.contains("Security access violation") && shown.contains("request.txt") && shown.contains("TL: Level1"), shown);
  }

  /** Scenario: a write request of an untrusted system in a thread of its own; returns the texts of the window shown then. */
  static String refusedRequest() throws Exception {
    GuiConfiguration.assignTrustLevel("TST1", TrustLevel.valueOf("Level1"));
    GuiSessionPrincipal p = new GuiSessionPrincipal(null, new GuiSessionPrincipalData("TST1", "SE38", "PROG", "test request"));
    Subject session = new Subject(true, Collections.singleton(p), Collections.emptySet(), Collections.emptySet());
    FilePermission write = new FilePermission(new File(System.getProperty("user.home"), "request.txt").getPath(), "write");
    Thread request = new Thread(() -> PolicyUtilities.checkPermission(AccessViolationTest.class, session, write));
    request.setDaemon(true);
    // the notification is modal: the request's thread waits in it
    request.start();
    StringBuilder text = new StringBuilder();
    PadProcess.waitFor(() -> {
      for (Window w : Window.getWindows()) {
        if (w.isShowing() && w != PadProcess.pad()) {
          text.append(w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle() + ": " : "");
          collect(w, text);
        }
      }
      return text.length() > 0;
    });
    return text.toString().replace('\n', ' ');
  }

  private static void collect(Container c, StringBuilder text) {
    for (Component k : c.getComponents()) {
      if (k instanceof JLabel && ((JLabel) k).getText() != null) {
        text.append(((JLabel) k).getText()).append(' ');
      }
      if (k instanceof JTextComponent) {
        text.append(((JTextComponent) k).getText()).append(' ');
      }
      if (k instanceof Container) {
        collect((Container) k, text);
      }
    }
  }
}
