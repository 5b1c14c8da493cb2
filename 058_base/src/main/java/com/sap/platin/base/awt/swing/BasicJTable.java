package com.sap.platin.base.awt.swing;

public class BasicJTable extends javax.swing.JTable {
}
