package com.sap.platin.wdp.session;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.wdp.awt.WdpButtonRenderer;
import com.sap.platin.wdp.awt.WdpInputFieldRenderer;
import com.sap.platin.wdp.awt.WdpLabelRenderer;
import com.sap.platin.wdp.awt.WdpTextViewRenderer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import wdpbackend.WdpBackend;

/**
 * Connects the program to the web-UI stand-in (in a new VM on a fresh home folder): the window
 * shows the page; the typed value and the button's action reach the stand-in and the next page shows.
 */
class WdpConnectionTest {

  @TempDir
  File home;

  @Test
  void windowShowsThePageAndTheActionReachesTheServer() throws Exception {
    File jfx = new File(home, "javafx");
    jfx.mkdirs();
    try (InputStream in = ClassLoader.getSystemResourceAsStream("javafx.properties")) {
      Files.copy(in, new File(jfx, "javafx.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    File out = new File(home, "out.txt");
    ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "--module-path", jfx.getPath(), "-Duser.home=" + home, "-Dplatin.properties.path=" + new File(home, "sys"),
        "-cp", System.getProperty("java.class.path"), WdpConnectionTest.class.getName());
    Process p = pb.redirectOutput(out).redirectError(new File(home, "err.txt")).start();
    if (!p.waitFor(120, TimeUnit.SECONDS)) {
      p.destroyForcibly().waitFor();
    }
    List<String> lines = Files.readAllLines(out.toPath());
    assertEquals("[Stand-in Name input [], [I1 ValueChange {value=Ann}, B1 Send {}] You typed: Ann]", lines.toString());
  }

  /** Runs in the new VM: connects, prints the page shown, types, presses the button, prints what the stand-in got and shows. */
  public static void main(String[] args) throws Exception {
    WdpBackend backend = new WdpBackend(0);
    String conn = "conn=" + backend.getUrl() + "&prot=WDPhttp&enc=WDPxml";
    SwingUtilities.invokeAndWait(() -> GuiApplication.currentApplication()
        .createConnection(BasicConnectionDocument.createConnectionDocument(conn, "tmp")));
    Container[] page = new Container[1];
    for (int i = 0; i < 300 && page[0] == null; i++) {
      Thread.sleep(100);
      SwingUtilities.invokeAndWait(() -> {
        for (Window w : Window.getWindows()) {
          if (w.isShowing() && w instanceof JFrame && find(w, WdpButtonRenderer.class) != null) {
            page[0] = w;
          }
        }
      });
    }
    SwingUtilities.invokeAndWait(() -> {
      System.out.println(((JFrame) page[0]).getTitle() + " " + find(page[0], WdpLabelRenderer.class).getWdpText() + " "
          + (find(page[0], WdpInputFieldRenderer.class) != null ? "input " : "") + backend.received);
      find(page[0], WdpInputFieldRenderer.class).getTextField().setText("Ann");
      find(page[0], WdpButtonRenderer.class).doClick();
    });
    String[] shown = new String[1];
    for (int i = 0; i < 300 && !"You typed: Ann".equals(shown[0]); i++) {
      Thread.sleep(100);
      SwingUtilities.invokeAndWait(() -> shown[0] = find(page[0], WdpTextViewRenderer.class).getText());
    }
    System.out.println(backend.received + " " + shown[0]);
    System.out.flush();
    Runtime.getRuntime().halt(0);
  }

  private static <T> T find(Component c, Class<T> type) {
    if (type.isInstance(c)) {
      return type.cast(c);
    }
    if (c instanceof Container) {
      for (Component k : ((Container) c).getComponents()) {
        T found = find(k, type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
