package com.sap.components.controls.tree;

import javax.swing.tree.DefaultTreeModel;

public class TableTreeModel extends DefaultTreeModel {
    public TableTreeModel(TableTreeNode root) { super(root); }
}
