package com.sap.platin.r3.cet;

import static com.sap.platin.r3.cet.ControlScreenTest.find;
import static com.sap.platin.r3.cet.ControlScreenTest.okCode;
import static com.sap.platin.r3.cet.ControlScreenTest.onEdt;
import static com.sap.platin.r3.cet.ControlScreenTest.session;
import static com.sap.platin.r3.cet.ControlScreenTest.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.components.controls.contextMenu.SapContextMenu;
import com.sap.components.controls.toolbarcontainer.SapTBMenuButton;
import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridTableView;
import com.sap.platin.r3.control.GuiOKCodeField;
import com.sap.platin.r3.session.GuiSession;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A menu button and a grid on the control screens of the back-end stand-in, run in the program (new VM): the menu that
 * the back-end sends for a toolbar menu button opens, the entry chosen by the keys goes back with
 * its function code and Enter in the OK-code field goes to the screen again; grid cells typed into
 * by the user reach the back-end when the user leaves the cell or presses Enter, and it sends the
 * changed values with the grid's screen from then on.
 */
class ControlMenuAndGridTest {

  @TempDir
  File home;

  @Test
  void theMenuOfAButtonOpensAndAChangedGridCellStays() throws Exception {
    assertEquals("[menu [List, Tree] shown, session unlocked, Control event %_GS 2 14 received: TREE, "
        + "Control event %_GC 3 20 received; City Rome, Paris, Control event %_GC 3 15 received; City Rome, Oslo, grid shows Rome, Oslo again]", ControlScreenTest.run(home, ControlMenuAndGridTest.class));
  }

  public static void main(String[] args) throws Exception {
    ControlScreenTest.start(ControlMenuAndGridTest::play);
  }

  private static String play() throws Exception {
    List<String> seen = new ArrayList<String>();
    GuiSession ses = waitFor(() -> session("Welcome"));
    okCode(ses, "CONTEXT");
    waitFor(() -> session("Screen with control CONTEXT"));
    GuiCtlMgr mgr = waitFor(() -> find(ses, GuiCtlMgr.class));
    // the click on the menu button (shell 2 in the container shell 1) asks the back-end for the menu
    GuiShell entry = waitFor(() -> mgr.findCtlShell(2));
    onEdt(() -> ((SapTBMenuButton) entry.getObject()).doClick(0));
    SapContextMenu menu = waitFor(() -> session("Context menu") != null && entry.getCurrentContextMenu() != null
        && ((SapContextMenu) entry.getCurrentContextMenu().getSAPContextMenu()).isShowing()
        ? (SapContextMenu) entry.getCurrentContextMenu().getSAPContextMenu() : null);
    onEdt(() -> seen.add("menu [" + ((JMenuItem) menu.getComponent(0)).getText() + ", " + ((JMenuItem) menu.getComponent(1)).getText() + "] shown"));
    seen.add(waitFor(() -> ses.isEventQueueLocked() ? null : "session unlocked"));
    // the user chooses by the keys: Down marks List, Down Tree, Return chooses it; then Enter in
    // the OK-code field goes to the screen
    keys(waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner()), KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
    seen.add(ControlScreenTest.statusBar(waitFor(() -> session("Control event"))).getText());
    JTextField ok = ControlScreenTest.component(find(ses, GuiOKCodeField.class).getAWTComponent(), JTextField.class);
    onEdt(() -> {
      ok.setText("GRID");
      ok.requestFocusInWindow();
    });
    keys(waitFor(() -> ok.isFocusOwner() ? ok : null), KeyEvent.VK_ENTER);
    // the grid: the user types a new City into a cell and leaves it, types another one and
    // presses Enter; the changes go to the back-end, which keeps them
    waitFor(() -> session("Screen with control GRID"));
    Object grid = waitFor(() -> GuiScriptWrapper.createWrapper(mgr.findCtlShell(3), null));
    grid.getClass().getMethod("setCurrentCell", int.class, String.class).invoke(grid, 0, "CITY");
    type(mgr.findCtlShell(3), "Rome", KeyEvent.VK_DOWN);
    seen.add(ControlScreenTest.statusBar(waitFor(() -> session("Control event"))).getText());
    type(mgr.findCtlShell(3), "Oslo", KeyEvent.VK_ENTER);
    seen.add(ControlScreenTest.statusBar(waitFor(() -> session("Control event %_GC 3 15"))).getText());
    okCode(ses, "GRID");
    waitFor(() -> session("Screen with control GRID"));
    Object again = waitFor(() -> GuiScriptWrapper.createWrapper(mgr.findCtlShell(4), null));
    Method cell = again.getClass().getMethod("getCellValue", int.class, String.class);
    seen.add("grid shows " + String.valueOf(cell.invoke(again, 0, "CITY")).trim() + ", " + String.valueOf(cell.invoke(again, 1, "CITY")).trim() + " again");
    return seen.toString();
  }

  /** The user presses the keys (they go where the focus is). */
  private static void keys(Component c, int... keys) throws Exception {
    onEdt(() -> {
      for (int key : keys) {
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED));
      }
    });
  }

  /** The user types the text into the current cell of the grid (its view has the focus), then presses the key. */
  private static void type(GuiShell shell, String text, int key) throws Exception {
    Grid grid = ControlScreenTest.component(shell.getAWTComponent(), Grid.class);
    Component view = waitFor(() -> {
      Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
      if (owner instanceof GridTableView) {
        return owner;
      }
      SwingUtilities.getWindowAncestor(grid).toFront();
      grid.requestGridFocus();
      return null;
    });
    onEdt(() -> {
      for (char c : text.toCharArray()) {
        int code = KeyEvent.getExtendedKeyCodeForChar(c);
        view.dispatchEvent(new KeyEvent(view, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, c));
        view.dispatchEvent(new KeyEvent(view, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
        view.dispatchEvent(new KeyEvent(view, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code, c));
      }
      view.dispatchEvent(new KeyEvent(view, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED));
    });
  }
}
