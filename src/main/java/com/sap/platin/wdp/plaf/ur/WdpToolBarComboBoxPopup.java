package com.sap.platin.wdp.plaf.ur;

import javax.swing.JComboBox;

/**
 * The list of a drop down list box in a tool bar; WdpComboPopup places it below the box part,
 * after the label.
 */
public class WdpToolBarComboBoxPopup extends WdpComboPopup {
  public WdpToolBarComboBoxPopup(JComboBox combo) {
    super(combo);
  }
}
