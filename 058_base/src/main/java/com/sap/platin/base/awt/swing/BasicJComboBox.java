package com.sap.platin.base.awt.swing;

public class BasicJComboBox<E> extends javax.swing.JComboBox<E> {
}
