/*
 * Adds nothing to JTree; the no-argument constructor keeps JTree's sample data.
 */
package com.sap.platin.base.awt.swing;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;

/**
 * Tree of the program.
 */
public class BasicJTree extends JTree {

  private static final long serialVersionUID = 1L;

  public BasicJTree() {
    super();
  }

  public BasicJTree(TreeNode root) {
    super(root);
  }
}
