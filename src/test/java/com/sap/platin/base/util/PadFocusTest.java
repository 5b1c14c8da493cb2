package com.sap.platin.base.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.logon.PadProcess;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * In the logon pad (no entry chosen) Ctrl+Tab moves the focus from the entry tree through the toolbar, the
 * workspace choice and the filter and round again, under the program's focus manager.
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
}
