package com.sap.components.controls.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public class TableTreeNode extends DefaultMutableTreeNode {
}
