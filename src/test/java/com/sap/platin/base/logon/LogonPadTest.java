package com.sap.platin.base.logon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceSAPGUI;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the program in a new VM on a fresh home folder and reads what the logon pad shows.
 */
class LogonPadTest {

  @TempDir
  File home;

  @Test
  void padCreatesTheLandscapeFileAndListsItsEntries() throws Exception {
    assertEquals("workspace [Local] entries []", start());
    File file = new File(home, ".SAPGUI/landscape.xml");
    assertTrue(file.isFile());

    LandscapeFactory.setupFactoryDefaults();
    Landscape land = new Landscape(file.toURI());
    LandscapeServiceSAPGUI s = (LandscapeServiceSAPGUI) LandscapeService.createService(LandscapeService.ServiceType.SAPGUI);
    s.setName("SYS");
    land.add(s);
    LandscapeItem item = LandscapeFactory.getFactory().getItemInstance();
    item.setService(s);
    land.getDefaultWorkspace().add(item);
    land.persistDOM();
    assertEquals("workspace [Local] entries [SYS]", start());
  }

  private String start() throws Exception {
    File jfx = new File(home, "javafx");
    jfx.mkdirs();
    try (InputStream in = ClassLoader.getSystemResourceAsStream("javafx.properties")) {
      Files.copy(in, new File(jfx, "javafx.properties").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
    File out = new File(home, "pad.txt");
    ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "--module-path", jfx.getPath(), "-Duser.home=" + home, "-Dplatin.properties.path=" + new File(home, "sys"),
        "-cp", System.getProperty("java.class.path"), LogonPadTest.class.getName());
    pb.environment().put("HOME", home.getPath());
    Process p = pb.redirectOutput(out).redirectError(new File(home, "err.txt")).start();
    if (!p.waitFor(120, TimeUnit.SECONDS)) {
      p.destroyForcibly().waitFor();
    }
    List<String> lines = Files.readAllLines(out.toPath());
    return lines.isEmpty() ? new String(Files.readAllBytes(new File(home, "err.txt").toPath())) : lines.get(lines.size() - 1);
  }

  /** Runs in the new VM: starts the program and prints the workspace and entries that the pad shows. */
  public static void main(String[] args) throws Exception {
    Thread watch = new Thread(() -> {
      try {
        for (int i = 0; i < 900; i++) {
          Thread.sleep(100);
          String[] shown = new String[1];
          SwingUtilities.invokeAndWait(() -> {
            JFrame f = GuiLogonManager.get().getLogonFrameInstance();
            if (f != null && f.isShowing()) {
              shown[0] = describe(f);
            }
          });
          if (shown[0] != null) {
            System.out.println(shown[0]);
            System.out.flush();
            Runtime.getRuntime().halt(0);
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      Runtime.getRuntime().halt(1);
    });
    watch.setDaemon(true);
    watch.start();
    com.sap.platin.Gui.main(new String[0]);
  }

  private static String describe(Container c) {
    List<String> ws = new ArrayList<String>();
    List<String> entries = new ArrayList<String>();
    collect(c, ws, entries);
    return "workspace " + ws + " entries " + entries;
  }

  private static void collect(Component c, List<String> ws, List<String> entries) {
    if (c instanceof JComboBox && c.isShowing()) {
      ws.add(String.valueOf(((JComboBox<?>) c).getSelectedItem()));
    }
    if (c instanceof JTree && c.isShowing()) {
      JTree t = (JTree) c;
      for (int r = 0; r < t.getRowCount(); r++) {
        Object value = t.getPathForRow(r).getLastPathComponent();
        Component shown = t.getCellRenderer().getTreeCellRendererComponent(t, value, false, false, true, r, false);
        entries.add(((JLabel) shown).getText());
      }
    }
    if (c instanceof Container) {
      for (Component k : ((Container) c).getComponents()) {
        collect(k, ws, entries);
      }
    }
  }
}
