package com.sap.platin.wdp.awt.table;

import com.sap.platin.wdp.awt.WdpAbstractHTMLJButton;

/**
 * The button a header cell of the table is drawn with.
 */
public class WdpTableHeaderButton extends WdpAbstractHTMLJButton {
  public WdpTableHeaderButton() {
    super();
  }
}
