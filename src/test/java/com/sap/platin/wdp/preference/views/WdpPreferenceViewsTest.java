/*
 * Each test hands one of the static scenario methods below, by name, to PadProcess.run, with a
 * temporary folder as home, and compares the result string it returns. Every scenario opens
 * Preferences from the pad's File menu and waits until the window is there. It then switches to a
 * view with enableView and acts on the event thread. The first test runs saveBoth, edits the
 * settings file it left behind, and then runs fixedFont against that edited file.
 */
package com.sap.platin.wdp.preference.views;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.logon.PadProcess;
import com.sap.platin.base.preference.PrefFrame;

import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The web-UI views of the preferences window (Extended Navigation, the web-UI fonts) open
 * from the pad's menu, and what they save is in the settings; the saved web-UI fonts are read at the
 * next start; a font chosen in the font chooser is shown from the event thread.
 */
class WdpPreferenceViewsTest {

  /**
   * Serves as the pad's home; the settings end up in .SAPGUI/settings below it.
   */
  @TempDir
  File home;

  @Test
  void extendedNavigationAndWebUiFontsOpenAndSave() throws Exception {
    PadProcess p = PadProcess.run(home, WdpPreferenceViewsTest.class, "saveBoth");
    // p.err is the assertion message, so the process's error output shows when a result differs.
    assertEquals("WdpKeyboardView WdpFontSettingsView", p.result(), p.err);
    String settings = new String(Files.readAllBytes(new File(home, ".SAPGUI/settings").toPath()), "UTF-8");
    // The compared string equals the expected one only when the file holds both entries; for
    // example, with only the access-key line it is just accessKeyMode = "true", and the whole
    // settings text is printed as the message.
    assertEquals("accessKeyMode = \"true\" urPropFontSize", (settings.contains("accessKeyMode = \"true\"") ? "accessKeyMode = \"true\"" : "")
        + (settings.contains("urPropFontSize") ? " urPropFontSize" : ""), settings);
    // the saved web-UI fonts are read at the next start
    Files.write(new File(home, ".SAPGUI/settings").toPath(), settings.replace("@urFixedFontSize = \"12\"", "@urFixedFontSize = \"23\"").getBytes("UTF-8"));
    // A second process starts from the edited file. If the exact text 12 was not present, replace
    // changes nothing and the expected 23 pt fails.
    p = PadProcess.run(home, WdpPreferenceViewsTest.class, "fixedFont");
    assertEquals("Monospaced, 23 pt", p.result(), p.err);
  }

  @Test
  void aChosenWebUiFontIsShownFromTheEventThread() throws Exception {
    // "event thread" means the font property change on the field next to Choose... fired on the
    // event dispatch thread.
    PadProcess p = PadProcess.run(home, WdpPreferenceViewsTest.class, "chooseLabelFont");
    assertEquals("event thread", p.result(), p.err);
  }

  /** Scenario: opens the web-UI fonts and chooses another label font; returns the thread that shows it. */
  static String chooseLabelFont() throws Exception {
    PadProcess.menu("File", "Preferences...");
    PadProcess.waitFor(() -> PadProcess.window(PrefFrame.class) != null && PadProcess.window(PrefFrame.class).isShowing());
    // The view is selected by the name WdpFontSettingsView reports, whereas the saveBoth scenario
    // selects Extended Navigation by its literal title.
    SwingUtilities.invokeAndWait(() -> PadProcess.window(PrefFrame.class).enableView(WdpFontSettingsView.getViewName(), true, true));
    PadProcess.waitFor(() -> PadProcess.component(PadProcess.window(PrefFrame.class), WdpFontSettingsView.class) != null);
    String[] thread = new String[1];
    SwingUtilities.invokeAndWait(() -> {
      AbstractButton choose = PadProcess.button(PadProcess.window(PrefFrame.class), "Choose...");
      // The component at index 1 of the Choose... button's parent is taken as the field that shows
      // the chosen font; the listener records which thread changed its font.
      choose.getParent().getComponent(1).addPropertyChangeListener("font",
          e -> thread[0] = SwingUtilities.isEventDispatchThread() ? "event thread" : "other thread");
      choose.doClick(0);
    });
    PadProcess.waitFor(() -> PadProcess.window(JDialog.class) != null && "Font Chooser".equals(PadProcess.window(JDialog.class).getTitle()));
    SwingUtilities.invokeAndWait(() -> {
      JDialog d = PadProcess.window(JDialog.class);
      JList<?> names = PadProcess.component(d, JList.class);
      // Picks an entry other than the current one (1 if 0 is selected, otherwise 0, also when none
      // is selected), so the font really changes and a property change fires.
      names.setSelectedIndex(names.getSelectedIndex() == 0 ? 1 : 0);
      PadProcess.button(d, "OK").doClick(0);
    });
    // The listener can run after OK returns, so this waits until a thread has been recorded.
    PadProcess.waitFor(() -> thread[0] != null);
    return thread[0];
  }

  /** Scenario: opens the web-UI fonts; returns the fixed font shown. */
  static String fixedFont() throws Exception {
    PadProcess.menu("File", "Preferences...");
    PadProcess.waitFor(() -> PadProcess.window(PrefFrame.class) != null && PadProcess.window(PrefFrame.class).isShowing());
    SwingUtilities.invokeAndWait(() -> PadProcess.window(PrefFrame.class).enableView(WdpFontSettingsView.getViewName(), true, true));
    PadProcess.waitFor(() -> PadProcess.component(PadProcess.window(PrefFrame.class), WdpFontSettingsView.class) != null);
    String[] shown = new String[1];
    SwingUtilities.invokeAndWait(() -> shown[0] = PadProcess.component(PadProcess.component(PadProcess.window(PrefFrame.class),
        WdpFontSettingsView.class), JTextField.class).getText());
    return shown[0];
  }

  /** Scenario: switches the access keys on and saves; opens the web-UI fonts and saves them. */
  static String saveBoth() throws Exception {
    PadProcess.menu("File", "Preferences...");
    PadProcess.waitFor(() -> PadProcess.window(PrefFrame.class) != null);
    SwingUtilities.invokeAndWait(() -> PadProcess.window(PrefFrame.class).enableView("Extended Navigation", true, true));
    // Both the keyboard view and its On button must be found before anything is clicked.
    PadProcess.waitFor(() -> PadProcess.component(PadProcess.window(PrefFrame.class), WdpKeyboardView.class) != null
        && PadProcess.button(PadProcess.window(PrefFrame.class), "On") != null);
    String[] shown = new String[2];
    SwingUtilities.invokeAndWait(() -> {
      PrefFrame f = PadProcess.window(PrefFrame.class);
      // The simple class name is recorded as proof of which view is shown.
      shown[0] = PadProcess.component(f, WdpKeyboardView.class).getClass().getSimpleName();
      PadProcess.button(f, "On").doClick(0);
      PadProcess.button(f, "Save").doClick(0);
    });
    // saving closes the window
    PadProcess.waitFor(() -> PadProcess.window(PrefFrame.class) == null || !PadProcess.window(PrefFrame.class).isShowing());
    // Saving closed the window, so Preferences is opened again for the fonts view.
    PadProcess.menu("File", "Preferences...");
    PadProcess.waitFor(() -> PadProcess.window(PrefFrame.class) != null && PadProcess.window(PrefFrame.class).isShowing());
    SwingUtilities.invokeAndWait(() -> PadProcess.window(PrefFrame.class).enableView(WdpFontSettingsView.getViewName(), true, true));
    PadProcess.waitFor(() -> PadProcess.component(PadProcess.window(PrefFrame.class), WdpFontSettingsView.class) != null);
    SwingUtilities.invokeAndWait(() -> {
      PrefFrame f = PadProcess.window(PrefFrame.class);
      shown[1] = PadProcess.component(f, WdpFontSettingsView.class).getClass().getSimpleName();
      PadProcess.button(f, "Save").doClick(0);
    });
    // Expected result: "WdpKeyboardView WdpFontSettingsView".
    return shown[0] + " " + shown[1];
  }
}
