/*
 * Adds nothing to JList; the no-argument constructor gives an empty list model.
 */
package com.sap.platin.base.awt.swing;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * List of the program.
 */
public class BasicJList<E> extends JList<E> {

  private static final long serialVersionUID = 1L;

  public BasicJList() {
    super();
  }

  public BasicJList(ListModel<E> model) {
    super(model);
  }
}
