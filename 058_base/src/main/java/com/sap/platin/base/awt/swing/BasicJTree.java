package com.sap.platin.base.awt.swing;

public class BasicJTree extends javax.swing.JTree {
}
