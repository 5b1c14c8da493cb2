package com.sap.platin.wdp.awt.table;

import com.sap.platin.wdp.control.Standard.TableColumnGroup;

import java.util.List;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * One row of column group headers: above each column the group of this depth that holds it.
 */
public class WdpColumnGroupHeader extends JTableHeader {
  private WdpInternalTable       mTable;
  private List<TableColumnGroup> mGroups;

  public WdpColumnGroupHeader(WdpInternalTable table, List<TableColumnGroup> groups, TableColumnModel cm) {
    super(cm);
    mTable = table;
    mGroups = groups;
    setTable(table);
    setReorderingAllowed(false);
    setDefaultRenderer(new WdpGroupHeaderRenderer(this, false));
  }

  /**
   * @return the table this header belongs to
   */
  public WdpInternalTable getTableControl() {
    return mTable;
  }

  /**
   * @return the group of this row that holds the view column <code>col</code>, or null
   */
  public TableColumnGroup getColumnGroup(int col) {
    if (col < 0 || col >= getColumnModel().getColumnCount()) {
      return null;
    }
    TableColumn c = getColumnModel().getColumn(col);
    Object p = (c instanceof WdpTableColumn && ((WdpTableColumn)c).getColumnData() != null)
      ? ((WdpTableColumn)c).getColumnData().getParent() : null;
    while (p instanceof TableColumnGroup) {
      if (mGroups.contains(p)) {
        return (TableColumnGroup)p;
      }
      p = ((TableColumnGroup)p).getParent();
    }
    return null;
  }

  /**
   * @return the header text of the group above the view column <code>col</code>, or null
   */
  public String getHeaderValue(int col) {
    TableColumnGroup g = getColumnGroup(col);
    return (g != null) ? g.getColumnHeader() : null;
  }
}
