package com.sap.platin.base.awt.swing;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Combo box of the program.
 */
public class BasicJComboBox<E> extends JComboBox<E> {

  private static final long serialVersionUID = 1L;

  public BasicJComboBox() {
    super();
  }

  public BasicJComboBox(E[] items) {
    super(items);
  }

  public BasicJComboBox(ComboBoxModel<E> model) {
    super(model);
  }
}
