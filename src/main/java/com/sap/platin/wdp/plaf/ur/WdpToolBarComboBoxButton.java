package com.sap.platin.wdp.plaf.ur;

import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * The arrow button of a drop down list box in a tool bar.
 */
public class WdpToolBarComboBoxButton extends WdpComboBoxButton {
  public WdpToolBarComboBoxButton(JComboBox cb, Icon i, boolean onlyIcon, CellRendererPane pane, JList list) {
    super(cb, i, onlyIcon, pane, list);
  }
}
