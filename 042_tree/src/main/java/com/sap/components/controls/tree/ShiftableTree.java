package com.sap.components.controls.tree;

import javax.swing.JTree;

public class ShiftableTree extends JTree {
}
