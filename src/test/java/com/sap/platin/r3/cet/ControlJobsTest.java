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
import com.sap.platin.r3.session.GuiSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs on the control screens of the back-end stand-in, run in the program (new VM): the menu that
 * the back-end sends for a toolbar menu button opens, its chosen entry goes back with its function
 * code and the session takes input again; a grid cell changed by the user reaches the back-end,
 * which sends the changed value with the grid's screen from then on.
 */
class ControlJobsTest {

  @TempDir
  File home;

  @Test
  void theMenuOfAButtonOpensAndAChangedGridCellStays() throws Exception {
    assertEquals("[menu [List, Tree] shown, session unlocked, Control event %_GS 2 14 received: TREE, "
        + "Control event %_GC 3 21 received: 1, CITY, Rome, grid shows Rome again]", ControlScreenTest.run(home, ControlJobsTest.class));
  }

  public static void main(String[] args) throws Exception {
    ControlScreenTest.start(ControlJobsTest::play);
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
    onEdt(() -> ((JMenuItem) menu.getComponent(1)).doClick(0));
    seen.add(ControlScreenTest.statusBar(waitFor(() -> session("Control event"))).getText());
    // the grid: a changed cell goes to the back-end, which keeps it
    okCode(ses, "GRID");
    waitFor(() -> session("Screen with control GRID"));
    Object grid = waitFor(() -> GuiScriptWrapper.createWrapper(mgr.findCtlShell(3), null));
    grid.getClass().getMethod("modifyCell", int.class, String.class, String.class).invoke(grid, 0, "CITY", "Rome");
    seen.add(ControlScreenTest.statusBar(waitFor(() -> session("Control event"))).getText());
    okCode(ses, "GRID");
    waitFor(() -> session("Screen with control GRID"));
    Object again = waitFor(() -> GuiScriptWrapper.createWrapper(mgr.findCtlShell(4), null));
    seen.add("grid shows " + String.valueOf(again.getClass().getMethod("getCellValue", int.class, String.class).invoke(again, 0, "CITY")).trim() + " again");
    return seen.toString();
  }
}
