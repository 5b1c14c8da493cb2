package com.sap.platin.r3.control;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.preference.PrefFrame;
import com.sap.platin.base.preference.PrefButtonManager;
import com.sap.platin.r3.control.sapawt.SAPButtonRenderer;
import com.sap.platin.r3.control.sapawt.SAPCheckBoxRenderer;
import com.sap.platin.r3.control.sapawt.SAPComboBoxRenderer;
import com.sap.platin.r3.control.sapawt.SAPOKCodeField;
import com.sap.platin.r3.control.sapawt.SAPRadioButtonRenderer;
import com.sap.platin.r3.control.sapawt.SAPStatusBar;
import com.sap.platin.r3.control.sapawt.SAPTable;
import com.sap.platin.r3.control.sapawt.SAPTextFieldRenderer;
import com.sap.platin.r3.preference.views.R3MessagesView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import backend.BackendStandIn;

/**
 * Starts the program (in a new VM on a fresh home folder) with a connection to the back-end
 * stand-in: the session's main window shows the stand-in's first screen in the default design,
 * and Enter sends the screen's values, whose answer the status bar shows.
 */
class SessionWindowTest {

  @TempDir
  File home;

  /**
   * Job 1: window, title, status bar and Enter (empty required field: error; filled: the echo), and
   * the OK-code field of the system toolbar (/o: a new session window).
   */
  @Test
  void mainWindowShowsTheScreenAndEnterSendsIt() throws Exception {
    assertEquals("[Stand-in | SAPNovaRootPaneUI | S Welcome to the stand-in system (session 0), "
        + "E Fill in all required entry fields, S You entered: USER=Ann, S Welcome to the stand-in system (session 1)]", run("enter").toString());
  }

  /** Job 2: the screen's labels, text fields and button, and the button's event. */
  @Test
  void screenElementsShowAndTheButtonSendsItsEvent() throws Exception {
    assertEquals("[User (required) | txtUSER required changeable | Text | txtTEXT changeable | Continue, "
        + "S You entered: USER=Bo]", run("elements").toString());
  }

  /**
   * Jobs 1-3 in one run: only the new screen's window stays on screen after Enter; the check box
   * and radio buttons show and send their state; F8 and the application toolbar's button send
   * virtual key 8; the tab strip's second tab, when chosen, comes back selected with its field.
   */
  @Test
  void toggleButtonsFunctionKeysAndTabStrip() throws Exception {
    assertEquals("[Remember me | Mode A | Mode B | Execute, "
        + "S You entered: USER=Di REMEMBER=X MODE_B=X | 1 window, "
        + "S Function key 8, S Function key 8, S Tab T1 selected, S Tab T2 selected | txtT2FIELD]", run("screens").toString());
  }

  /** Job 3: the table control screen shows its rows and columns with the cells the back-end sent. */
  @Test
  void tableControlShowsRowsAndColumns() throws Exception {
    assertEquals("[S Table with 3 rows, rows 3 columns 2 | Name City | Ann Berlin | Cy Rome]", run("table").toString());
  }

  /**
   * Job 2: the combo box shows the entries of the value set the back-end sent (and the empty line of an
   * optional field); the key of the entry chosen comes back with the next Enter. Job 1: an OK code opens a
   * modal window (a dialog of its own) and the button of its toolbar closes it again.
   */
  @Test
  void comboBoxEntriesAndModalWindow() throws Exception {
    assertEquals("[S Combo box with 3 entries, Berlin | [Berlin] [Paris] [Rome] [], S You entered: USER=Ed CITY=ROM, "
        + "S Popup opened, SAPDialog Confirm, S Popup closed, 0 other windows]", run("combo").toString());
  }

  /** Job 5: the session preferences view (messages) sets the long window title, which the next screen shows. */
  @Test
  void messagesPreferencesViewSetsTheLongWindowTitle() throws Exception {
    assertEquals("[Stand-in, Show long window name, Stand-in - Stand-in system - session 0]", run("prefs").toString());
  }

  /**
   * Issue 7 (themes): the design stored by the preferences ("lookAndFeelDefault") is the one that the
   * next start installs, and the session window's elements are drawn by that design's delegates.
   */
  @Test
  void storedDesignIsInstalledAtTheNextStart() throws Exception {
    assertEquals("[Enjoy | MetalRootPaneUI | FrogSAPTextFieldUI | FrogSAPButtonUI]", run("Enjoy").toString());
  }

  /** Runs main in a new VM with the mode and returns the lines it printed. */
  private List<String> run(String mode) throws Exception {
    File jfx = new File(home, "javafx");
    jfx.mkdirs();
    try (InputStream in = ClassLoader.getSystemResourceAsStream("javafx.properties")) {
      Files.copy(in, new File(jfx, "javafx.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    File out = new File(home, "out.txt");
    List<String> cmd = new ArrayList<String>();
    cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
    // the HTTP transport of the connection uses JDK-internal classes that the build exports to it
    for (String arg : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
      if (arg.startsWith("--add-exports") || arg.startsWith("--add-opens")) {
        cmd.add(arg);
      }
    }
    cmd.addAll(Arrays.asList("--module-path", jfx.getPath(), "-Duser.home=" + home, "-Dplatin.properties.path=" + new File(home, "sys"),
        "-cp", System.getProperty("java.class.path"), SessionWindowTest.class.getName(), mode));
    ProcessBuilder pb = new ProcessBuilder(cmd);
    Process p = pb.redirectOutput(out).redirectError(new File(home, "err.txt")).start();
    if (!p.waitFor(120, TimeUnit.SECONDS)) {
      p.destroyForcibly().waitFor();
    }
    return Files.readAllLines(out.toPath());
  }

  /**
   * Runs in the new VM: starts the program with the connection string of the stand-in, waits for
   * the session window and works the screen as a user does.
   */
  public static void main(String[] args) throws Exception {
    if (!args[0].equals(args[0].toLowerCase())) {
      GuiConfiguration.put("lookAndFeelDefault", args[0]);
    }
    int port = new BackendStandIn().start(0).getAddress().getPort();
    com.sap.platin.Gui.main(new String[] { "-b", "-n", "-o",
        "conn=http://127.0.0.1:" + port + "/sap/gui&prot=R3http&enc=R3xml" });
    JFrame frame = (JFrame) waitFor(() -> window());
    List<String> lines = new ArrayList<String>();
    if ("enter".equals(args[0])) {
      SwingUtilities.invokeAndWait(() -> lines.add(frame.getTitle() + " | "
          + frame.getRootPane().getUI().getClass().getSimpleName() + " | " + status(frame)));
      enter();
      lines.add(waitForStatus("E "));
      SwingUtilities.invokeAndWait(() -> field(window(), "txtUSER").setText("Ann"));
      enter();
      lines.add(waitForStatus("S You"));
      // the OK-code field of the system toolbar: /o opens a new session in a window of its own
      SwingUtilities.invokeAndWait(() -> {
        for (Component c : all(window())) {
          if (c instanceof SAPOKCodeField && c.isShowing()) {
            ((SAPOKCodeField) c).getTextField().setText("/o");
          }
        }
      });
      enter();
      lines.add(waitForStatus("S Welcome to the stand-in system (session 1)"));
    }
    else if (!args[0].equals(args[0].toLowerCase())) {
      SwingUtilities.invokeAndWait(() -> {
        String ui = UIManager.get("lookAndFeel") + " | " + frame.getRootPane().getUI().getClass().getSimpleName() + " | "
            + field(frame, "txtUSER").getUI().getClass().getSimpleName();
        for (Component c : all(frame)) {
          if (c instanceof SAPButtonRenderer && c.isShowing() && !"Execute".equals(((SAPButtonRenderer) c).getText())) {
            ui += " | " + ((SAPButtonRenderer) c).getUI().getClass().getSimpleName();
          }
        }
        lines.add(ui);
      });
    }
    else if ("combo".equals(args[0])) {
      ready();
      SwingUtilities.invokeAndWait(() -> {
        for (Component c : all(window())) {
          if (c instanceof SAPOKCodeField && c.isShowing()) {
            ((SAPOKCodeField) c).getTextField().setText("COMBO");
          }
        }
      });
      enter();
      lines.add(waitForStatus("S Combo"));
      JComboBox<?> combo = (JComboBox<?>) waitFor(() -> {
        for (Component c : all(window())) {
          if (c instanceof SAPComboBoxRenderer && c.isShowing()) {
            return c;
          }
        }
        return null;
      });
      SwingUtilities.invokeAndWait(() -> {
        StringBuilder b = new StringBuilder(combo.getSelectedItem() + " |");
        for (int i = 0; i < combo.getItemCount(); i++) {
          b.append(" [").append(combo.getItemAt(i)).append(']');
        }
        lines.add(b.toString());
        // the user picks the last entry and sends the screen
        combo.setSelectedIndex(2);
        field(window(), "txtUSER").setText("Ed");
      });
      enter();
      lines.add(waitForStatus("S You"));
      // job 1: the OK code POPUP opens a modal window over the main window; its button closes it
      ready();
      SwingUtilities.invokeAndWait(() -> {
        for (Component c : all(window())) {
          if (c instanceof SAPOKCodeField && c.isShowing()) {
            ((SAPOKCodeField) c).getTextField().setText("POPUP");
          }
        }
      });
      enter();
      lines.add(waitForStatus("S Popup opened"));
      SAPButtonRenderer ok = (SAPButtonRenderer) waitFor(() -> {
        for (Window w : Window.getWindows()) {
          for (Component c : all(w)) {
            if (c instanceof SAPButtonRenderer && c.isShowing() && "OK".equals(((SAPButtonRenderer) c).getText())) {
              return c;
            }
          }
        }
        return null;
      });
      SwingUtilities.invokeAndWait(() -> {
        Window w = SwingUtilities.getWindowAncestor(ok);
        lines.add(w.getClass().getSimpleName() + " " + (w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle() : ""));
        ok.doClick();
      });
      lines.add(waitForStatus("S Popup closed"));
      SwingUtilities.invokeAndWait(() -> {
        int shown = 0;
        for (Window w : Window.getWindows()) {
          shown += (w.isShowing() && w != window()) ? 1 : 0;
        }
        lines.add(shown + " other windows");
      });
    }
    else if ("table".equals(args[0])) {
      ready();
      SwingUtilities.invokeAndWait(() -> {
        for (Component c : all(window())) {
          if (c instanceof SAPOKCodeField && c.isShowing()) {
            ((SAPOKCodeField) c).getTextField().setText("TABLE");
          }
        }
      });
      enter();
      lines.add(waitForStatus("S Table"));
      JTable table = (JTable) waitFor(() -> {
        for (Window w : Window.getWindows()) {
          for (Component c : all(w)) {
            if (c instanceof SAPTable && c.isShowing() && ((JTable) c).getRowCount() == 3) {
              return c;
            }
          }
        }
        return null;
      });
      SwingUtilities.invokeAndWait(() -> {
        StringBuilder b = new StringBuilder("rows " + table.getRowCount() + " columns " + table.getColumnCount() + " |");
        for (int col = 0; col < table.getColumnCount(); col++) {
          b.append(' ').append(table.getColumnModel().getColumn(col).getHeaderValue());
        }
        for (int row = 0; row < table.getRowCount(); row += 2) {
          b.append(" |");
          for (int col = 0; col < table.getColumnCount(); col++) {
            b.append(' ').append(((GuiTextField) table.getValueAt(row, col)).getText());
          }
        }
        lines.add(b.toString());
      });
    }
    else if ("screens".equals(args[0])) {
      SwingUtilities.invokeAndWait(() -> {
        StringBuilder b = new StringBuilder();
        for (Component c : all(frame)) {
          if ((c instanceof SAPCheckBoxRenderer || c instanceof SAPRadioButtonRenderer) && c.isShowing()) {
            b.append(((JToggleButton) c).getText().trim()).append(" | ");
          }
        }
        for (Component c : all(frame)) {
          if (c instanceof SAPButtonRenderer && c.isShowing() && "Execute".equals(((SAPButtonRenderer) c).getText())) {
            b.append("Execute | ");
          }
        }
        lines.add(b.substring(0, b.length() - 3));
        for (Component c : all(frame)) {
          if (c instanceof SAPCheckBoxRenderer || (c instanceof SAPRadioButtonRenderer && ((JToggleButton) c).getText().contains("B"))) {
            ((JToggleButton) c).doClick();
          }
        }
        field(frame, "txtUSER").setText("Di");
      });
      enter();
      String echo = waitForStatus("S You");
      SwingUtilities.invokeAndWait(() -> {
        int shown = 0;
        for (Window w : Window.getWindows()) {
          shown += (w.isShowing() && w instanceof JFrame && status(w) != null) ? 1 : 0;
        }
        lines.add(echo + " | " + shown + " window" + (shown == 1 ? "" : "s"));
      });
      // F8 in a field, then the button of the application toolbar
      ready();
      SwingUtilities.invokeAndWait(() -> {
        SAPTextFieldRenderer f = field(window(), "txtUSER");
        f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_F8, KeyEvent.CHAR_UNDEFINED));
      });
      lines.add(waitForStatus("S Function key 8"));
      enter();
      waitForStatus("S You");
      ready();
      SwingUtilities.invokeAndWait(() -> {
        for (Component c : all(window())) {
          if (c instanceof SAPButtonRenderer && c.isShowing() && "Execute".equals(((SAPButtonRenderer) c).getText())) {
            ((SAPButtonRenderer) c).doClick();
          }
        }
      });
      lines.add(waitForStatus("S Function key 8"));
      // the tab strip screen: choosing the second tab sends the tab event
      ready();
      SwingUtilities.invokeAndWait(() -> {
        for (Component c : all(window())) {
          if (c instanceof SAPOKCodeField && c.isShowing()) {
            ((SAPOKCodeField) c).getTextField().setText("TABS");
          }
        }
      });
      enter();
      lines.add(waitForStatus("S Tab T1"));
      JTabbedPane tabs = (JTabbedPane) waitFor(() -> {
        for (Window w : Window.getWindows()) {
          for (Component c : all(w)) {
            if (c instanceof JTabbedPane && c.isShowing() && ((JTabbedPane) c).getTabCount() == 2) {
              return c;
            }
          }
        }
        return null;
      });
      SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(1));
      String tab = waitForStatus("S Tab T2");
      SwingUtilities.invokeAndWait(() -> {
        String f = "no field";
        for (Window w : Window.getWindows()) {
          f = (w.isShowing() && status(w) != null && status(w).startsWith("S Tab T2") && field(w, "txtT2FIELD") != null) ? "txtT2FIELD" : f;
        }
        lines.add(tab + " | " + f);
      });
    }
    else if ("prefs".equals(args[0])) {
      lines.add(frame.getTitle());
      SwingUtilities.invokeAndWait(() -> PrefFrame.showPreferences(true).enableView(R3MessagesView.getViewName(), true, true));
      JCheckBox longTitle = (JCheckBox) waitFor(() -> {
        for (Component c : all(PrefFrame.getInstance())) {
          if (c instanceof JCheckBox && c.isShowing() && ((JCheckBox) c).getText().trim().equals("Show long window name")) {
            return c;
          }
        }
        return null;
      });
      SwingUtilities.invokeAndWait(() -> {
        lines.add(longTitle.getText().trim());
        longTitle.setSelected(true);
        for (Component c : all(PrefFrame.getInstance())) {
          if (c instanceof JButton && PrefButtonManager.SAVE.equals(((JButton) c).getActionCommand())) {
            ((JButton) c).doClick();
          }
        }
      });
      SwingUtilities.invokeAndWait(() -> field(window(), "txtUSER").setText("Cy"));
      enter();
      waitForStatus("S You");
      SwingUtilities.invokeAndWait(() -> lines.add(((JFrame) window()).getTitle()));
    }
    else {
      ready();
      SwingUtilities.invokeAndWait(() -> {
        StringBuilder b = new StringBuilder();
        for (Component c : all(frame)) {
          if (c instanceof SAPTextFieldRenderer) {
            SAPTextFieldRenderer t = (SAPTextFieldRenderer) c;
            String name = t.getName().substring(t.getName().lastIndexOf('/') + 1);
            b.append(name.startsWith("txt") ? name : t.getText()).append(t.isRequired() ? " required" : "")
                .append(t.isEditable() ? " changeable" : "").append(" | ");
          }
        }
        for (Component c : all(frame)) {
          if (c instanceof SAPButtonRenderer && c.isShowing() && !"Execute".equals(((SAPButtonRenderer) c).getText())) {
            b.append(((SAPButtonRenderer) c).getText());
          }
        }
        lines.add(b.toString());
        field(frame, "txtUSER").setText("Bo");
        for (Component c : all(frame)) {
          if (c instanceof SAPButtonRenderer && c.isShowing() && !"Execute".equals(((SAPButtonRenderer) c).getText())) {
            ((SAPButtonRenderer) c).doClick();
          }
        }
      });
      lines.add(waitForStatus("S You"));
    }
    for (String line : lines) {
      System.out.println(line);
    }
    System.out.flush();
    Runtime.getRuntime().halt(0);
  }

  /** The session window shown last (each screen of the stand-in comes in a new main window). */
  private static Window window() {
    Window last = null;
    for (Window w : Window.getWindows()) {
      if (w.isShowing() && w instanceof JFrame && field(w, "txtUSER") != null) {
        last = w;
      }
    }
    return last;
  }

  /** Presses Enter in the USER field, as the user does. */
  private static void enter() throws Exception {
    ready();
    SwingUtilities.invokeAndWait(() -> {
      SAPTextFieldRenderer f = field(window(), "txtUSER");
      f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
    });
  }

  /** Waits until the session takes actions again (it ignores them while busy with the last answer). */
  private static void ready() throws Exception {
    waitFor(() -> {
      GuiFrameWindow w = (GuiFrameWindow) ((JFrame) window()).getRootPane().getClientProperty("GUIWindowController");
      return w.getGuiSession().isEventQueueLocked() ? null : w;
    });
  }

  /** The message type and text shown in the status bar. */
  private static String status(Container frame) {
    for (Component c : all(frame)) {
      if (c instanceof SAPStatusBar) {
        SAPStatusBar bar = (SAPStatusBar) c;
        for (Component t : all(bar)) {
          if (t instanceof JLabel && "StatusTextLabel".equals(t.getClass().getSimpleName())) {
            return bar.getMessageType() + " " + ((JLabel) t).getText();
          }
        }
      }
    }
    return null;
  }

  /** Waits until a session window shows a status message that starts with the prefix. */
  private static String waitForStatus(String prefix) throws Exception {
    return (String) waitForValue(() -> {
      for (Window w : Window.getWindows()) {
        String s = w.isShowing() ? status(w) : null;
        if (s != null && s.startsWith(prefix)) {
          return s;
        }
      }
      return null;
    });
  }

  private static SAPTextFieldRenderer field(Container root, String name) {
    for (Component c : all(root)) {
      if (c instanceof SAPTextFieldRenderer && c.getName() != null && c.getName().endsWith("/" + name)) {
        return (SAPTextFieldRenderer) c;
      }
    }
    return null;
  }

  private static List<Component> all(Component root) {
    List<Component> list = new ArrayList<Component>();
    list.add(root);
    if (root instanceof Container) {
      for (Component c : ((Container) root).getComponents()) {
        list.addAll(all(c));
      }
    }
    return list;
  }

  private static Object waitFor(Callable<Object> condition) throws Exception {
    return waitForValue(condition);
  }

  /** Polls the condition on the event thread until it gives a value, for at most 30 seconds. */
  private static Object waitForValue(Callable<Object> condition) throws Exception {
    Object[] found = new Object[1];
    for (int i = 0; i < 300 && found[0] == null; i++) {
      SwingUtilities.invokeAndWait(() -> {
        try {
          found[0] = condition.call();
        }
        catch (Exception e) {
          found[0] = null;
        }
      });
      if (found[0] == null) {
        Thread.sleep(100);
      }
    }
    return found[0];
  }
}
