/*
 * Declares the contract for updating font-icon data of a component, optionally for an icon size,
 * and reporting size validation.
 */
package com.sap.plaf.common;

import java.awt.Dimension;

import javax.swing.JComponent;

public interface FontIconI {

  public void updateFontIconData(JComponent component);
  public void updateFontIconData(JComponent component, Dimension iconSize);
  public boolean isSizeValidated();
}
