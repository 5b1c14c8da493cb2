package com.sap.platin.r3.plaf.basic;

import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Renderer of the list items and the value of a session combo box. It knows whether the combo box
 * needs an entry (required) or recommends one; its UI marks a required entry.
 */
public class BasicSAPComboBoxRenderer extends BasicComboBoxRenderer {

  private static final long serialVersionUID = 1L;

  private boolean mRequired;
  private boolean mRecommended;

  public void setRequired(boolean required) {
    mRequired = required;
  }

  public boolean isRequired() {
    return mRequired;
  }

  public void setRecommended(boolean recommended) {
    mRecommended = recommended;
  }

  public boolean isRecommended() {
    return mRecommended;
  }
}
