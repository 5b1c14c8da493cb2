package com.sap.platin.base.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.logon.PadProcess;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import backend.BackendStandIn;
import com.sun.net.httpserver.HttpServer;

/**
 * In the logon pad (no entry chosen) Ctrl+Tab moves the focus from the entry tree through the toolbar, the
 * workspace choice and the filter and round again, under the program's focus manager. In a session
 * window (of the back-end stand-in) Ctrl+I moves the focus to the first input field of the screen.
 */
class PadFocusTest {

  @TempDir
  File home;

  @Test
  void ctrlTabMovesThroughThePad() throws Exception {
    assertEquals("GuiKeyboardFocusManager [New, BasicJComboBox, JTextField, JButton, SytemListTree, New, BasicJComboBox]",
        PadProcess.run(home, PadFocusTest.class, "traverse").result());
  }

  /** Scenario: presses Ctrl+Tab and lists where the focus goes. */
  static String traverse() throws Exception {
    KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    PadProcess.waitFor(() -> kfm.getFocusOwner() != null);
    List<String> owners = new ArrayList<String>();
    Robot robot = new Robot();
    for (int i = 0; i < 7; i++) {
      Component before = kfm.getFocusOwner();
      robot.keyPress(KeyEvent.VK_CONTROL);
      robot.keyPress(KeyEvent.VK_TAB);
      robot.keyRelease(KeyEvent.VK_TAB);
      robot.keyRelease(KeyEvent.VK_CONTROL);
      PadProcess.waitFor(() -> kfm.getFocusOwner() != null && kfm.getFocusOwner() != before);
      Component c = kfm.getFocusOwner();
      owners.add(c.getName() != null ? c.getName() : c.getClass().getSimpleName());
    }
    return kfm.getClass().getSimpleName() + " " + owners;
  }

  @Test
  void ctrlIMovesToTheFirstInputFieldOfTheSessionWindow() throws Exception {
    HttpServer standIn = new BackendStandIn().start(0);
    try {
      assertEquals("/app/con[0]/ses[0]/wnd[0]/usr/txtTEXT -> /app/con[0]/ses[0]/wnd[0]/usr/txtUSER", PadProcess.run(home, PadFocusTest.class,
          "firstField", "-o", "conn=http://127.0.0.1:" + standIn.getAddress().getPort() + "/sap/gui&prot=R3http&enc=R3xml").result());
    }
    finally {
      standIn.stop(0);
    }
  }

  /** Scenario: puts the focus into the second field of the session window and presses Ctrl+I. */
  static String firstField() throws Exception {
    KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    Component[] text = new Component[1];
    PadProcess.waitFor(() -> {
      for (Window w : Window.getWindows()) {
        if (w.isShowing() && w instanceof JFrame && w != PadProcess.pad()) {
          text[0] = named((JFrame) w, "/app/con[0]/ses[0]/wnd[0]/usr/txtTEXT");
        }
      }
      return text[0] != null;
    });
    SwingUtilities.invokeAndWait(() -> {
      SwingUtilities.getWindowAncestor(text[0]).toFront();
      text[0].requestFocus();
    });
    PadProcess.waitFor(() -> kfm.getFocusOwner() == text[0]);
    Robot robot = new Robot();
    robot.keyPress(KeyEvent.VK_CONTROL);
    robot.keyPress(KeyEvent.VK_I);
    robot.keyRelease(KeyEvent.VK_I);
    robot.keyRelease(KeyEvent.VK_CONTROL);
    PadProcess.waitFor(() -> kfm.getFocusOwner() != null && kfm.getFocusOwner() != text[0]);
    return text[0].getName() + " -> " + kfm.getFocusOwner().getName();
  }

  private static Component named(java.awt.Container c, String name) {
    for (Component k : c.getComponents()) {
      if (name.equals(k.getName()) && k.isShowing()) {
        return k;
      }
      Component found = k instanceof java.awt.Container ? named((java.awt.Container) k, name) : null;
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
