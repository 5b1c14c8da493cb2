package com.sap.platin.base.awt.swing;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Combo box of the program.
 */
public class BasicJComboBox<E> extends JComboBox<E> {

  private static final long serialVersionUID = 1L;

  /** true while an index is selected without an action event */
  private boolean mNoAction = false;

  public BasicJComboBox() {
    super();
  }

  public BasicJComboBox(E[] items) {
    super(items);
  }

  public BasicJComboBox(ComboBoxModel<E> model) {
    super(model);
  }

  /**
   * Selects the item at the index; with fireAction false no action event is fired.
   */
  public void setSelectedIndex(int index, boolean fireAction) {
    mNoAction = !fireAction;
    try {
      setSelectedIndex(index);
    } finally {
      mNoAction = false;
    }
  }

  protected void fireActionEvent() {
    if (!mNoAction) {
      super.fireActionEvent();
    }
  }
}
