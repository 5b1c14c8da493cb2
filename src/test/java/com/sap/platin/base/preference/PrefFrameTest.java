package com.sap.platin.base.preference;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.PadProcess;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The preferences window from the pad's menu lists the views of the program; a change saved
 * there is in the settings after a restart.
 */
class PrefFrameTest {

  @TempDir
  File home;

  @Test
  void viewsAreListedAndASavedChangeIsKeptAfterARestart() throws Exception {
    PadProcess p = PadProcess.run(home, PrefFrameTest.class, "switchHistoryOn");
    assertEquals("[Certificates, Embedding, Input History, Fonts, Sound Settings, SystemColors, Colors, Colors in System, "
        + "Additional Information, Branding in Titlebar, Fonts for Web Dynpro, Extended Navigation, Logon] history off", p.result(), p.err);
    String settings = new String(Files.readAllBytes(new File(home, ".SAPGUI/settings").toPath()), "UTF-8");
    assertTrue(settings.contains("historyActive = \"true\""), settings);
    assertEquals("history on, shown on", PadProcess.run(home, PrefFrameTest.class, "historyState").result());
  }

  /** Scenario: lists the views, switches the input history on and saves. */
  static String switchHistoryOn() throws Exception {
    PadProcess.menu("File", "Preferences...");
    PadProcess.waitFor(() -> PadProcess.window(PrefFrame.class) != null);
    List<String> views = new ArrayList<String>();
    boolean[] before = new boolean[1];
    SwingUtilities.invokeAndWait(() -> {
      PrefFrame f = PadProcess.window(PrefFrame.class);
      collectItems(f.getOverviewPanel(), views);
      f.enableView("Input History", true, true);
      before[0] = GuiConfiguration.getBooleanValue("historyActive");
    });
    PadProcess.waitFor(() -> PadProcess.button(PadProcess.window(PrefFrame.class), "On") != null);
    SwingUtilities.invokeAndWait(() -> {
      PrefFrame f = PadProcess.window(PrefFrame.class);
      PadProcess.button(f, "On").doClick(0);
      PadProcess.button(f, "Save").doClick(0);
    });
    return views + " history " + (before[0] ? "on" : "off");
  }

  /** Scenario: the input history setting and what the view shows. */
  static String historyState() throws Exception {
    PadProcess.menu("File", "Preferences...");
    PadProcess.waitFor(() -> PadProcess.window(PrefFrame.class) != null);
    String[] state = new String[1];
    SwingUtilities.invokeAndWait(() -> PadProcess.window(PrefFrame.class).enableView("Input History", true, true));
    PadProcess.waitFor(() -> PadProcess.button(PadProcess.window(PrefFrame.class), "On") != null);
    SwingUtilities.invokeAndWait(() -> {
      AbstractButton on = PadProcess.button(PadProcess.window(PrefFrame.class), "On");
      state[0] = "history " + (GuiConfiguration.getBooleanValue("historyActive") ? "on" : "off")
          + ", shown " + (on.isSelected() ? "on" : "off");
    });
    return state[0];
  }

  private static void collectItems(Container c, List<String> names) {
    for (Component k : c.getComponents()) {
      if (k instanceof PrefOverviewPanel.CategoryBox.ItemComponent) {
        names.add(((AbstractButton) k).getText().trim());
      }
      else if (k instanceof Container) {
        collectItems((Container) k, names);
      }
    }
  }
}
