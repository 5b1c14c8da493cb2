package com.sap.platin.base.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.logon.PadProcess;
import com.sap.platin.r3.control.sapawt.SAPOKCodeField;
import com.sap.platin.r3.control.sapawt.SAPTextFieldRenderer;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import backend.BackendStandIn;
import com.sun.net.httpserver.HttpServer;

/**
 * The items of the logon pad's menus open their windows: trace options, statistics, about,
 * preferences, the connection document chooser and the keyboard helper, which lists the keys of
 * the window once expanded. The menus of a session window (of the back-end stand-in) run their
 * items too.
 */
class PadMenuTest {

  @TempDir
  File home;

  @Test
  void menuItemsOpenTheirWindows() throws Exception {
    assertEquals("Window menu lists 1, [Keyboard Helper, Trace Options, Statistics, About, Preferences, Open Connectiondata Document...] keys shown",
        PadProcess.run(home, PadMenuTest.class, "openWindows").result());
  }

  /** Scenario: chooses the menu items one after another and lists the titles of the windows that came up. */
  static String openWindows() throws Exception {
    // the Window menu lists the pad itself
    int[] listed = new int[1];
    javax.swing.SwingUtilities.invokeAndWait(() -> {
      for (JMenu m : GuiMenuBarManager.getMenus((GuiWindowMenuI) PadProcess.pad())) {
        if (GuiMenuBarManager.kWINDOWMENU.equals(m.getActionCommand()) && m.isEnabled()) {
          listed[0] = m.getItemCount();
        }
      }
    });
    List<String> titles = new ArrayList<String>();
    // the keyboard helper first, while the pad is the active window (the chooser at the end is modal)
    String[][] items = {{"Help", "Keyboard Helper"}, {"File", "Trace..."}, {"File", "Statistics..."}, {"Help", "About"},
        {"File", "Preferences..."}, {"File", "Open Connectiondata Document..."}};
    for (String[] item : items) {
      int before = titles.size();
      PadProcess.menu(item);
      PadProcess.waitFor(() -> {
        for (Window w : Window.getWindows()) {
          String title = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : null;
          // the About box counts once its OK button can be seen (its picture gives the window its size)
          title = title != null && title.startsWith("About ") && !PadProcess.button(w, "OK").getVisibleRect().isEmpty() ? "About" : title;
          if (w.isShowing() && w != PadProcess.pad() && title != null && !titles.contains(title)) {
            titles.add(title);
          }
        }
        return titles.size() > before;
      });
    }
    String[] keys = {" no keys"};
    PadProcess.waitFor(() -> {
      for (Window w : Window.getWindows()) {
        javax.swing.JTable t = w.isShowing() && "Keyboard Helper".equals(w instanceof Frame ? ((Frame) w).getTitle() : null)
            ? PadProcess.component(w, javax.swing.JTable.class) : null;
        javax.swing.JButton expand = w.isShowing() && "Keyboard Helper".equals(w instanceof Frame ? ((Frame) w).getTitle() : null)
            ? PadProcess.component(w, javax.swing.JButton.class) : null;
        if (t == null && expand != null) {
          expand.doClick(0);
        }
        if (t != null && t.getUI() != null && t.getRowCount() > 0 && t.getValueAt(0, 0) != null) {
          keys[0] = " keys shown";
        }
      }
      return keys[0].equals(" keys shown");
    });
    return "Window menu lists " + listed[0] + ", " + titles + keys[0];
  }

  /**
   * A session window: Scripting > Script Window... opens the session's script window; Edit > Cut
   * and Paste move the selected text of the focused field (its key bindings come from the design);
   * the edit keys: Ctrl+Y and a drag select an area of the screen, Ctrl+C copies its fields.
   */
  @Test
  void sessionWindowMenuItemsRunTheirActions() throws Exception {
    HttpServer standIn = new BackendStandIn().start(0);
    try {
      assertEquals("Scripting - /app/con[0]/ses[0], cut '', pasted 'abc', area copied 'xyz'", PadProcess.run(home, PadMenuTest.class, "sessionMenus", "-o",
          "conn=http://127.0.0.1:" + standIn.getAddress().getPort() + "/sap/gui&prot=R3http&enc=R3xml").result());
    }
    finally {
      standIn.stop(0);
    }
  }

  /** Scenario: the items of the session window's Scripting and Edit menus. */
  static String sessionMenus() throws Exception {
    JTextField[] field = new JTextField[1];
    JMenuBar[] bar = new JMenuBar[1];
    PadProcess.waitFor(() -> {
      for (Window w : Window.getWindows()) {
        SAPOKCodeField ok = w.isShowing() && w instanceof JFrame ? PadProcess.component((JFrame) w, SAPOKCodeField.class) : null;
        if (ok != null) {
          field[0] = ok.getTextField();
          bar[0] = PadProcess.component((JFrame) w, JMenuBar.class);
        }
      }
      return field[0] != null;
    });
    choose(bar[0], "m_GMB_SCRIPT", "Script Window...");
    String[] script = new String[1];
    PadProcess.waitFor(() -> {
      for (Window w : Window.getWindows()) {
        if (w.isShowing() && w instanceof Frame && ((Frame) w).getTitle().startsWith("Scripting")) {
          script[0] = ((Frame) w).getTitle();
          w.dispose();
        }
      }
      return script[0] != null;
    });
    SwingUtilities.invokeAndWait(() -> {
      SwingUtilities.getWindowAncestor(field[0]).toFront();
      field[0].setText("abc");
      field[0].selectAll();
      field[0].requestFocus();
    });
    PadProcess.waitFor(() -> field[0].isFocusOwner());
    choose(bar[0], "m_GMB_EDIT", "Cut");
    PadProcess.waitFor(() -> field[0].getText().isEmpty());
    choose(bar[0], "m_GMB_EDIT", "Paste");
    PadProcess.waitFor(() -> field[0].getText().equals("abc"));
    SwingUtilities.invokeAndWait(() -> {
      SAPTextFieldRenderer user = PadProcess.component(SwingUtilities.getWindowAncestor(field[0]), SAPTextFieldRenderer.class);
      user.setText("xyz");
      int ctrl = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
      user.dispatchEvent(new KeyEvent(user, KeyEvent.KEY_PRESSED, 0, ctrl, KeyEvent.VK_Y, KeyEvent.CHAR_UNDEFINED));
      Component glass = SwingUtilities.getRootPane(user).getGlassPane();
      Point from = SwingUtilities.convertPoint(user, -2, -2, glass);
      Point to = SwingUtilities.convertPoint(user, user.getWidth() + 2, user.getHeight() + 2, glass);
      glass.dispatchEvent(new MouseEvent(glass, MouseEvent.MOUSE_PRESSED, 0, 0, from.x, from.y, 1, false, MouseEvent.BUTTON1));
      glass.dispatchEvent(new MouseEvent(glass, MouseEvent.MOUSE_DRAGGED, 0, 0, to.x, to.y, 1, false, MouseEvent.BUTTON1));
      glass.dispatchEvent(new MouseEvent(glass, MouseEvent.MOUSE_RELEASED, 0, 0, to.x, to.y, 1, false, MouseEvent.BUTTON1));
      // Ctrl alone keeps the area, Ctrl+C copies it
      user.dispatchEvent(new KeyEvent(user, KeyEvent.KEY_PRESSED, 0, ctrl, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED));
      user.dispatchEvent(new KeyEvent(user, KeyEvent.KEY_PRESSED, 0, ctrl, KeyEvent.VK_C, KeyEvent.CHAR_UNDEFINED));
    });
    String copied = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    return script[0] + ", cut '', pasted '" + field[0].getText() + "', area copied '" + copied.trim() + "'";
  }

  /** Opens the menu of the action command (its items are set up then) and chooses the item. */
  private static void choose(JMenuBar bar, String menuCommand, String text) throws Exception {
    JMenuItem[] item = new JMenuItem[1];
    SwingUtilities.invokeAndWait(() -> {
      for (int i = 0; i < bar.getMenuCount(); i++) {
        JMenu menu = bar.getMenu(i);
        if (menu != null && menuCommand.equals(menu.getActionCommand())) {
          menu.setSelected(true);
          for (java.awt.Component c : menu.getMenuComponents()) {
            if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
              item[0] = (JMenuItem) c;
            }
          }
          menu.setSelected(false);
        }
      }
    });
    SwingUtilities.invokeLater(() -> item[0].doClick(0));
  }
}
