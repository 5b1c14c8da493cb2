package com.sap.platin.base.awt.swing;

public class BasicJList<E> extends javax.swing.JList<E> {
}
