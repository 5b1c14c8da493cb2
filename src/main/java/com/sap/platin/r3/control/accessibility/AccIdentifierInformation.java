package com.sap.platin.r3.control.accessibility;

/**
 * Identifier settings of a component for accessibility.
 */
public class AccIdentifierInformation {

  private boolean mFocusTraversableEnabledLabeledComponents;

  public AccIdentifierInformation(boolean focusTraversableEnabledLabeledComponents) {
    mFocusTraversableEnabledLabeledComponents = focusTraversableEnabledLabeledComponents;
  }

  /**
   * True if read-only or disabled labeled components leave the focus traversal.
   */
  public boolean getFocusTraversableEnabledLabeledComponents() {
    return mFocusTraversableEnabledLabeledComponents;
  }
}
