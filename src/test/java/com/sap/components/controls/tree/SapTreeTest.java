package com.sap.components.controls.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.ActionEvent;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicLabelUI;
import javax.swing.plaf.basic.BasicTreeUI;

import org.junit.jupiter.api.Test;

class SapTreeTest {

  private static Object[] item(String name, int type, TreeItem content) {
    TreeGenericItem generic = new TreeGenericItem();
    generic.setName(name);
    generic.setType(type);
    return new Object[] {generic, content};
  }

  private static void press(SapTree tree, String command) {
    tree.getJTree().getActionMap().get(command).actionPerformed(new ActionEvent(tree.getJTree(), 0, command));
  }

  // A column tree as the back-end builds it: a folder's children are loaded when it is expanded,
  // and the keys space and F2 on a selected check box item reach the back-end as events.
  @Test
  void columnTreeLoadsChildrenOnDemandAndReportsItemActions() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      UIManager.put("lookAndFeel", "Metal");
      UIManager.put("SAPTreeUI", BasicTreeUI.class.getName());
      UIManager.put("SAPTreeCellRendererUI", BasicLabelUI.class.getName());
      SapTree tree = new SapTree(1);
      List<String> events = new ArrayList<String>();
      tree.addITreeEventListener((ITreeEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
          new Class<?>[] {ITreeEventListener.class}, (proxy, method, args) -> {
            TreeEvent e = (TreeEvent) args[0];
            events.add(method.getName() + " " + e.getKey() + " " + e.getItemName());
            if (method.getName().equals("expandNoChildren")) {
              tree.addNode(e.getKey(), e.getKey() + ".1", false, null, "Child",
                           new Object[] {item("H", 2, new TreeString("Child"))});
            }
            return null;
          }));
      tree.addColumn("H", "Hierarchy", 150);
      tree.addColumn("C1", "Done", 80);
      tree.addNode(null, "A", true, null, "Root",
                   new Object[] {item("H", 2, new TreeString("Root")), item("C1", 3, new TreeCheckBox(false))});

      tree.expandNode("A");
      assertEquals(2, tree.getJTree().getRowCount());
      assertEquals("A.1", tree.getNodeKeyByPath("1\\1"));

      tree.setSelectionMode(SapTree.SELECTION_SINGLE_ITEM);
      tree.selectItem("A", "C1");
      press(tree, "SAPTreeSPACE");
      assertEquals(1, tree.getCheckBoxState("A", "C1"));
      press(tree, "SAPTreeF2");
      assertEquals(List.of("expandNoChildren A null", "selChange A C1", "checkChanged A C1", "itemDblClick A C1"), events);
    });
  }
}
