package com.sap.platin.wdp.awt.table;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * The column header of the internal table.
 */
public class WdpTableHeader extends JTableHeader {
  public WdpTableHeader(TableColumnModel cm) {
    super(cm);
  }

  /**
   * @return the header value of the view column <code>col</code>
   */
  public Object getHeaderValue(int col) {
    return getColumnModel().getColumn(col).getHeaderValue();
  }
}
