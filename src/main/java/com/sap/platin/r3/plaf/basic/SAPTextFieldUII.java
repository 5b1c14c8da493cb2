package com.sap.platin.r3.plaf.basic;

import javax.swing.JComponent;

/**
 * UI delegate of the session text fields: sets up the style of a field for its context.
 */
public interface SAPTextFieldUII {

  /**
   * @param context the component context (1 list, 2 table, others normal screen)
   * @param c the text field
   */
  public void setupComponent(int context, JComponent c);
}
