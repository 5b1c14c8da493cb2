/*
 * Drives the preferences window in a running pad through scenario methods and checks both what the
 * window shows and what survives a restart. Each test passes a scenario's name to PadProcess.run
 * with the temporary home, then compares the string that scenario returns, read through result().
 * The history and design tests run a second scenario against the same home, so it sees the
 * settings that the first one saved. Swing state is read and changed only inside
 * SwingUtilities.invokeAndWait, while PadProcess.waitFor polls from outside the event thread until
 * a window or button appears.
 */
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
    // The regex rewrites whatever follows "Fonts for" up to the next comma, so "Fonts for X,
    // Logon" becomes "Fonts for *, Logon"; the trailing "history off" is the setting read before
    // On was clicked, and p.err becomes the failure message.
    assertEquals("[Certificates, Embedding, Input History, Fonts, Sound Settings, SystemColors, Colors, Colors in System, "
        + "Additional Information, Branding in Titlebar, Fonts for *, Extended Navigation, Logon] history off", p.result().replaceAll("Fonts for [^,]+", "Fonts for *"), p.err);
    String settings = new String(Files.readAllBytes(new File(home, ".SAPGUI/settings").toPath()), "UTF-8");
    assertTrue(settings.contains("historyActive = \"true\""), settings);
    // A second run on the same home must find the saved value and show the On button selected with
    // its glyph.
    assertEquals("history on, shown on with glyph", PadProcess.run(home, PrefFrameTest.class, "historyState").result());
  }

  /** Scenario: lists the views, switches the input history on and saves. */
  static String switchHistoryOn() throws Exception {
    PadProcess.menu("File", "Preferences...");
    PadProcess.waitFor(() -> PadProcess.window(PrefFrame.class) != null);
    List<String> views = new ArrayList<String>();
    // A one-element array lets the lambda hand a value back, since a lambda cannot assign a local
    // variable; invokeAndWait finishes before the value is read.
    boolean[] before = new boolean[1];
    SwingUtilities.invokeAndWait(() -> {
      PrefFrame f = PadProcess.window(PrefFrame.class);
      collectItems(f.getOverviewPanel(), views);
      f.enableView("Input History", true, true);
      before[0] = GuiConfiguration.getBooleanValue("historyActive");
    });
    // Polls because the view's buttons appear only some time after enableView; the button lookup
    // runs on the polling thread.
    PadProcess.waitFor(() -> PadProcess.button(PadProcess.window(PrefFrame.class), "On") != null);
    SwingUtilities.invokeAndWait(() -> {
      PrefFrame f = PadProcess.window(PrefFrame.class);
      // On is clicked before Save so the saved settings hold the switched value; doClick(0)
      // presses without a visible press delay.
      PadProcess.button(f, "On").doClick(0);
      PadProcess.button(f, "Save").doClick(0);
    });
    // The list's toString gives the "[a, b]" form the test compares.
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
      // the button shows its glyph beside its text
      int text = on.getFontMetrics(on.getFont()).stringWidth(on.getText());
      // The glyph counts as shown when the button is more than 10 pixels wider than its text, for
      // example wider than 30 for a text 20 pixels wide.
      state[0] = "history " + (GuiConfiguration.getBooleanValue("historyActive") ? "on" : "off")
          + ", shown " + (on.isSelected() ? "on" : "off") + (on.getWidth() > text + 10 ? " with glyph" : " without glyph");
    });
    return state[0];
  }

  /**
   * The Colors view offers the designs; the design chosen there and saved is the one that the next
   * start shows (the workspace combo box of the Enjoy design in its own colours).
   */
  @Test
  void designChosenInTheColorsViewIsShownAfterARestart() throws Exception {
    PadProcess p = PadProcess.run(home, PrefFrameTest.class, "chooseEnjoy");
    assertEquals("[Enjoy, Streamline, Tradeshow, Signature Design, Blue Crystal, Corbu, High Contrast, Quartz High Contrast Black, "
        + "Quartz High Contrast White, Quartz Light, Quartz Dark] Blue Crystal", p.result(), p.err);
    assertEquals("Enjoy, 0 magenta pixels", PadProcess.run(home, PrefFrameTest.class, "designShown").result());
  }

  /** Scenario: lists the designs of the Colors view, chooses Enjoy and saves. */
  static String chooseEnjoy() throws Exception {
    PadProcess.menu("File", "Preferences...");
    PadProcess.waitFor(() -> PadProcess.window(PrefFrame.class) != null);
    SwingUtilities.invokeAndWait(() -> PadProcess.window(PrefFrame.class).enableView("Colors", true, true));
    PadProcess.waitFor(() -> PadProcess.component(PadProcess.window(PrefFrame.class), javax.swing.JComboBox.class) != null);
    List<String> designs = new ArrayList<String>();
    SwingUtilities.invokeAndWait(() -> {
      PrefFrame f = PadProcess.window(PrefFrame.class);
      javax.swing.JComboBox<?> combo = PadProcess.component(f, javax.swing.JComboBox.class);
      for (int i = 0; i < combo.getItemCount(); i++) {
        designs.add(String.valueOf(combo.getItemAt(i)));
      }
      // The selected item is added after all the items, so the last element holds the design shown
      // before the change.
      designs.add(String.valueOf(combo.getSelectedItem()));
      combo.setSelectedItem("Enjoy");
      PadProcess.button(f, "Save").doClick(0);
    });
    // For items [A, B] with B selected, designs is [A, B, B] and the result is "[A, B] B".
    return designs.subList(0, designs.size() - 1) + " " + designs.get(designs.size() - 1);
  }

  /** Scenario: the design shown and the magenta pixels of the pad's workspace combo box. */
  static String designShown() throws Exception {
    String[] shown = new String[1];
    SwingUtilities.invokeAndWait(() -> {
      javax.swing.JComboBox<?> combo = PadProcess.component(PadProcess.pad(), javax.swing.JComboBox.class);
      // The combo box is painted into an off-screen image of its own size, so its pixels can be
      // counted without reading the screen.
      java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(combo.getWidth(), combo.getHeight(),
          java.awt.image.BufferedImage.TYPE_INT_RGB);
      java.awt.Graphics g = image.getGraphics();
      combo.paint(g);
      g.dispose();
      int magenta = 0;
      for (int y = 0; y < image.getHeight(); y++) {
        for (int x = 0; x < image.getWidth(); x++) {
          // The mask drops the alpha byte, so only pure magenta (0xff00ff) counts; the test
          // expects none.
          magenta += (image.getRGB(x, y) & 0xffffff) == 0xff00ff ? 1 : 0;
        }
      }
      // Reads the UIManager entry under the key lookAndFeel, which the test expects to name the
      // saved design, Enjoy.
      shown[0] = javax.swing.UIManager.get("lookAndFeel") + ", " + magenta + " magenta pixels";
    });
    return shown[0];
  }

  /** The fonts view shows the dialog and screen fonts and applies a size preset to them. */
  @Test
  void fontSizeChosenInTheFontsViewIsApplied() throws Exception {
    PadProcess p = PadProcess.run(home, PrefFrameTest.class, "chooseLargeFonts");
    // The preset shown before the click is Medium, and every font the scenario reads reports size
    // 14 after the save.
    assertEquals("[Dialog Font, Screen Fonts] Use Medium Fonts -> label 14, fixed 14, prop 14, general 14", p.result(), p.err);
    String settings = new String(Files.readAllBytes(new File(home, ".SAPGUI/settings").toPath()), "UTF-8");
    assertTrue(settings.contains("labelFontSize = \"14\"") && settings.contains("genFontSize = \"14\""), settings);
  }

  /** Scenario: the tabs of the fonts view and the preset shown, then Large chosen and saved. */
  static String chooseLargeFonts() throws Exception {
    PadProcess.menu("File", "Preferences...");
    PadProcess.waitFor(() -> PadProcess.window(PrefFrame.class) != null);
    SwingUtilities.invokeAndWait(() -> PadProcess.window(PrefFrame.class).enableView("Fonts", true, true));
    PadProcess.waitFor(() -> PadProcess.button(PadProcess.window(PrefFrame.class), "Use Large Fonts") != null);
    List<String> tabs = new ArrayList<String>();
    String[] preset = new String[1];
    SwingUtilities.invokeAndWait(() -> {
      PrefFrame f = PadProcess.window(PrefFrame.class);
      javax.swing.JTabbedPane pane = findTabs(f);
      for (int i = 0; i < pane.getTabCount(); i++) {
        tabs.add(pane.getTitleAt(i));
      }
      for (String name : new String[] { "Use Small Fonts", "Use Medium Fonts", "Use Large Fonts", "Use Extra Large Fonts" }) {
        // Keeps the name of the last selected preset button; if none is selected the result shows
        // null.
        preset[0] = PadProcess.button(f, name).isSelected() ? name : preset[0];
      }
      PadProcess.button(f, "Use Large Fonts").doClick(0);
      PadProcess.button(f, "Save").doClick(0);
    });
    // The sizes come from UIManager after Save, in the same process.
    return tabs + " " + preset[0] + " -> label " + size("labelFont") + ", fixed " + size("fixedFont") + ", prop " + size("propFont")
        + ", general " + size("genFont");
  }

  private static int size(String key) {
    // UIManager.getFont returns null for an unknown key, so a missing font key ends in a
    // NullPointerException.
    return javax.swing.UIManager.getFont(key).getSize();
  }

  /**
   * Searches depth-first and returns the first JTabbedPane in component order, or null if there is
   * none.
   */
  private static javax.swing.JTabbedPane findTabs(Container c) {
    for (Component k : c.getComponents()) {
      if (k instanceof javax.swing.JTabbedPane) {
        return (javax.swing.JTabbedPane) k;
      }
      // When a child's subtree holds a pane, that child is searched again to return the pane.
      if (k instanceof Container && findTabs((Container) k) != null) {
        return findTabs((Container) k);
      }
    }
    return null;
  }

  private static void collectItems(Container c, List<String> names) {
    for (Component k : c.getComponents()) {
      // Item components are not descended into, and each is cast to AbstractButton for its text;
      // trim drops padding around the label.
      if (k instanceof PrefOverviewPanel.CategoryBox.ItemComponent) {
        names.add(((AbstractButton) k).getText().trim());
      }
      else if (k instanceof Container) {
        collectItems((Container) k, names);
      }
    }
  }
}
