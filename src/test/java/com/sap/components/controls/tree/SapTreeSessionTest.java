package com.sap.components.controls.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicLabelUI;
import javax.swing.plaf.basic.BasicTreeUI;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sap.guiservices.ControlSession;
import com.sap.platin.r3.plaf.frog.FrogSAPTreeUI;
import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.api.scripting.GuiCollectionWrapper;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.r3.cet.GuiContainerShell;
import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.r3.cet.GuiShell;

/**
 * The tree in a session: the control manager creates its shell and bean, the back-end adds the
 * nodes and registers the events, scripting works through the wrapper, and the user's actions go
 * up the shell as control events with the node key as argument.
 */
class SapTreeSessionTest {

  GuiCtlMgr mMgr = new GuiCtlMgr();
  List<Object> mEvents = new ArrayList<Object>();

  static final String[] KEYS = {"lookAndFeel", "SAPTreeUI", "SAPTreeCellRendererUI"};
  Object[] mSaved = new Object[KEYS.length];

  @AfterEach
  void destroy() {
    mMgr.destroyShell(4);
    for (int i = 0; i < KEYS.length; i++) {
      UIManager.put(KEYS[i], mSaved[i]);
    }
  }

  /** The tree's shell in a container that records the control events going to the back-end. */
  GuiShell shell() throws Exception {
    // what the look and feel of the program provides
    for (int i = 0; i < KEYS.length; i++) {
      mSaved[i] = UIManager.get(KEYS[i]);
    }
    UIManager.put("lookAndFeel", "Metal");
    UIManager.put("SAPTreeUI", BasicTreeUI.class.getName());
    UIManager.put("SAPTreeCellRendererUI", BasicLabelUI.class.getName());
    GuiShell shell = mMgr.createShell("GuiShell", 4, 0, 0);
    new GuiContainerShell(mMgr, 1, 0, 0) {
      @Override
      public void guiEventOccurred(GuiEventI event) {
        mEvents.add(((GuiExternalEvent) event).getEventParams()[0]);
      }
    }.add((BasicComponentI) shell);
    return shell;
  }

  @Test
  void nodesOfTheBackEndAndTheUsersActionsReachEachOther() throws Exception {
    GuiShell shell = shell();
    SapTree tree = (SapTree) shell.createObject(SapTree.class.getName());
    SwingUtilities.invokeAndWait(() -> {
      tree.addNode("", "N1", true, "", "Root node", null);
      tree.addNode("N1", "N2", false, "", "Child node", null);
      tree.addNode("N1", "N3", true, "", "Folder loaded on demand", null);
    });
    for (int event : new int[] {1, 2, 4, 7}) {
      shell.registerGlobalCtlEvent(event);
    }
    shell.unlockShell();

    SapTreeWrapper w = (SapTreeWrapper) GuiScriptWrapper.createWrapper(shell, null);
    SwingUtilities.invokeAndWait(() -> {
      w.expandNode("N1");
      w.selectNode("N2");
      w.doubleClickNode("N2");
    });
    assertEquals("Child node", w.getNodeTextByKey("N2"));
    assertEquals("N1", w.getParent("N2"));
    assertEquals(List.of("%_GC 4 2", "%_GC 4 4", "%_GC 4 7"), mEvents);
    assertEquals("N2", shell.getEventParam(0));

    // a folder without children asks the back-end for them, which sends them in its answer
    SwingUtilities.invokeAndWait(() -> w.expandNode("N3"));
    assertEquals("%_GC 4 1", mEvents.get(3));
    assertEquals("N3", shell.getEventParam(0));
    SwingUtilities.invokeAndWait(() -> tree.addNode("N3", "N4", false, "", "Loaded child", null));
    assertEquals(1, w.getNodeChildrenCountByKey("N3"));

    // with multiple selection the selections add up
    SwingUtilities.invokeAndWait(() -> {
      tree.setSelectionMode(SapTree.SELECTION_MULTIPLE_NODES);
      w.selectNode("N2");
      w.selectNode("N4");
    });
    GuiCollectionWrapper nodes = (GuiCollectionWrapper) w.getSelectedNodes();
    assertEquals(List.of("N2", "N4"), List.of(nodes.elementAt(0), nodes.elementAt(1)));
  }

  // A node dragged onto another: the tree's transfer handler exports the selected node's key, and
  // its drop on a node (the platform's drop event stands in for the mouse) goes to the back-end as
  // the control event dropKeys (6) with the dragged key, the key of the node dropped on and the
  // effect (move).
  @Test
  void aNodeDroppedOnAnotherReachesTheBackEndWithBothKeys() throws Exception {
    GuiShell shell = shell();
    SapTree tree = (SapTree) shell.createObject(SapTree.class.getName());
    shell.registerGlobalCtlEvent(6);
    shell.unlockShell();
    SapTreeWrapper w = (SapTreeWrapper) GuiScriptWrapper.createWrapper(shell, null);
    SwingUtilities.invokeAndWait(() -> {
      tree.addNode("", "N1", true, "", "Root node", null);
      tree.addNode("N1", "N2", false, "", "Child node", null);
      tree.addNode("N1", "N3", true, "", "Folder", null);
      w.expandNode("N1");
      w.selectNode("N2");
      JTree jtree = (JTree) find(tree, JTree.class);
      Clipboard clipboard = new Clipboard("drag");
      jtree.getTransferHandler().exportToClipboard(jtree, clipboard, TransferHandler.MOVE);
      Rectangle r = jtree.getRowBounds(2);
      DropTarget target = jtree.getDropTarget();
      Point p = new Point(r.x + 5, r.y + r.height / 2);
      target.dragEnter(new DropTargetDragEvent(target.getDropTargetContext(), p, DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY_OR_MOVE));
      target.drop(new DropTargetDropEvent(target.getDropTargetContext(), p, DnDConstants.ACTION_MOVE, DnDConstants.ACTION_COPY_OR_MOVE) {
        @Override
        public Transferable getTransferable() {
          return clipboard.getContents(null);
        }

        @Override
        public boolean isDataFlavorSupported(DataFlavor df) {
          return getTransferable().isDataFlavorSupported(df);
        }
      });
    });
    assertEquals(List.of("%_GC 4 6"), mEvents);
    assertEquals(List.of("N2", "N3", 2L), List.of(shell.getEventParam(0), shell.getEventParam(1), shell.getEventParam(2)));
  }

  // A column tree: the back-end creates the tree, sets its type and adds columns, a node and its
  // items; the user's clicks on the check box and on the button of the row go to the back-end as
  // check box (11) and button click (10) with the node key and the item name.
  @Test
  void clicksOnItemsOfAColumnTreeReachTheBackEnd() throws Exception {
    GuiShell shell = shell();
    SapTree tree = (SapTree) shell.createObject(SapTree.class.getName());
    shell.registerGlobalCtlEvent(10);
    shell.registerGlobalCtlEvent(11);
    shell.unlockShell();
    SwingUtilities.invokeAndWait(() -> {
      tree.setTreeType(1);
      tree.addColumn("NAME", "Name", 100);
      tree.addColumn("DONE", "Done", 40);
      tree.addColumn("RUN", "Run", 60);
      tree.addNode("", "N1", false, "", "", null);
      tree.addItem("N1", "NAME", 2, "", "Task", false);
      tree.addItem("N1", "DONE", 3, "", "", false);
      tree.addItem("N1", "RUN", 4, "", "Start", false);
      JTree jtree = (JTree) find(tree, JTree.class);
      click(jtree, 0, 105, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1);
      click(jtree, 0, 145, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1);
    });
    assertEquals(List.of("%_GC 4 11", "%_GC 4 10"), mEvents);
    assertEquals(List.of("N1", "RUN"), List.of(shell.getEventParam(0), shell.getEventParam(1)));
    assertEquals(1, ((SapTreeWrapper) GuiScriptWrapper.createWrapper(shell, null)).getCheckBoxState("N1", "DONE"));
  }

  // A list tree: the node's own part, then its items one after the other; a click on an item
  // selects it (selection 4 with the item's name), a click on a link follows it (12), and the
  // right mouse button asks for the item's context menu (8).
  @Test
  void clicksOnItemsOfAListTreeReachTheBackEnd() throws Exception {
    GuiShell shell = shell();
    SapTree tree = (SapTree) shell.createObject(SapTree.class.getName());
    for (int event : new int[] {4, 8, 12}) {
      shell.registerGlobalCtlEvent(event);
    }
    shell.unlockShell();
    SwingUtilities.invokeAndWait(() -> {
      tree.setTreeType(2);
      tree.setSelectionMode(SapTree.SELECTION_SINGLE_ITEM);
      tree.addNode("", "N1", false, "", "", null);
      tree.addItem("N1", "1", 2, "", "Node", false);
      tree.addItem("N1", "2", 2, "", "Text", false);
      tree.addItem("N1", "3", 5, "", "Link", false);
      JTree jtree = (JTree) find(tree, JTree.class);
      Rectangle r = jtree.getRowBounds(0);
      int text = r.x + r.width / 2;
      int link = r.x + r.width - 3;
      click(jtree, 0, text, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1);
      click(jtree, 0, link, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1);
      click(jtree, 0, link, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3);
    });
    assertEquals(List.of("%_GC 4 4", "%_GC 4 12", "%_GC 4 8"), mEvents);
    assertEquals(List.of("N1", "3"), List.of(shell.getEventParam(0), shell.getEventParam(1)));
  }

  // An item of a list tree that is selected already: another click on its check box does not
  // select it again, so only the change of the check box (11) goes to the back-end. (The tree UI
  // of the classic designs leaves clicks on items to the tree.)
  @Test
  void aSecondClickOnASelectedCheckBoxItemSendsOnlyTheCheckBox() throws Exception {
    GuiShell shell = shell();
    UIManager.put("SAPTreeUI", FrogSAPTreeUI.class.getName());
    SapTree tree = (SapTree) shell.createObject(SapTree.class.getName());
    shell.registerGlobalCtlEvent(4);
    shell.registerGlobalCtlEvent(11);
    shell.unlockShell();
    SwingUtilities.invokeAndWait(() -> {
      tree.setTreeType(2);
      tree.setSelectionMode(SapTree.SELECTION_SINGLE_ITEM);
      tree.addNode("", "N1", false, "", "", null);
      tree.addItem("N1", "1", 2, "", "Task", false);
      tree.addItem("N1", "2", 3, "", "", false);
      JTree jtree = (JTree) find(tree, JTree.class);
      Rectangle r = jtree.getRowBounds(0);
      for (int i = 0; i < 2; i++) {
        click(jtree, 0, r.x + r.width - 3, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1);
        click(jtree, 0, r.x + r.width - 3, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1);
      }
    });
    assertEquals(List.of("%_GC 4 4", "%_GC 4 11", "%_GC 4 11"), mEvents);
    assertEquals(0, ((SapTreeWrapper) GuiScriptWrapper.createWrapper(shell, null)).getCheckBoxState("N1", "2"));
  }

  // In the program's look and feel the tree shows expand handles; a click on the handle of a
  // folder expands it and the back-end gets the expand event (2).
  @Test
  void aFolderExpandsByItsHandle() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      try (ControlSession session = new ControlSession()) {
        GuiShell shell = session.createShell(7, SapTree.class.getName(), 300, 200, 2);
        SapTree tree = (SapTree) shell.getObject();
        tree.addNode("", "N1", true, "", "Root node", null);
        tree.addNode("N1", "N2", false, "", "Child node", null);
        JTree jtree = (JTree) find(tree, JTree.class);
        tree.validate();
        BasicTreeUI ui = (BasicTreeUI) jtree.getUI();
        assertEquals(List.of(true, true), List.of(ui.getCollapsedIcon() != null, ui.getExpandedIcon() != null));
        Rectangle r = jtree.getRowBounds(0);
        int x = r.x - ui.getRightChildIndent() + 1;
        jtree.dispatchEvent(new MouseEvent(jtree, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
        assertEquals(List.of(true, "%_GC 7 2"), List.of(jtree.isExpanded(0), session.sent.get(0)));
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
  }

  /** A mouse event of the button at x in the middle of the row. */
  static void click(JTree jtree, int row, int x, int id, int button) {
    Rectangle r = jtree.getRowBounds(row);
    int mask = (button == MouseEvent.BUTTON1) ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
    jtree.dispatchEvent(new MouseEvent(jtree, id, 0, id == MouseEvent.MOUSE_CLICKED ? 0 : mask, x, r.y + r.height / 2, 1, false, button));
  }

  static Component find(Container c, Class<?> type) {
    for (Component child : c.getComponents()) {
      Component found = type.isInstance(child) ? child : child instanceof Container ? find((Container) child, type) : null;
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
