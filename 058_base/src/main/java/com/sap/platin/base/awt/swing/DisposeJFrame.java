package com.sap.platin.base.awt.swing;

public class DisposeJFrame extends javax.swing.JFrame {
}
