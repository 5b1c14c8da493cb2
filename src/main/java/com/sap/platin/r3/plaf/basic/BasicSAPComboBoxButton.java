package com.sap.platin.r3.plaf.basic;

import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.metal.MetalComboBoxButton;

/**
 * Arrow button of the session combo boxes: it paints the arrow icon and, unless only the icon is
 * wanted, the current value of the combo box through the renderer pane.
 */
public class BasicSAPComboBoxButton extends MetalComboBoxButton {

  private static final long serialVersionUID = 1L;

  public BasicSAPComboBoxButton(JComboBox comboBox, Icon icon, boolean onlyIcon, CellRendererPane pane, JList list) {
    super(comboBox, icon, onlyIcon, pane, list);
  }
}
