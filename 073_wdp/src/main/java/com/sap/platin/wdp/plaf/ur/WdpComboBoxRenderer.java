package com.sap.platin.wdp.plaf.ur;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * The cell renderer of the list of a drop down list box: the entries in the font of the box.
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
}
