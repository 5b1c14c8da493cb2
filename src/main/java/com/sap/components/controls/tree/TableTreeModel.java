package com.sap.components.controls.tree;

import javax.swing.tree.DefaultTreeModel;

/**
 * Model of the tree. It asks the nodes whether they allow children, so a folder without loaded
 * children still shows as expandable.
 */
public class TableTreeModel extends DefaultTreeModel {

  public TableTreeModel(TableTreeNode root) {
    super(root, true);
  }
}
