/*
 * Drives the program's logon pad in separate Java processes and checks what the pad shows and what
 * it writes to .SAPGUI/landscape.xml under the home folder. start() runs this class's main in a
 * new VM, which prints one line describing the pad's workspace combo box and tree rows and then
 * ends the VM. PadProcess.run instead runs a named static scenario that works the menus, context
 * menus, dialogs and drag and drop, and returns a short text. Tests seed the file from kTwoEntries
 * or kFolder, or let the pad create it. The helpers read tree rows through the cell renderer, that
 * is, as displayed text.
 */
package com.sap.platin.base.logon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceSAPGUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the program in a new VM on a fresh home folder and reads what the logon pad shows.
 */
class LogonPadTest {

  /**
   * JUnit puts a new temporary folder here for each test; start() uses it as user.home and HOME of
   * the child VM.
   */
  @TempDir
  File home;

  @Test
  void padCreatesTheLandscapeFileAndListsItsEntries() throws Exception {
    // A fresh home has no landscape file, so the pad creates one and shows the Local workspace
    // with no entries; the file check below proves it was written.
    assertEquals("workspace [Local] entries []", start());
    File file = new File(home, ".SAPGUI/landscape.xml");
    assertTrue(file.isFile());

    // Adds an entry to the file the pad wrote, through the landscape API, so the second start
    // proves the pad reads the file as well as creating it.
    LandscapeFactory.setupFactoryDefaults();
    Landscape land = new Landscape(file.toURI());
    LandscapeServiceSAPGUI s = (LandscapeServiceSAPGUI) LandscapeService.createService(LandscapeService.ServiceType.SAPGUI);
    s.setName("SYS");
    land.add(s);
    LandscapeItem item = LandscapeFactory.getFactory().getItemInstance();
    item.setService(s);
    land.getDefaultWorkspace().add(item);
    land.persistDOM();
    assertEquals("workspace [Local] entries [SYS]", start());
  }

  /**
   * Two services, ALPHA and BETA, each with one item in the Local workspace. Tests change this
   * text with String.replace, which leaves it unchanged when the search text does not match the
   * attributes exactly as written here.
   */
  private static final String kTwoEntries = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Landscape version=\"1\">"
      + "<Workspaces default=\"w1\"><Workspace name=\"Local\" uuid=\"w1\" expanded=\"true\">"
      + "<Item uuid=\"i1\" serviceid=\"s1\"/><Item uuid=\"i2\" serviceid=\"s2\"/></Workspace></Workspaces>"
      + "<Services><Service uuid=\"s1\" type=\"SAPGUI\" name=\"ALPHA\" systemid=\"ALP\" server=\"127.0.0.1:3200\" mode=\"1\"/>"
      + "<Service uuid=\"s2\" type=\"SAPGUI\" name=\"BETA\" systemid=\"BET\" server=\"127.0.0.1:3201\" mode=\"1\"/></Services>"
      + "<Messageservers/><Routers/></Landscape>";

  /** An entry of a message server group that has only its system id (no server, no group) is shown. */
  @Test
  void padOpensWithAnEntryWithoutServer() throws Exception {
    File file = new File(home, ".SAPGUI/landscape.xml");
    file.getParentFile().mkdirs();
    // BETA loses its server and gets mode 0 while keeping its system id, which gives the entry the
    // method comment describes.
    Files.write(file.toPath(), kTwoEntries.replace("systemid=\"BET\" server=\"127.0.0.1:3201\" mode=\"1\"", "systemid=\"BET\" mode=\"0\"")
        .getBytes("UTF-8"));
    assertEquals("workspace [Local] entries [ALPHA, BETA]", start());
  }

  @Test
  void newAndDeletedEntriesAreSavedAndShownAfterARestart() throws Exception {
    File file = new File(home, ".SAPGUI/landscape.xml");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), kTwoEntries.getBytes("UTF-8"));
    PadProcess p = PadProcess.run(home, LogonPadTest.class, "addAndDelete");
    assertEquals("saved", p.result(), p.err);
    // A plain start afterwards must show BETA and GAMMA but not ALPHA, proving that both the
    // addition and the deletion reached the file.
    assertEquals("workspace [Local] entries [BETA, GAMMA]", start());
  }

  /** Scenario: a new entry through the connection dialog, the first entry deleted with the toolbar. */
  static String addAndDelete() throws Exception {
    PadProcess.menu("File", "New Connection");
    PadProcess.waitFor(() -> PadProcess.window(com.sap.platin.base.logon.util.GuiConnectionDialogLS.class) != null);
    SwingUtilities.invokeAndWait(() -> {
      Window d = PadProcess.window(com.sap.platin.base.logon.util.GuiConnectionDialogLS.class);
      TableModel m = PadProcess.component(d, JTable.class).getModel();
      // The connection dialog's table has one row per property; the row whose first column is name
      // gets GAMMA in its third column.
      for (int r = 0; r < m.getRowCount(); r++) {
        if ("name".equals(m.getValueAt(r, 0))) {
          m.setValueAt("GAMMA", r, 2);
        }
      }
      PadProcess.button(d, "Save").doClick(0);
    });
    SwingUtilities.invokeAndWait(() -> {
      JTree tree = PadProcess.component(PadProcess.pad(), JTree.class);
      // findRow(JTree, String) throws when ALPHA is missing, and the Delete button is found by its
      // component name, not its text.
      tree.setSelectionRow(findRow(tree, "ALPHA"));
      ((javax.swing.AbstractButton) find(PadProcess.pad(), "Delete")).doClick(0);
    });
    // the pad saves its changes some seconds later
    File file = new File(System.getProperty("user.home"), ".SAPGUI/landscape.xml");
    // 300 polls, 100 ms apart, allow about 30 seconds before "not saved" is returned for the
    // assertion to report.
    for (int i = 0; i < 300; i++) {
      String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
      if (text.contains("GAMMA") && !text.contains("ALPHA")) {
        return "saved";
      }
      Thread.sleep(100);
    }
    return "not saved";
  }

  @Test
  void filterAndNewFolder() throws Exception {
    File file = new File(home, ".SAPGUI/landscape.xml");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), kTwoEntries.getBytes("UTF-8"));
    PadProcess p = PadProcess.run(home, LogonPadTest.class, "filterAndFolder");
    // Expects only BETA to match the filter BET, and the new folder to be present in the file
    // after the pad closes.
    assertEquals("filter BET: [BETA], folder saved", p.result(), p.err);
  }

  /**
   * Scenario: types into the filter field and lists the tree's rows, clears the filter, then adds a
   * folder through the tree's context menu, closes the pad and waits until the folder is saved.
   */
  static String filterAndFolder() throws Exception {
    // The first text field of the pad is the filter; rows are collected again on each poll until
    // ALPHA is gone, so rows holds the filtered view.
    SwingUtilities.invokeAndWait(() -> PadProcess.component(PadProcess.pad(), javax.swing.JTextField.class).setText("BET"));
    List<String> rows = new ArrayList<String>();
    PadProcess.waitFor(() -> {
      rows.clear();
      JTree tree = PadProcess.component(PadProcess.pad(), JTree.class);
      for (int r = 0; r < tree.getRowCount(); r++) {
        Object value = tree.getPathForRow(r).getLastPathComponent();
        // Each row is rendered as an unselected, collapsed leaf without focus, and only the label
        // text is read, so the renderer must return a JLabel.
        rows.add(((JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, value, false, false, true, r, false)).getText());
      }
      return !rows.contains("ALPHA");
    });
    SwingUtilities.invokeAndWait(() -> PadProcess.component(PadProcess.pad(), javax.swing.JTextField.class).setText(""));
    // Opens the context menu on row 0 with no modifier keys; the one-element array lets the lambda
    // below use the item.
    javax.swing.JMenuItem[] item = {popupItem("New Folder", 0)};
    if (!item[0].isEnabled()) {
      return "filter BET: " + rows + ", New Folder disabled";
    }
    SwingUtilities.invokeAndWait(() -> item[0].doClick(0));
    // Two entries plus the new folder make three rows; stopEditing ends any edit of the new row,
    // so its name stands before the pad closes.
    PadProcess.waitFor(() -> PadProcess.component(PadProcess.pad(), JTree.class).getRowCount() == 3);
    SwingUtilities.invokeAndWait(() -> PadProcess.component(PadProcess.pad(), JTree.class).stopEditing());
    // a folder is written when the pad closes
    PadProcess.menu("File", "glf_closeMenu");
    File file = new File(System.getProperty("user.home"), ".SAPGUI/landscape.xml");
    // 200 polls, 100 ms apart, allow about 20 seconds for the folder's name to reach the file.
    for (int i = 0; i < 200; i++) {
      if (new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("New Folder")) {
        return "filter BET: " + rows + ", folder saved";
      }
      Thread.sleep(100);
    }
    return "filter BET: " + rows + ", folder not saved";
  }

  /** Opens the context menu of the tree's first row (with the modifier keys held) and returns its item with the text. */
  private static javax.swing.JMenuItem popupItem(String text, int modifiers) throws Exception {
    return popupItem(0, text, modifiers);
  }

  private static javax.swing.JMenuItem popupItem(int row, String text, int modifiers) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      JTree tree = PadProcess.component(PadProcess.pad(), JTree.class);
      tree.setSelectionRow(row);
      // Press and release 5 pixels inside the row, both flagged as popup triggers with the right
      // button, so the menu opens whether the look and feel reacts to the press or to the release.
      java.awt.Rectangle b = tree.getRowBounds(row);
      tree.dispatchEvent(new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), modifiers,
          b.x + 5, b.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
      tree.dispatchEvent(new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), modifiers,
          b.x + 5, b.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
    });
    javax.swing.JMenuItem[] item = new javax.swing.JMenuItem[1];
    PadProcess.waitFor(() -> {
      // A popup can sit in the pad's layered pane or in a window of its own; the layered pane is
      // tried first, then the first showing window that holds a popup.
      javax.swing.JPopupMenu pop = PadProcess.component(PadProcess.pad().getLayeredPane(), javax.swing.JPopupMenu.class);
      for (java.awt.Window w : java.awt.Window.getWindows()) {
        pop = pop == null && w.isShowing() ? PadProcess.component(w, javax.swing.JPopupMenu.class) : pop;
      }
      // findItem also searches submenus, and the poll repeats until an item with that text
      // appears.
      item[0] = pop == null ? null : findItem(pop, text);
      return item[0] != null;
    });
    return item[0];
  }

  /**
   * Inserts a folder node named Folder before item i1, so the top level reads Folder, ALPHA, BETA,
   * which is the first part of the expected result.
   */
  private static final String kFolder = kTwoEntries.replace("<Item uuid=\"i1\"", "<Node name=\"Folder\" uuid=\"n1\" expanded=\"true\"/><Item uuid=\"i1\"");

  @Test
  void entriesAreMovedCopiedLinkedEditedHiddenAndKeptAfterARestart() throws Exception {
    File file = new File(home, ".SAPGUI/landscape.xml");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), kFolder.getBytes("UTF-8"));
    PadProcess p = PadProcess.run(home, LogonPadTest.class, "editEntries");
    // Renamed is the folder, holding DELTA (the renamed ALPHA) and two BETA rows, the copy and the
    // link; the last BETA is the original at top level. Hiding it leaves four rows, showing hidden
    // entries brings back five, and the new workspace Other is empty.
    assertEquals("top level [Folder, ALPHA, BETA] [Renamed, BETA, BETA, DELTA, BETA] hidden [Renamed, BETA, BETA, DELTA] shown [Renamed, BETA, BETA, DELTA, BETA]"
        + " workspaces [Local, Other, Edit Workspaces] Other: []", p.result(), p.err);
    // After a restart, the hidden BETA stays out of the tree, so four rows remain.
    assertEquals("workspace [Local] entries [Renamed, BETA, BETA, DELTA]", start());
    String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
    // The file must hold a reference item with a link attribute (the dragged link), the memo text
    // kept verbatim, and item i2 marked hidden.
    assertTrue(text.contains("type=\"Reference\" link=\"") && text.contains("<Memo xml:space=\"preserve\">a memo</Memo>")
        && text.contains("<Item uuid=\"i2\" serviceid=\"s2\" hidden=\"true\"/>"), text);
  }

  /**
   * Scenario: moves ALPHA to the level where it stands (Move To Top Level), then into the folder
   * (Move To), renames the folder, copies BETA into it (Edit &gt; Copy, Paste), links BETA into it
   * (drag with Ctrl+Shift), renames ALPHA to DELTA in the connection dialog, hides BETA and shows
   * hidden entries, writes a memo, adds a workspace, switches to it and back and closes the pad.
   */
  static String editEntries() throws Exception {
    // ALPHA already stands at top level, so the rows recorded in top must stay Folder, ALPHA,
    // BETA.
    clickItem(popupItem(findRow("ALPHA"), "Move To Top Level", 0));
    String top = "top level " + rows() + " ";
    clickItem(popupItem(findRow("ALPHA"), "Move To: <Folder>", 0));
    clickItem(popupItem(findRow("Folder"), "Edit Folder", 0));
    // Edit Folder starts in-place editing; the editor's text field takes the new name, stopEditing
    // commits it, and expandRow(0) opens the folder so its children become rows.
    PadProcess.waitFor(() -> tree().isEditing());
    SwingUtilities.invokeAndWait(() -> {
      PadProcess.component(tree(), javax.swing.JTextField.class).setText("Renamed");
      tree().stopEditing();
      tree().expandRow(0);
    });
    select("BETA");
    PadProcess.menu("Edit", "Copy");
    // There is a fixed pause between Copy and Paste, because nothing marks the copy as finished.
    Thread.sleep(300);
    select("Renamed");
    PadProcess.menu("Edit", "Paste");
    // After the paste there are four rows: the folder, ALPHA and the BETA copy inside it, and the
    // top-level BETA.
    PadProcess.waitFor(() -> tree().getRowCount() == 4);
    // Dragging with Ctrl and Shift held creates a link, which is the fifth row.
    drag("BETA", "Renamed", java.awt.event.KeyEvent.VK_CONTROL, java.awt.event.KeyEvent.VK_SHIFT);
    PadProcess.waitFor(() -> tree().getRowCount() == 5);
    select("ALPHA");
    ((javax.swing.AbstractButton) find(PadProcess.pad(), "Edit")).doClick(0);
    PadProcess.waitFor(() -> PadProcess.window(com.sap.platin.base.logon.util.GuiConnectionDialogLS.class) != null);
    SwingUtilities.invokeAndWait(() -> {
      Window d = PadProcess.window(com.sap.platin.base.logon.util.GuiConnectionDialogLS.class);
      TableModel m = PadProcess.component(d, JTable.class).getModel();
      for (int r = 0; r < m.getRowCount(); r++) {
        if ("name".equals(m.getValueAt(r, 0))) {
          m.setValueAt("DELTA", r, 2);
        }
      }
      PadProcess.button(d, "Save").doClick(0);
    });
    // The result is taken only once the dialog's new name DELTA shows in the tree.
    PadProcess.waitFor(() -> rows().contains("DELTA"));
    String result = top + rows();
    // Level 1 means a path count of 2, a child of the root, so the top-level BETA is hidden rather
    // than the copy or the link inside the folder.
    clickItem(popupItem(findRow("BETA", 1), "Hide Entry", 0));
    result += " hidden " + rows();
    PadProcess.menu("View", "Hidden Entries");
    PadProcess.waitFor(() -> tree().getRowCount() == 5);
    result += " shown " + rows();
    int delta = findRow("DELTA");
    SwingUtilities.invokeAndWait(() -> tree().setSelectionRow(delta));
    PadProcess.menu("View", "Show Memo");
    PadProcess.waitFor(() -> PadProcess.component(PadProcess.pad(), com.sap.platin.base.logon.util.SystemMemo.class) != null);
    SwingUtilities.invokeAndWait(() -> {
      Container memo = PadProcess.component(PadProcess.pad(), com.sap.platin.base.logon.util.SystemMemo.class);
      PadProcess.component(memo, javax.swing.JTextArea.class).setText("a memo");
      PadProcess.button(memo, "Save").doClick(0);
      JComboBox<?> workspaces = PadProcess.component(PadProcess.pad(), JComboBox.class);
      // The last combo item is Edit Workspaces, as the expected list shows; selecting it opens the
      // workspace editor the next line waits for.
      workspaces.setSelectedIndex(workspaces.getItemCount() - 1);
    });
    PadProcess.waitFor(() -> PadProcess.window(com.sap.platin.base.logon.util.GuiWorkspaceEditor.class) != null);
    SwingUtilities.invokeAndWait(() -> {
      Window d = PadProcess.window(com.sap.platin.base.logon.util.GuiWorkspaceEditor.class);
      PadProcess.button(d, "New").doClick(0);
      PadProcess.component(d, javax.swing.JTextField.class).setText("Other");
      PadProcess.button(d, "Save").doClick(0);
    });
    List<String> workspaces = new ArrayList<String>();
    SwingUtilities.invokeAndWait(() -> {
      JComboBox<?> c = PadProcess.component(PadProcess.pad(), JComboBox.class);
      for (int i = 0; i < c.getItemCount(); i++) {
        workspaces.add(String.valueOf(c.getItemAt(i)));
      }
      // Index 1 is the new workspace Other, whose rows must be empty; index 0 is selected again
      // before closing, so the restart shows Local.
      c.setSelectedIndex(1);
    });
    result += " workspaces " + workspaces + " Other: " + rows();
    SwingUtilities.invokeAndWait(() -> PadProcess.component(PadProcess.pad(), JComboBox.class).setSelectedIndex(0));
    PadProcess.menu("File", "glf_closeMenu");
    // Waits until the logon frame instance is gone before returning the result.
    PadProcess.waitFor(() -> GuiLogonManager.get().getLogonFrameInstance() == null);
    return result;
  }

  @Test
  void folderDroppedOnTheEditButtonIsSkipped() throws Exception {
    File file = new File(home, ".SAPGUI/landscape.xml");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), kFolder.getBytes("UTF-8"));
    PadProcess p = PadProcess.run(home, LogonPadTest.class, "dropFolderOnEdit");
    assertEquals("edit enabled true, dropped true", p.result(), p.err);
  }

  /** Scenario: selects the folder and drops it on the toolbar's Edit button. */
  static String dropFolderOnEdit() throws Exception {
    select("Folder");
    String[] result = new String[1];
    SwingUtilities.invokeAndWait(() -> {
      javax.swing.JButton edit = (javax.swing.JButton) find(PadProcess.pad(), "Edit");
      // A Transferable that offers only the landscape flavor and carries the selected folder node
      // in a Vector imitates a drag that starts from the tree.
      java.util.Vector<Object> elements = new java.util.Vector<Object>();
      elements.add(tree().getSelectionPath().getLastPathComponent());
      java.awt.datatransfer.Transferable t = new java.awt.datatransfer.Transferable() {
        public java.awt.datatransfer.DataFlavor[] getTransferDataFlavors() {
          return new java.awt.datatransfer.DataFlavor[] {com.sap.platin.base.logon.util.LandTransferHandler.kLandscapeFlavor};
        }
        public boolean isDataFlavorSupported(java.awt.datatransfer.DataFlavor flavor) {
          return com.sap.platin.base.logon.util.LandTransferHandler.kLandscapeFlavor.equals(flavor);
        }
        public Object getTransferData(java.awt.datatransfer.DataFlavor flavor) {
          return elements;
        }
      };
      // importData is called directly on the Edit button's handler; the test expects the button to
      // be enabled and the call to return true.
      result[0] = "edit enabled " + edit.isEnabled() + ", dropped " + edit.getTransferHandler().importData(new javax.swing.TransferHandler.TransferSupport(edit, t));
    });
    return result[0];
  }

  private static JTree tree() {
    return PadProcess.component(PadProcess.pad(), JTree.class);
  }

  private static List<String> rows() throws Exception {
    List<String> rows = new ArrayList<String>();
    // Calls collect directly when already on the event thread, because invokeAndWait throws an
    // Error when called from that thread; the workspace list is thrown away.
    if (SwingUtilities.isEventDispatchThread()) {
      collect(tree(), new ArrayList<String>(), rows);
    }
    else {
      SwingUtilities.invokeAndWait(() -> collect(tree(), new ArrayList<String>(), rows));
    }
    return rows;
  }

  private static int findRow(String text) throws Exception {
    return findRow(text, 0);
  }

  /** The row of the tree that shows the text at the given level (1: top, 0: any). */
  private static int findRow(String text, int level) throws Exception {
    int[] row = {-1};
    SwingUtilities.invokeAndWait(() -> {
      // Scans from the last row to the first and overwrites on every match, so the topmost match
      // wins; -1 means none. With rows Renamed, BETA, BETA, DELTA, BETA, findRow("BETA") returns
      // 1.
      for (int r = tree().getRowCount() - 1; r >= 0; r--) {
        Object value = tree().getPathForRow(r).getLastPathComponent();
        Component shown = tree().getCellRenderer().getTreeCellRendererComponent(tree(), value, false, false, true, r, false);
        row[0] = text.equals(((JLabel) shown).getText()) && (level == 0 || tree().getPathForRow(r).getPathCount() == level + 1) ? r : row[0];
      }
    });
    return row[0];
  }

  private static void select(String text) throws Exception {
    int row = findRow(text);
    SwingUtilities.invokeAndWait(() -> {
      // select returns only once the tree owns the focus, so menu actions that follow see the tree
      // focused with the row selected.
      tree().requestFocusInWindow();
      tree().setSelectionRow(row);
    });
    PadProcess.waitFor(() -> tree().isFocusOwner());
  }

  /** Chooses the item as a click does: the menu closes (the focus goes back), then the item acts. */
  private static void clickItem(javax.swing.JMenuItem item) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
      item.doClick(0);
    });
  }

  /** Drags the row with the text onto the other row with the mouse while the keys are held. */
  private static void drag(String from, String to, int... keys) throws Exception {
    java.awt.Point[] p = new java.awt.Point[2];
    int f = findRow(from);
    int t = findRow(to);
    SwingUtilities.invokeAndWait(() -> {
      java.awt.Point s = tree().getLocationOnScreen();
      java.awt.Rectangle a = tree().getRowBounds(f);
      java.awt.Rectangle b = tree().getRowBounds(t);
      // Aims 10 pixels into each row at its vertical middle, in screen coordinates, as the Robot
      // needs.
      p[0] = new java.awt.Point(s.x + a.x + 10, s.y + a.y + a.height / 2);
      p[1] = new java.awt.Point(s.x + b.x + 10, s.y + b.y + b.height / 2);
    });
    java.awt.Robot r = new java.awt.Robot();
    r.setAutoDelay(30);
    r.mouseMove(p[0].x, p[0].y);
    r.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
    // Ten steps, each one pixel to the right and a tenth of the vertical distance; rows 20 pixels
    // apart move 2 pixels down per step.
    for (int i = 1; i <= 10; i++) {
      r.mouseMove(p[0].x + i, p[0].y + (p[1].y - p[0].y) * i / 10);
    }
    // The keys go down only after the drag has started; the two moves at the target, 12 and then
    // 10 pixels in, give motion events there while the keys are held.
    for (int k : keys) {
      r.keyPress(k);
    }
    r.mouseMove(p[1].x + 12, p[1].y);
    r.mouseMove(p[1].x + 10, p[1].y);
    // The mouse is released before the keys, so the drop happens with the modifiers still down.
    r.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
    for (int k : keys) {
      r.keyRelease(k);
    }
  }

  @Test
  void adminOpensALandscapeAndEditsItsServers() throws Exception {
    new File(home, ".SAPGUI").mkdirs();
    // The settings file must exist before the child starts, so the pad offers File > Open
    // Landscape.
    Files.write(new File(home, ".SAPGUI/settings").toPath(), "@ExpertLS = \"true\"\n".getBytes("UTF-8"));
    PadProcess p = PadProcess.run(home, LogonPadTest.class, "openLandscape");
    // The titles are read after each server window has received a row, so the message server and
    // router windows show 1 and the untouched LDAP window shows 0.
    assertEquals("<admin.xml> [Messageserver(1), Router(1), LDAP Server(0)]", p.result(), p.err);
    String text = new String(Files.readAllBytes(new File(home, "admin.xml").toPath()), "UTF-8");
    // (?s) lets .* span line breaks; the saved file must hold a message server named MS and a
    // router named Router, both with the address typed into the table.
    assertTrue(text.matches("(?s).*<Messageserver [^>]*name=\"MS\" host=\"127.0.0.1\".*<Router [^>]*name=\"Router\" router=\"127.0.0.1\".*"), text);
  }

  /**
   * Scenario: opens admin.xml with File &gt; Open Landscape (admin mode), adds a message server and
   * a router in the server windows that edit mode opens and closes the pad.
   */
  static String openLandscape() throws Exception {
    PadProcess.menu("File", "Open Landscape");
    PadProcess.waitFor(() -> PadProcess.window(javax.swing.JDialog.class) != null);
    SwingUtilities.invokeAndWait(() -> {
      Window d = PadProcess.window(javax.swing.JDialog.class);
      // The first text field of the open dialog receives the full path of admin.xml in the home
      // folder.
      PadProcess.component(d, javax.swing.JTextField.class).setText(new File(System.getProperty("user.home"), "admin.xml").getPath());
      PadProcess.button(d, "Open").doClick(0);
    });
    List<String> titles = new ArrayList<String>();
    PadProcess.waitFor(() -> PadProcess.pad().getTitle().equals("<admin.xml>"));
    SwingUtilities.invokeAndWait(() -> {
      for (Window w : Window.getWindows()) {
        if (w.isShowing() && w instanceof javax.swing.JDialog) {
          JTable table = PadProcess.component(w, JTable.class);
          // Every showing dialog except the LDAP one gets a new row from its toolbar's first
          // button, and the loopback address in the Server column of row 0.
          if (!((javax.swing.JDialog) w).getTitle().startsWith("LDAP")) {
            ((javax.swing.AbstractButton) PadProcess.component(w, javax.swing.JToolBar.class).getComponent(0)).doClick(0);
            table.setValueAt("127.0.0.1", 0, table.getColumnModel().getColumnIndex("Server"));
          }
          titles.add(((javax.swing.JDialog) w).getTitle());
        }
      }
    });
    // The title is read before closing, since closing the pad ends its window.
    String title = PadProcess.pad().getTitle();
    PadProcess.menu("File", "glf_closeMenu");
    PadProcess.waitFor(() -> GuiLogonManager.get().getLogonFrameInstance() == null);
    return title + " " + titles;
  }

  @Test
  void repairOpensTheRepairWindow() throws Exception {
    File file = new File(home, ".SAPGUI/landscape.xml");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), kTwoEntries.getBytes("UTF-8"));
    PadProcess p = PadProcess.run(home, LogonPadTest.class, "repair");
    assertEquals("Logon Repair", p.result(), p.err);
  }

  /** Scenario: chooses Repair in the tree's context menu (shown with Alt held). */
  static String repair() throws Exception {
    // The context menu is opened with the Alt mask as modifiers, which makes it list Repair.
    javax.swing.JMenuItem item = popupItem("Repair", java.awt.event.InputEvent.ALT_DOWN_MASK);
    SwingUtilities.invokeAndWait(() -> item.doClick(0));
    PadProcess.waitFor(() -> PadProcess.window(com.sap.platin.base.logon.util.GuiLogonRepair.class) != null);
    return PadProcess.window(com.sap.platin.base.logon.util.GuiLogonRepair.class).getTitle();
  }

  @Test
  void listAndTileViewsShowTheEntries() throws Exception {
    File file = new File(home, ".SAPGUI/landscape.xml");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), kFolder.getBytes("UTF-8"));
    // kFolder also contains a folder node, yet both views must list only the two entries.
    assertEquals("list [ALPHA, BETA] tiles [ALPHA, BETA]", PadProcess.run(home, LogonPadTest.class, "listAndTiles").result());
  }

  /** Scenario: the entries that the list view and the tile view show. */
  static String listAndTiles() throws Exception {
    List<String> list = new ArrayList<String>();
    List<String> tiles = new ArrayList<String>();
    PadProcess.menu("View", "List View");
    PadProcess.waitFor(() -> PadProcess.component(PadProcess.pad(), JTable.class) != null);
    SwingUtilities.invokeAndWait(() -> {
      JTable t = PadProcess.component(PadProcess.pad(), JTable.class);
      for (int r = 0; r < t.getRowCount(); r++) {
        // Column 0 holds the landscape items; name() resolves each one's shown name against the
        // current landscape.
        list.add(name(t.getModel().getValueAt(r, 0)));
      }
    });
    // the menu updates its items when it opens
    PadProcess.menu("View");
    // Tiles becomes enabled only after the View menu has opened once, so the wait comes after
    // opening it.
    PadProcess.waitFor(() -> findItem(PadProcess.pad().getJMenuBar(), "Tiles").isEnabled());
    PadProcess.menu("View", "Tiles");
    PadProcess.waitFor(() -> PadProcess.component(PadProcess.pad(), javax.swing.JList.class) != null);
    SwingUtilities.invokeAndWait(() -> {
      javax.swing.JList<?> l = PadProcess.component(PadProcess.pad(), javax.swing.JList.class);
      for (int i = 0; i < l.getModel().getSize(); i++) {
        tiles.add(name(l.getModel().getElementAt(i)));
      }
    });
    return "list " + list + " tiles " + tiles;
  }

  /**
   * Searches depth first through the sub elements, including a submenu's popup, and returns the
   * first item whose text is exactly the given one, or null.
   */
  private static javax.swing.JMenuItem findItem(javax.swing.MenuElement m, String text) {
    for (javax.swing.MenuElement e : m.getSubElements()) {
      if (e instanceof javax.swing.JMenuItem && text.equals(((javax.swing.JMenuItem) e).getText())) {
        return (javax.swing.JMenuItem) e;
      }
      javax.swing.JMenuItem found = findItem(e, text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static String name(Object entry) {
    return ((LandscapeItem) entry).getName(com.sap.platin.base.config.GuiConfiguration.getCurrent().getLandscape());
  }

  @Test
  void closeSavesTheLandscapeAndQuitEndsTheProgram() throws Exception {
    File file = new File(home, ".SAPGUI/landscape.xml");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), kTwoEntries.getBytes("UTF-8"));
    PadProcess p = PadProcess.run(home, LogonPadTest.class, "closeAndQuit");
    // Exit code 0 with no "still running" line means doQuit ended the VM before the 30-second
    // sleep ran out.
    assertEquals(0, p.exitCode, p.err);
    assertTrue(p.out.contains("closed, saved: true"), p.out + p.err);
    assertTrue(!p.out.contains("still running"), p.out);
  }

  /** Scenario: deletes an entry, closes the pad from its menu and quits the program. */
  static String closeAndQuit() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      JTree tree = PadProcess.component(PadProcess.pad(), JTree.class);
      tree.setSelectionRow(findRow(tree, "BETA"));
      ((javax.swing.AbstractButton) find(PadProcess.pad(), "Delete")).doClick(0);
    });
    PadProcess.menu("File", "glf_closeMenu");
    PadProcess.waitFor(() -> GuiLogonManager.get().getLogonFrameInstance() == null);
    String text = new String(Files.readAllBytes(new File(System.getProperty("user.home"), ".SAPGUI/landscape.xml").toPath()), "UTF-8");
    // Printed rather than returned, because the VM should end before the scenario returns; the
    // test finds this line in out.
    System.out.println("closed, saved: " + !text.contains("BETA"));
    System.out.flush();
    // invokeLater runs doQuit on the event thread after this call returns, and the sleep gives it
    // 30 seconds to end the VM.
    SwingUtilities.invokeLater(() -> com.sap.platin.base.menu.GuiFileMenu.doQuit());
    Thread.sleep(30000);
    return "still running";
  }

  /**
   * Searches top down for the first match, unlike findRow(String, int), and throws
   * IllegalStateException when no row shows the text; callers run it inside invokeAndWait.
   */
  private static int findRow(JTree tree, String text) {
    for (int r = 0; r < tree.getRowCount(); r++) {
      Object value = tree.getPathForRow(r).getLastPathComponent();
      Component shown = tree.getCellRenderer().getTreeCellRendererComponent(tree, value, false, false, true, r, false);
      if (text.equals(((JLabel) shown).getText())) {
        return r;
      }
    }
    throw new IllegalStateException("no row " + text);
  }

  /**
   * Searches depth first by component name, not text; when a child container holds a match, it is
   * searched twice, once to test and once to return the hit.
   */
  private static Component find(Container c, String name) {
    for (Component k : c.getComponents()) {
      if (name.equals(k.getName())) {
        return k;
      }
      if (k instanceof Container && find((Container) k, name) != null) {
        return find((Container) k, name);
      }
    }
    return null;
  }

  /**
   * Starts this class's main in a new JVM with user.home, HOME and the properties path all under
   * the temporary folder. It copies javafx.properties from the class path into home/javafx and
   * passes that folder as the module path.
   */
  private String start() throws Exception {
    File jfx = new File(home, "javafx");
    jfx.mkdirs();
    try (InputStream in = ClassLoader.getSystemResourceAsStream("javafx.properties")) {
      Files.copy(in, new File(jfx, "javafx.properties").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
    File out = new File(home, "pad.txt");
    ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "--module-path", jfx.getPath(), "-Duser.home=" + home, "-Dplatin.properties.path=" + new File(home, "sys"),
        "-cp", System.getProperty("java.class.path"), LogonPadTest.class.getName());
    pb.environment().put("HOME", home.getPath());
    Process p = pb.redirectOutput(out).redirectError(new File(home, "err.txt")).start();
    // After 120 seconds the child is killed and waited for, so the output files are complete
    // before they are read.
    if (!p.waitFor(120, TimeUnit.SECONDS)) {
      p.destroyForcibly().waitFor();
    }
    List<String> lines = Files.readAllLines(out.toPath());
    // The result is the last line of pad.txt, or all of err.txt when nothing was printed, so a
    // crash shows up in the assertion message.
    return lines.isEmpty() ? new String(Files.readAllBytes(new File(home, "err.txt").toPath())) : lines.get(lines.size() - 1);
  }

  /** Runs in the new VM: starts the program and prints the workspace and entries that the pad shows. */
  public static void main(String[] args) throws Exception {
    // Watch thread: every 100 ms, up to 900 times (about 90 seconds), it asks on the event thread
    // whether the logon frame is showing. On the first yes it prints describe's line and halts
    // with 0; after the loop or on an exception it halts with 1.
    Thread watch = new Thread(() -> {
      try {
        for (int i = 0; i < 900; i++) {
          Thread.sleep(100);
          String[] shown = new String[1];
          SwingUtilities.invokeAndWait(() -> {
            JFrame f = GuiLogonManager.get().getLogonFrameInstance();
            if (f != null && f.isShowing()) {
              shown[0] = describe(f);
            }
          });
          if (shown[0] != null) {
            System.out.println(shown[0]);
            System.out.flush();
            // halt ends the VM at once without running shutdown hooks, so the printed line stays
            // the last line of the output.
            Runtime.getRuntime().halt(0);
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      Runtime.getRuntime().halt(1);
    });
    // As a daemon, this thread does not keep the VM alive, and halt ends the VM in every path.
    watch.setDaemon(true);
    watch.start();
    // The program starts on this thread with no arguments, and the watch thread ends the VM.
    com.sap.platin.Gui.main(new String[0]);
  }

  private static String describe(Container c) {
    List<String> ws = new ArrayList<String>();
    List<String> entries = new ArrayList<String>();
    collect(c, ws, entries);
    return "workspace " + ws + " entries " + entries;
  }

  private static void collect(Component c, List<String> ws, List<String> entries) {
    // Only showing combo boxes and trees count: each adds its selected item or the renderer text
    // of its rows, and the walk goes on into every child, so trees nested in panels are found too.
    if (c instanceof JComboBox && c.isShowing()) {
      ws.add(String.valueOf(((JComboBox<?>) c).getSelectedItem()));
    }
    if (c instanceof JTree && c.isShowing()) {
      JTree t = (JTree) c;
      for (int r = 0; r < t.getRowCount(); r++) {
        Object value = t.getPathForRow(r).getLastPathComponent();
        Component shown = t.getCellRenderer().getTreeCellRendererComponent(t, value, false, false, true, r, false);
        entries.add(((JLabel) shown).getText());
      }
    }
    if (c instanceof Container) {
      for (Component k : ((Container) c).getComponents()) {
        collect(k, ws, entries);
      }
    }
  }
}
