package com.sap.platin.wdp.awt.table;

import com.sap.platin.wdp.awt.WdpTableControl;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;

/**
 * The row selection of the table: a single row, the lead selection of the table's data source.
 */
public class WdpTableRowSelectionModel extends DefaultListSelectionModel {
  private WdpTableControl mTableControl;

  public WdpTableRowSelectionModel(WdpTableControl tc) {
    mTableControl = tc;
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }

  /**
   * Selects the row and fires the lead selection action of the table.
   */
  public void setWdpLeadSelectionIndex(int idx) {
    setWdpLeadSelectionIndex(idx, true);
  }

  /**
   * Selects the row; the lead selection action is fired only if <code>fire</code> is set.
   */
  public void setWdpLeadSelectionIndex(int idx, boolean fire) {
    int oldIdx = mTableControl.getTableAdapter() != null ? mTableControl.getTableAdapter().getLeadSelection() : -1;
    if (idx < 0) {
      clearSelection();
    }
    else {
      setSelectionInterval(idx, idx);
    }
    if (fire) {
      mTableControl.fireLeadSelectionAction(idx, oldIdx);
    }
  }
}
