package com.sap.platin.r3.control;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.components.controls.toolbarcontainer.SapToolbarContainer;
import com.sap.plaf.synth.SynthLookAndFeel;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.history.HistoryControl;
import com.sap.platin.base.logon.PadProcess;
import com.sap.platin.base.preference.PrefFrame;
import com.sap.platin.base.preference.PrefButtonManager;
import com.sap.platin.base.security.TrustLevel;
import com.sap.platin.r3.api.event.GuiVKeyAction;
import com.sap.platin.r3.api.scripting.GuiSessionWrapper;
import com.sap.platin.r3.control.sapawt.SAPButtonRenderer;
import com.sap.platin.r3.control.sapawt.SAPCTextField;
import com.sap.platin.r3.control.sapawt.SAPCheckBoxRenderer;
import com.sap.platin.r3.control.sapawt.SAPComboBoxRenderer;
import com.sap.platin.r3.control.sapawt.SAPGroupBox;
import com.sap.platin.r3.control.sapawt.SAPHierarchyPanel;
import com.sap.platin.r3.control.sapawt.SAPOKCodeField;
import com.sap.platin.r3.control.sapawt.SAPRadioButtonRenderer;
import com.sap.platin.r3.control.sapawt.SAPStatusBar;
import com.sap.platin.r3.control.sapawt.SAPTable;
import com.sap.platin.r3.control.sapawt.SAPTextFieldRenderer;
import com.sap.platin.r3.dataprovider.GuiDataMgr;
import com.sap.platin.r3.preference.views.BrandingView;
import com.sap.platin.r3.preference.views.R3MessagesView;
import com.sap.platin.r3.session.GuiSession;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.Window;
import java.awt.event.ContainerEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.text.JTextComponent;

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
   * Window, title, status bar and Enter (empty required field: error; filled: the echo), and
   * the OK-code field of the system toolbar (/o: a new session window); log off (/nex) closes the windows.
   */
  @Test
  void mainWindowShowsTheScreenAndEnterSendsIt() throws Exception {
    assertEquals("[Stand-in | SAPNovaRootPaneUI | S Welcome to the stand-in system (session 0), "
        + "E Fill in all required entry fields, S You entered: USER=Ann, S Welcome to the stand-in system (session 1), "
        + "0 session windows, 0 failures]", run("enter").toString());
    // the session's updates run off the event thread, where it can wait for the event thread's work
    assertEquals(false, new String(Files.readAllBytes(new File(home, "err.txt").toPath())).contains("Cannot call invokeAndWait"));
  }

  /** The screen's labels, text fields and button, and the button's event. */
  @Test
  void screenElementsShowAndTheButtonSendsItsEvent() throws Exception {
    assertEquals("[User (required) | txtUSER required changeable | Text | txtTEXT changeable | Continue, "
        + "S You entered: USER=Bo]", run("elements").toString());
  }

  /**
   * Several screens in one run: only the new screen's window stays on screen after Enter; the check box
   * and radio buttons show (with their glyphs, radio buttons without a button frame) and send their
   * state; the group box shows its title and frame; F8 and the application toolbar's button send
   * virtual key 8; the tab strip's second tab, when chosen, comes back selected with its field.
   */
  @Test
  void toggleButtonsFunctionKeysAndTabStrip() throws Exception {
    assertEquals("[Remember me (CheckBox, glyph) | Mode A (RadioButton, glyph) | Mode B (RadioButton, glyph) | Logon data (framed) | Execute, "
        + "S You entered: USER=Di REMEMBER=X MODE_B=X | 1 window, "
        + "S Function key 8, S Function key 8, S Tab T1 selected, S Tab T2 selected | txtT2FIELD]", run("screens").toString());
  }

  /**
   * The table control shows the visible block of rows the back-end sent; moving its scroll bar asks
   * the back-end for the rows further down; the selected row, a wider column and a moved column come back
   * with the next Enter, and the next screen shows the row selected.
   */
  @Test
  void tableControlScrollsAndSendsSelectionWidthsAndOrder() throws Exception {
    assertEquals("[S Table rows 1-5 of 10, rows 5 columns 2 | Name City | Ann Berlin | Cy Rome | Ed Bern, "
        + "S Table rows 6-10 of 10, selected [], widths [20 20], order [0 1] | Flo Riga, "
        + "S Table rows 6-10 of 10, selected [1], widths [20 30], order [1 0] | City Name | Riga Flo, row 1 selected]", run("table").toString());
  }

  /**
   * The combo box shows the entries of the value set the back-end sent (and the empty line of an
   * optional field); the list opens with a click on its arrow, and the key of the entry clicked comes back with
   * the next Enter. An OK code opens a
   * modal window (a dialog of its own) and the button of its toolbar closes it again.
   */
  @Test
  void comboBoxEntriesAndModalWindow() throws Exception {
    assertEquals("[S Combo box with 3 entries, Berlin | [Berlin] [Paris] [Rome] [], S You entered: USER=Ed CITY=ROM, "
        + "S Popup opened, SAPDialog Confirm, S Popup closed, 0 other windows]", run("combo").toString());
  }

  /**
   * With the input history on, a value the back-end took is offered again when the user types its first
   * letter, and Down and Return put it into the field; F4 in a field with value help shows the back-end's possible
   * entries in a modal window, and the entry chosen there lands in the field.
   */
  @Test
  void inputHistoryAndValueHelp() throws Exception {
    assertEquals("[history 1 Ann (rows shown 1), field Ann, S Possible entries of City, City (possible entries), S City: Rome, field Rome]",
        run("help").toString());
  }

  /** The undo shortcut takes back what the user typed into a field, the first letter too. */
  @Test
  void undoTakesBackTheFirstLetterTyped() throws Exception {
    assertEquals("[typed A, after undo []]", run("undo").toString());
  }

  /**
   * The session preferences view (messages) sets the long window title, which the next screen shows;
   * the branding view saves its switch.
   */
  @Test
  void messagesPreferencesViewSetsTheLongWindowTitle() throws Exception {
    assertEquals("[Stand-in, Show long window name, Stand-in - Stand-in system - session 0, Use System Branding false, BrandingON true]",
        run("prefs").toString());
  }

  /**
   * The design stored by the preferences ("lookAndFeelDefault") is the one that the
   * next start installs, and the session window's elements are drawn by that design's delegates.
   */
  @Test
  void storedDesignIsInstalledAtTheNextStart() throws Exception {
    assertEquals("[Enjoy | MetalRootPaneUI | FrogSAPTextFieldUI | FrogSAPButtonUI]", run("Enjoy").toString());
  }

  /**
   * The menu that the back-end sends shows in the menu bar with its entries (their texts drawn), and choosing an
   * entry sends the entry's function code (the stand-in answers SAVE in the status bar).
   */
  @Test
  void menuEntryChosenSendsItsFunctionCode() throws Exception {
    assertEquals("[Stand-in: Save drawn | - | Log off drawn, S Function SAVE chosen]", run("menu").toString());
  }

  /**
   * A scroll container holding more fields than fit shows a part of them and scrolls; its
   * position (in rows) comes to the back-end with the next send, and the next screen shows it there.
   */
  @Test
  void scrollContainerScrollsAndSendsItsPosition() throws Exception {
    assertEquals("[S Scroll container with 12 fields, 12 fields, first shown txtROW0, then txtROW5, S Scroll position 5, first shown txtROW5]",
        run("scroll").toString());
  }

  /**
   * A toolbar click and the screens after it, twice, leave no thread waiting for
   * ever: the worker that runs the call lists hands every component that leaves the screen to the
   * event thread, and the program answers each OK code. Another session's log-off by its menu
   * cleans session 1 up after an action that it processes meanwhile, a script's call during the
   * cleanup waits for its end and gets "no longer valid", and an action that comes up to session 1
   * after its cleanup is dropped: no stack trace is logged. The grid's recorded value changes have
   * a valid event type.
   */
  @Test
  void toolbarClickScreensAndLogOffLeaveNoThreadWaiting() throws Exception {
    assertEquals("[12 screens, 0 taken off the screen by another thread, no deadlock, "
        + "session 1 kept its windows during its action, a call during its cleanup got: script object "
        + "com.sap.platin.r3.api.scripting.GuiSessionWrapper is no longer valid.]",
        run("freeze").toString());
    assertEquals(false, new String(Files.readAllBytes(new File(home, "err.txt").toPath())).contains("\tat "));
    assertEquals(false, new String(Files.readAllBytes(new File(home, "err.txt").toPath())).contains("Invalid event type"));
  }

  /** Keys typed while the window waits for the back-end reach the text in order. */
  @Test
  void keysTypedDuringARoundTripAreKept() throws Exception {
    assertEquals("[Text from the stand-in and more]", run("keys").toString());
  }

  /** A URL of the back-end that no control of the screen serves gets the session's data. */
  @Test
  void urlOutsideTheControlsServiceGetsTheSessionsData() throws Exception {
    assertEquals("[<p>global</p>]", run("global").toString());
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
    if ("help".equals(args[0])) {
      // the input history switched on in the preferences
      GuiConfiguration.put("historyActive", true);
    }
    // the user has classified the stand-in's system before (a new system makes its first screen ask for a trust level)
    GuiConfiguration.assignTrustLevel("SIN", TrustLevel.getDefaultLevel());
    int port = new BackendStandIn().start(0).getAddress().getPort();
    com.sap.platin.Gui.main(new String[] { "-b", "-n", "-o",
        "conn=http://127.0.0.1:" + port + "/sap/gui&prot=R3http&enc=R3xml" });
    JFrame frame = (JFrame) waitFor(() -> window());
    ready();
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
      // the first session gets its screen again (after its /o) in a window of its own
      waitForStatus("S Ready");
      // log off (/nex): the windows of both sessions close, although their events named them to the back-end
      List<Throwable> failed = new ArrayList<Throwable>();
      Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failed.add(e));
      ready();
      SwingUtilities.invokeAndWait(() -> {
        for (Component c : all(window())) {
          if (c instanceof SAPOKCodeField && c.isShowing()) {
            ((SAPOKCodeField) c).getTextField().setText("/nex");
          }
        }
      });
      enter();
      waitFor(() -> window() == null ? "closed" : null);
      // the windows' timers (glass pane) would fail within a second of the log-off
      Thread.sleep(1500);
      SwingUtilities.invokeAndWait(() -> {
        int shown = 0;
        for (Window w : Window.getWindows()) {
          shown += (w.isShowing() && status(w) != null) ? 1 : 0;
        }
        lines.add(shown + " session windows, " + failed.size() + " failures");
      });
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
        // the user opens the list with a click on the arrow, clicks the last entry and sends the screen
        click(PadProcess.component(combo, JButton.class));
        JList<?> list = ((ComboPopup) combo.getAccessibleContext().getAccessibleChild(0)).getList();
        Rectangle entry = list.getCellBounds(2, 2);
        click(list, entry.x + entry.width / 2, entry.y + entry.height / 2);
        field(window(), "txtUSER").setText("Ed");
      });
      enter();
      lines.add(waitForStatus("S You"));
      // the OK code POPUP opens a modal window over the main window; its button closes it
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
    else if ("menu".equals(args[0])) {
      ready();
      JMenu menu = (JMenu) waitFor(() -> {
        for (Component c : all(window())) {
          if (c instanceof JMenu && c.isShowing() && "Stand-in".equals(((JMenu) c).getText())) {
            return c;
          }
        }
        return null;
      });
      SwingUtilities.invokeAndWait(() -> {
        StringBuilder b = new StringBuilder(menu.getText() + ":");
        for (Component c : menu.getMenuComponents()) {
          if (c instanceof JMenuItem) {
            // the item's text as the design's delegate paints it (not in the background colour)
            c.setSize(c.getPreferredSize());
            b.append(" " + ((JMenuItem) c).getText() + (painted((JComponent) c, 0, 0, c.getWidth(), c.getHeight(), true) > 0 ? " drawn" : "") + " |");
          }
          else {
            b.append(" - |");
          }
        }
        lines.add(b.substring(0, b.length() - 2));
        for (Component c : menu.getMenuComponents()) {
          if (c instanceof JMenuItem && "Save".equals(((JMenuItem) c).getText())) {
            ((JMenuItem) c).doClick();
          }
        }
      });
      lines.add(waitForStatus("S Function"));
    }
    else if ("freeze".equals(args[0])) {
      // components that leave a container on the screen, and listeners taken off a control, off the event thread
      int[] offEdt = new int[1];
      Toolkit.getDefaultToolkit().addAWTEventListener(e -> offEdt[0] += (e.getID() == ContainerEvent.COMPONENT_REMOVED
          && ((ContainerEvent) e).getContainer().isShowing() && !SwingUtilities.isEventDispatchThread()) ? 1 : 0, AWTEvent.CONTAINER_EVENT_MASK);
      int screens = 0;
      for (int round = 0; round < 2; round++) {
        for (String code : new String[] { "TOOLBAR", "PICTURE", "GRID", "TREE", "CONTEXT", "TABS" }) {
          okCode(0, code);
          screens += waitForStatus(code.equals("TABS") ? "S Tab T1" : "S Screen with control " + code) != null ? 1 : 0;
          if (code.equals("TOOLBAR")) {
            // the user clicks Save of the toolbar (the control event keeps the screen); a listener of the toolbar
            // is asked for its equality when the toolbar's other listeners are taken off, with its shell
            readySession(0);
            SwingUtilities.invokeAndWait(() -> {
              for (Component c : all(sessionFrame(0))) {
                if (c instanceof SapToolbarContainer) {
                  ((SapToolbarContainer) c).addAncestorListener(new AncestorListener() {
                    public void ancestorAdded(AncestorEvent e) {
                    }

                    public void ancestorRemoved(AncestorEvent e) {
                    }

                    public void ancestorMoved(AncestorEvent e) {
                    }

                    public boolean equals(Object o) {
                      offEdt[0] += SwingUtilities.isEventDispatchThread() ? 0 : 1;
                      return o == this;
                    }
                  });
                }
              }
              for (Component c : all(sessionFrame(0))) {
                if (c instanceof AbstractButton && c.isShowing() && "Save".equals(((AbstractButton) c).getText())) {
                  ((AbstractButton) c).doClick();
                }
              }
            });
            waitForStatus("S Control event");
          }
        }
      }
      lines.add(screens + " screens, " + offEdt[0] + " taken off the screen by another thread, "
          + (ManagementFactory.getThreadMXBean().findDeadlockedThreads() == null ? "no deadlock" : "deadlock"));
      // session 1 (by /o) gets an OK code
      okCode(0, "/o");
      waitForStatus("S Welcome to the stand-in system (session 1)");
      readySession(1);
      GuiSession ses1 = session(1);
      SwingUtilities.invokeAndWait(() -> typeOkCode(1, "TABS"));
      // session 0 logs off by its menu while session 1 processes an action (as a script's call does
      // on the script's thread, holding the session): the event thread cleans session 1 up after the
      // action, not meanwhile
      readySession(0);
      readySession(1);
      GuiFrameWindow wnd1 = (GuiFrameWindow) ses1.findById("wnd[0]");
      // a script's call in session 1 that comes while the log-off cleans it up
      GuiSessionWrapper script1 = new GuiSessionWrapper(ses1, ses1);
      String[] answer = new String[1];
      Thread call = new Thread(() -> {
        try {
          answer[0] = "found " + script1.findById("wnd[0]");
        }
        catch (RuntimeException e) {
          answer[0] = e.getMessage();
        }
      });
      ses1.addPropertyChangeListener(e -> {
        if ("documentClosed".equals(e.getPropertyName())) {
          call.start();
          try {
            call.join(1000);
          }
          catch (InterruptedException x) {
            Thread.currentThread().interrupt();
          }
        }
      });
      int kept;
      synchronized (ses1) {
        SwingUtilities.invokeLater(() -> {
          for (Component c : all(sessionFrame(0))) {
            if (c instanceof JMenu && "Stand-in".equals(((JMenu) c).getText())) {
              for (Component item : ((JMenu) c).getMenuComponents()) {
                if (item instanceof JMenuItem && "Log off".equals(((JMenuItem) item).getText())) {
                  ((JMenuItem) item).doClick();
                }
              }
            }
          }
        });
        for (int i = 0; i < 300 && !waitsForMe(); i++) {
          Thread.sleep(100);
        }
        kept = ses1.getComponents().length;
      }
      waitFor(() -> ses1.getParentInfo() == null ? ses1 : null);
      call.join(10000);
      lines.add("session 1 " + (kept > 0 ? "kept" : "lost") + " its windows during its action, a call during its cleanup got: " + answer[0]);
      // the script's action that came up to session 1 while it was cleaned up is dropped
      ses1.guiEventOccurred(new GuiVKeyAction(wnd1, 0));
    }
    else if ("keys".equals(args[0])) {
      okCode(0, "TEXT");
      waitForStatus("S Screen with control TEXT");
      readySession(0);
      JTextComponent text = (JTextComponent) waitFor(() -> {
        for (Component c : all(sessionFrame(0))) {
          if (c instanceof JTextComponent && c.isShowing() && ((JTextComponent) c).getText().startsWith("Text from")) {
            c.requestFocus();
            return c.hasFocus() ? c : null;
          }
        }
        return null;
      });
      // the user types " and more" at the end: the first key changes the text, whose event goes to the back-end
      SwingUtilities.invokeAndWait(() -> {
        text.setCaretPosition(text.getDocument().getLength());
        long when = System.currentTimeMillis();
        for (char ch : " and more".toCharArray()) {
          int key = KeyEvent.getExtendedKeyCodeForChar(ch);
          Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new KeyEvent(text, KeyEvent.KEY_PRESSED, when, 0, key, ch));
          Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new KeyEvent(text, KeyEvent.KEY_TYPED, when, 0, KeyEvent.VK_UNDEFINED, ch));
          Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new KeyEvent(text, KeyEvent.KEY_RELEASED, when++, 0, key, ch));
        }
      });
      waitForStatus("S Control event");
      readySession(0);
      lines.add((String) waitForValue(() -> {
        for (Component c : all(sessionFrame(0))) {
          if (c instanceof JTextComponent && c.isShowing() && ((JTextComponent) c).getText().endsWith("more")) {
            return ((JTextComponent) c).getText().trim();
          }
        }
        return null;
      }));
    }
    else if ("global".equals(args[0])) {
      okCode(0, "HTML");
      waitForStatus("S Screen with control HTML");
      readySession(0);
      // a document of the back-end that no control of the screen shows, named by a page
      byte[] page = "<p>global</p>".getBytes(StandardCharsets.UTF_8);
      String url = "SAPR3://GLOBAL/data.htm";
      GuiDataMgr data = ((GuiSession) waitFor(() -> session(0))).getDataManager();
      data.createGuiApiRowSet(url);
      data.setAttributes(url, "text/html", "", "", "", "4110", "V", page.length, false, false, "", "", "", 0);
      data.setMetaData(url, 1, 1, "");
      data.setMetaDataColumn(url, 0, 0, "LINE", 0, page.length, 0, "", 0);
      data.setInternalTable(url, 0, page);
      data.putClientTable(url);
      try (InputStream in = new URL(url).openStream()) {
        lines.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      }
      catch (IOException e) {
        lines.add(e.toString());
      }
    }
    else if ("scroll".equals(args[0])) {
      ready();
      SwingUtilities.invokeAndWait(() -> {
        for (Component c : all(window())) {
          if (c instanceof SAPOKCodeField && c.isShowing()) {
            ((SAPOKCodeField) c).getTextField().setText("SCROLL");
          }
        }
      });
      enter();
      lines.add(waitForStatus("S Scroll container"));
      JViewport view = (JViewport) waitFor(() -> {
        for (Component c : all(window())) {
          if (c instanceof JViewport && c.isShowing() && ((JViewport) c).getView() instanceof SAPHierarchyPanel) {
            return c;
          }
        }
        return null;
      });
      SwingUtilities.invokeAndWait(() -> {
        String first = firstShown(view);
        // the user drags the vertical scroll bar of the container down to the sixth field
        ((JScrollPane) view.getParent()).getVerticalScrollBar().setValue(field(view, "txtROW5").getY());
        lines.add(((Container) view.getView()).getComponentCount() + " fields, first shown " + first + ", then " + firstShown(view));
      });
      enter();
      lines.add(waitForStatus("S Scroll position"));
      ready();
      JViewport next = (JViewport) waitFor(() -> {
        for (Component c : all(window())) {
          if (c instanceof JViewport && c.isShowing() && ((JViewport) c).getView() instanceof SAPHierarchyPanel) {
            return c;
          }
        }
        return null;
      });
      SwingUtilities.invokeAndWait(() -> lines.add("first shown " + firstShown(next)));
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
      lines.add(cells(table(5), 0, 2, 4));
      // the scroll bar moved to the end: the back-end sends the rows from the new position on
      JTable first = table(5);
      SwingUtilities.invokeAndWait(() -> ((javax.swing.JScrollPane) SwingUtilities.getAncestorOfClass(javax.swing.JScrollPane.class, first))
          .getVerticalScrollBar().setValue(5));
      String scrolled = waitForStatus("S Table rows 6");
      lines.add(scrolled + " |" + cells(table(5), 0));
      // the second row selected by its button, the second column made wider, then moved first
      JTable t = table(5);
      SwingUtilities.invokeAndWait(() -> {
        for (Component c : all(window())) {
          if (c instanceof GuiTableControl.SAPSelectionButton && ((GuiTableControl.SAPSelectionButton) c).isRowSelector()
              && ((GuiTableControl.SAPSelectionButton) c).getIndex() == 1) {
            ((GuiTableControl.SAPSelectionButton) c).doClick();
          }
        }
        javax.swing.table.TableColumn city = t.getColumnModel().getColumn(1);
        t.getTableHeader().setResizingColumn(city);
        city.setWidth(city.getWidth() * 3 / 2);
        t.getTableHeader().setResizingColumn(null);
        t.getColumnModel().moveColumn(1, 0);
      });
      enter();
      String sent = (String) waitForValue(() -> {
        String st = status(window());
        return st != null && !st.equals(scrolled) ? st : null;
      });
      JTable shown = table(5);
      SwingUtilities.invokeAndWait(() -> lines.add(sent + " | " + shown.getColumnModel().getColumn(0).getHeaderValue() + " "
          + shown.getColumnModel().getColumn(1).getHeaderValue() + " |"));
      lines.set(lines.size() - 1, lines.get(lines.size() - 1) + cells(shown, 0));
      SwingUtilities.invokeAndWait(() -> {
        for (Component c : all(window())) {
          if (c instanceof GuiTableControl.SAPSelectionButton && ((GuiTableControl.SAPSelectionButton) c).isRowSelector()
              && ((GuiTableControl.SAPSelectionButton) c).isSelected()) {
            lines.add("row " + ((GuiTableControl.SAPSelectionButton) c).getIndex() + " selected");
          }
        }
      });
    }
    else if ("undo".equals(args[0])) {
      // the user types a letter into the empty field and takes it back with the undo shortcut
      SwingUtilities.invokeAndWait(() -> {
        window().toFront();
        field(window(), "txtUSER").requestFocus();
      });
      SAPTextFieldRenderer user = (SAPTextFieldRenderer) waitFor(() -> field(window(), "txtUSER").hasFocus() ? field(window(), "txtUSER") : null);
      SwingUtilities.invokeAndWait(() -> {
        user.dispatchEvent(new KeyEvent(user, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'A'));
        user.replaceSelection("A");
        lines.add("typed " + user.getText());
        user.dispatchEvent(new KeyEvent(user, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx(), KeyEvent.VK_Z, KeyEvent.CHAR_UNDEFINED));
        lines.add("after undo [" + user.getText() + "]");
      });
    }
    else if ("help".equals(args[0])) {
      // input history: the value the back-end took is offered again when the user types its start
      SwingUtilities.invokeAndWait(() -> field(window(), "txtUSER").setText("Ann"));
      enter();
      waitForStatus("S You");
      ready();
      // the user clicks into the field, empties it and types the first letter
      SwingUtilities.invokeAndWait(() -> {
        window().toFront();
        field(window(), "txtUSER").requestFocus();
      });
      SAPTextFieldRenderer user = (SAPTextFieldRenderer) waitFor(() -> field(window(), "txtUSER").hasFocus() ? field(window(), "txtUSER") : null);
      SwingUtilities.invokeAndWait(() -> {
        user.setText("");
        user.dispatchEvent(new KeyEvent(user, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
        user.replaceSelection("a");
      });
      javax.swing.JList<?> list = (javax.swing.JList<?>) waitFor(() -> HistoryControl.isPopupVisible()
          ? HistoryControl.mHistoryPopup.getList() : null);
      // Down marks the entry and Return puts it into the field
      SwingUtilities.invokeAndWait(() -> {
        lines.add("history " + (list == null ? "none" : list.getModel().getSize() + " " + list.getModel().getElementAt(0)
            + " (rows shown " + list.getVisibleRect().height / list.getCellBounds(0, 0).height + ")"));
        user.dispatchEvent(new KeyEvent(user, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
        user.dispatchEvent(new KeyEvent(user, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        lines.add("field " + user.getText());
      });
      // F4 on a field with value help: the back-end's possible entries; the chosen one lands in the field
      ready();
      SwingUtilities.invokeAndWait(() -> {
        for (Component c : all(window())) {
          if (c instanceof SAPOKCodeField && c.isShowing()) {
            ((SAPOKCodeField) c).getTextField().setText("F4");
          }
        }
      });
      enter();
      waitForStatus("S City");
      ready();
      // the user clicks into the field and presses F4
      Component city = (Component) waitFor(() -> {
        for (Component c : all(window())) {
          if (c instanceof SAPCTextField && c.isShowing()) {
            c.requestFocus();
            return c.hasFocus() ? c : null;
          }
        }
        return null;
      });
      SwingUtilities.invokeAndWait(() -> city.dispatchEvent(new KeyEvent(city, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_F4, KeyEvent.CHAR_UNDEFINED)));
      lines.add(waitForStatus("S Possible"));
      SAPButtonRenderer rome = (SAPButtonRenderer) waitFor(() -> {
        for (Window w : Window.getWindows()) {
          for (Component c : all(w)) {
            if (c instanceof SAPButtonRenderer && c.isShowing() && "Rome".equals(((SAPButtonRenderer) c).getText())) {
              return c;
            }
          }
        }
        return null;
      });
      SwingUtilities.invokeAndWait(() -> {
        Window w = SwingUtilities.getWindowAncestor(rome);
        lines.add(w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle() : w.getClass().getSimpleName());
        rome.doClick();
      });
      lines.add(waitForStatus("S City: R"));
      SwingUtilities.invokeAndWait(() -> {
        for (Component c : all(window())) {
          if (c instanceof SAPCTextField && c.isShowing()) {
            lines.add("field " + ((SAPCTextField) c).getText());
          }
        }
      });
    }
    else if ("screens".equals(args[0])) {
      SwingUtilities.invokeAndWait(() -> {
        StringBuilder b = new StringBuilder();
        for (Component c : all(frame)) {
          if ((c instanceof SAPCheckBoxRenderer || c instanceof SAPRadioButtonRenderer) && c.isShowing()) {
            // the region by which the design's delegate picks the style of a check box or radio button
            b.append(((JToggleButton) c).getText().trim()).append(" (" + SynthLookAndFeel.getRegion((JComponent) c));
            // the glyph left of the text (13 pixels wide); no button frame along the bottom edge
            b.append(painted((JComponent) c, 0, 0, 13, c.getHeight(), false) > 0 ? ", glyph" : "");
            b.append(painted((JComponent) c, 0, c.getHeight() - 1, c.getWidth(), 1, false) > 0 ? ", framed) | " : ") | ");
          }
          else if (c instanceof SAPGroupBox && c.isShowing()) {
            // the group box: the title its delegate shows, and its frame along the bottom edge
            for (Component t : ((Container) c).getComponents()) {
              b.append(t instanceof JLabel ? ((JLabel) t).getText() + " " : "");
            }
            b.append(painted((JComponent) c, 0, c.getHeight() - 1, c.getWidth(), 1, false) > 0 ? "(framed) | " : "| ");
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
      // the branding view: system branding switched on and saved
      SwingUtilities.invokeAndWait(() -> PrefFrame.showPreferences(true).enableView(BrandingView.getViewName(), true, true));
      JCheckBox branding = (JCheckBox) waitFor(() -> {
        for (Component c : all(PrefFrame.getInstance())) {
          if (c instanceof JCheckBox && c.isShowing() && ((JCheckBox) c).getText().trim().equals("Use System Branding")) {
            return c;
          }
        }
        return null;
      });
      SwingUtilities.invokeAndWait(() -> {
        lines.add(branding.getText().trim() + " " + branding.isSelected());
        branding.setSelected(true);
        for (Component c : all(PrefFrame.getInstance())) {
          if (c instanceof JButton && PrefButtonManager.SAVE.equals(((JButton) c).getActionCommand())) {
            ((JButton) c).doClick();
          }
        }
        lines.add("BrandingON " + GuiConfiguration.getBooleanValue("BrandingON"));
      });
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

  /** The number of pixels in the area that the component paints (dark ones only, if asked). */
  private static int painted(JComponent c, int x, int y, int w, int h, boolean dark) {
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.getGraphics();
    c.paint(g);
    g.dispose();
    int n = 0;
    for (int i = x; i < x + w; i++) {
      for (int j = y; j < y + h; j++) {
        Color p = new Color(image.getRGB(i, j), true);
        n += (p.getAlpha() > 0 && (!dark || p.getRed() + p.getGreen() + p.getBlue() < 300)) ? 1 : 0;
      }
    }
    return n;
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

  /** A click of the left mouse button (press and release) in the component, in its middle or at x, y. */
  private static void click(Component c, int... xy) {
    int x = xy.length > 0 ? xy[0] : c.getWidth() / 2;
    int y = xy.length > 0 ? xy[1] : c.getHeight() / 2;
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
  }

  /** Presses Enter in the USER field, as the user does. */
  private static void enter() throws Exception {
    ready();
    SwingUtilities.invokeAndWait(() -> {
      SAPTextFieldRenderer f = field(window(), "txtUSER");
      f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
    });
  }

  /** Waits until the session takes actions again (it ignores them while busy with the last answer or its update). */
  private static void ready() throws Exception {
    waitFor(() -> {
      GuiFrameWindow w = (GuiFrameWindow) ((JFrame) window()).getRootPane().getClientProperty("GUIWindowController");
      return w.getGuiSession().isEventQueueLocked() || w.getGuiSession().isBeginUpdateInProcess() ? null : w;
    });
  }

  /** Whether another thread waits for a lock that this thread holds. */
  private static boolean waitsForMe() {
    for (ThreadInfo t : ManagementFactory.getThreadMXBean().dumpAllThreads(false, false)) {
      if (t.getLockOwnerId() == Thread.currentThread().getId()) {
        return true;
      }
    }
    return false;
  }

  /** The shown window of the session with the given number. */
  private static Window sessionFrame(int modus) {
    for (Window w : Window.getWindows()) {
      Object c = (w instanceof JFrame && w.isShowing()) ? ((JFrame) w).getRootPane().getClientProperty("GUIWindowController") : null;
      if (c instanceof GuiFrameWindow && ((GuiFrameWindow) c).getGuiSession() != null && ((GuiFrameWindow) c).getGuiSession().getModusId() == modus) {
        return w;
      }
    }
    return null;
  }

  /** The session of the shown window with the given number, null without one. */
  private static GuiSession session(int modus) {
    Window w = sessionFrame(modus);
    return w == null ? null : ((GuiFrameWindow) ((JFrame) w).getRootPane().getClientProperty("GUIWindowController")).getGuiSession();
  }

  /** Waits until the session takes actions again. */
  private static void readySession(int modus) throws Exception {
    waitFor(() -> {
      GuiSession s = session(modus);
      return s == null || s.isEventQueueLocked() || s.isBeginUpdateInProcess() ? null : s;
    });
  }

  /** Types the OK code into the session's window and presses Enter there (on the event thread). */
  private static void typeOkCode(int modus, String code) {
    for (Component c : all(sessionFrame(modus))) {
      if (c instanceof SAPOKCodeField && c.isShowing()) {
        JTextField f = ((SAPOKCodeField) c).getTextField();
        f.setText(code);
        f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
      }
    }
  }

  private static void okCode(int modus, String code) throws Exception {
    readySession(modus);
    SwingUtilities.invokeAndWait(() -> typeOkCode(modus, code));
  }

  /** The table control of the session window that shows the given number of rows. */
  private static JTable table(int rows) throws Exception {
    return (JTable) waitFor(() -> {
      for (Component c : all(window())) {
        if (c instanceof SAPTable && c.isShowing() && ((JTable) c).getRowCount() == rows) {
          return c;
        }
      }
      return null;
    });
  }

  /** The header and the given rows' cells of the table, in the order shown. */
  private static String cells(JTable table, int... rows) throws Exception {
    StringBuilder b = new StringBuilder();
    SwingUtilities.invokeAndWait(() -> {
      if (rows.length > 1) {
        b.append("rows " + table.getRowCount() + " columns " + table.getColumnCount() + " |");
        for (int col = 0; col < table.getColumnCount(); col++) {
          b.append(' ').append(table.getColumnModel().getColumn(col).getHeaderValue());
        }
      }
      for (int row : rows) {
        b.append(rows.length > 1 ? " |" : "");
        for (int col = 0; col < table.getColumnCount(); col++) {
          b.append(' ').append(((GuiTextField) table.getValueAt(row, col)).getText());
        }
      }
    });
    return b.toString();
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

  /** The first field of the scroll container that its view shows. */
  private static String firstShown(JViewport view) {
    for (Component c : ((Container) view.getView()).getComponents()) {
      if (view.getViewRect().intersects(c.getBounds())) {
        return c.getName().substring(c.getName().lastIndexOf('/') + 1);
      }
    }
    return null;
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
