package com.sap.platin.wdp.plaf.ur;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * The cell renderer of the list of a drop down list box: the entries in the font of the box, on
 * the background they are given (that of the selection among them).
 */
public class WdpComboBoxRenderer extends DefaultListCellRenderer {
  private JComboBox<?> mComboBox;

  public void setComboBox(JComboBox<?> comboBox) {
    mComboBox = comboBox;
  }

  public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    if (mComboBox != null) {
      c.setFont(mComboBox.getFont());
    }
    return c;
  }

  /**
   * Keeps the colour given: the label style of the design draws its own background in place of a
   * colour of the look and feel.
   */
  public void setBackground(Color bg) {
    super.setBackground(bg instanceof javax.swing.plaf.UIResource ? new Color(bg.getRGB()) : bg);
  }
}
