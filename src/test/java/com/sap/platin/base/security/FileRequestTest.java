package com.sap.platin.base.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.PadProcess;
import com.sap.platin.r3.control.GuiMainWindow;
import com.sap.platin.r3.control.GuiOKCodeField;
import com.sap.platin.r3.control.GuiStatusBar;
import com.sap.platin.r3.control.GuiTextField;
import com.sap.platin.r3.session.GuiSession;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/**
 * A download that the back-end asks for (the stand-in's OK code DOWNLOAD: a data provider of the
 * session saves a document to the file named in the field TEXT) is checked against the policy: the
 * trust level of the session's system decides, the download directory is open to every level, and
 * a system without trust level makes the program ask for one. TrustLevel's main dumps the levels.
 */
class FileRequestTest {

  @TempDir
  File home;

  @Test
  void backEndDownloadIsAllowedOrRefusedByTheTrustLevelOfItsSystem() throws Exception {
    HttpServer backend = new backend.BackendStandIn().start(0);
    try {
      String conn = "conn=http://127.0.0.1:" + backend.getAddress().getPort() + "/sap/gui&prot=R3http&enc=R3xml";
      PadProcess p = PadProcess.run(home, FileRequestTest.class, "downloads", "-o", conn);
      String refused = new File(home, "refused.txt").getPath();
      assertEquals("[Trust Level: Please choose the trust level for SIN Level3 | written at Level3, "
          + "Security access violation: Write access to file \"file:" + refused + "\" denied. TL: Level1"
          + " java.security.AccessControlException: access denied (\"java.io.FilePermission\" \"" + refused + "\" \"write\") | refused, "
          + "written into the download directory]", p.result(), p.err);
    }
    finally {
      backend.stop(0);
    }
  }

  @Test
  void trustLevelMainDumpsTheTrustLevels() throws Exception {
    PadProcess p = PadProcess.runMain(home, TrustLevel.class.getName());
    assertTrue(p.err.contains("0:Level5:Productive:Fully trusted. Needs access to local resources")
        && p.err.contains("4:Level1:Untrusted:System is unknown or generally untrusted")
        && p.err.trim().endsWith("Default level: Level3"), p.err);
  }

  /**
   * Scenario: three downloads of the back-end's system SIN. It has no trust level at first: a new
   * session of it makes the program ask for one (the prompt is cancelled, so the default level
   * holds). Then the system is classified as untrusted (what the prompt's OK does).
   */
  static String downloads() throws Exception {
    File home = new File(System.getProperty("user.home"));
    File downloads = new File(home, "downloads");
    downloads.mkdirs();
    GuiConfiguration.put("DownloadDirectory", downloads.getPath());
    GuiApplication app = GuiApplication.currentApplication();
    PadProcess.waitFor(() -> app.getConnections().getLength() > 0 && ((BasicContainerI) app.getComponents()[0]).getComponents().length > 0
        && status((BasicContainerI) app.getComponents()[0]).startsWith("Welcome")
        && !((GuiSession) ((BasicContainerI) app.getComponents()[0]).getComponents()[0]).isBeginUpdateInProcess());
    GuiSession ses = (GuiSession) ((BasicContainerI) app.getComponents()[0]).getComponents()[0];
    List<String> seen = new ArrayList<String>();
    GuiConfiguration.getTable(GuiConfiguration.TRUSTCLASSIFICATION).remove(ses.getSystemKey());
    SwingUtilities.invokeAndWait(() -> {
      ((GuiOKCodeField) find(ses, GuiOKCodeField.class, null)).setText("/o");
      ((GuiMainWindow) find(ses, GuiMainWindow.class, null)).sendVKey(0);
    });
    String asked = answer("Cancel");
    PadProcess.waitFor(() -> status(ses).equals("Ready") && !ses.isBeginUpdateInProcess());
    seen.add(asked + download(ses, new File(home, "allowed.txt"), null) + " at " + TrustLevel.getDefaultLevel());
    GuiConfiguration.assignTrustLevel(ses.getSystemKey(), TrustLevel.valueOf("Level1"));
    seen.add(download(ses, new File(home, "refused.txt"), "OK"));
    seen.add(download(ses, new File(downloads, "allowed.txt"), null) + " into the download directory");
    return seen.toString();
  }

  /**
   * The back-end's download to the file: "written" or "refused", after the texts of the window
   * that the program shows meanwhile, whose button (answer) is then pressed.
   */
  private static String download(GuiSession ses, File file, String answer) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      ((GuiTextField) find(ses, GuiTextField.class, "TEXT")).setText(file.getPath());
      ((GuiOKCodeField) find(ses, GuiOKCodeField.class, null)).setText("DOWNLOAD");
      ((GuiMainWindow) find(ses, GuiMainWindow.class, null)).sendVKey(0);
    });
    String shown = answer(answer);
    // the session takes the next action once its update is over
    PadProcess.waitFor(() -> status(ses).equals("Download to " + file.getPath() + " requested") && !ses.isBeginUpdateInProcess());
    return shown + (!file.exists() ? "refused"
        : Files.readString(file.toPath()).equals("Downloaded from the stand-in") ? "written" : "wrong content");
  }

  /** The texts of the window that the program shows, whose button (answer, if any) is then pressed. */
  private static String answer(String answer) throws Exception {
    StringBuilder shown = new StringBuilder();
    if (answer != null) {
      PadProcess.waitFor(() -> {
        for (Window w : Window.getWindows()) {
          if (w instanceof Dialog && w.isShowing()) {
            shown.append(((Dialog) w).getTitle()).append(":");
            collect(w, shown);
            shown.append(" | ");
            PadProcess.button(w, answer).doClick(0);
            return true;
          }
        }
        return false;
      });
    }
    return shown.toString();
  }

  /** The texts of the window: the message (its first line) and the trust level of the audit entry. */
  private static void collect(Container c, StringBuilder text) {
    for (Component k : c.getComponents()) {
      String t = k instanceof JLabel ? ((JLabel) k).getText() : k instanceof JTextComponent ? ((JTextComponent) k).getText() : null;
      if (t != null && t.trim().length() > 0) {
        java.util.regex.Matcher tl = java.util.regex.Pattern.compile("TL: \\w+").matcher(t);
        text.append(' ').append(t.trim().split("\n")[0]).append(tl.find() ? " " + tl.group() : "");
      }
      if (k instanceof Container) {
        collect((Container) k, text);
      }
    }
  }

  private static String status(BasicContainerI ses) {
    GuiStatusBar sbar = (GuiStatusBar) find(ses, GuiStatusBar.class, null);
    return sbar != null && sbar.getText() != null ? sbar.getText() : "";
  }

  /** The first object of the class (and name, if given) in the session's object tree. */
  private static Object find(Object c, Class<?> type, String name) {
    if (c.getClass() == type && (name == null || name.equals(((BasicComponentI) c).getName()))) {
      return c;
    }
    if (c instanceof BasicContainerI) {
      for (BasicComponentI k : ((BasicContainerI) c).getComponents()) {
        Object found = find(k, type, name);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
