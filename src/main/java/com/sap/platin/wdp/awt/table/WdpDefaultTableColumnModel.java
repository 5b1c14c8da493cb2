package com.sap.platin.wdp.awt.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * The column model of the table. Hidden columns are taken out of the model and come back at
 * the position of their model index.
 */
public class WdpDefaultTableColumnModel extends DefaultTableColumnModel {
  private List<TableColumn> mHiddenColumns = new ArrayList<TableColumn>();

  public boolean isColumnVisible(TableColumn column) {
    return !mHiddenColumns.contains(column);
  }

  public void setColumnVisible(TableColumn column, boolean visible) {
    if (visible == isColumnVisible(column)) {
      return;
    }
    if (visible) {
      mHiddenColumns.remove(column);
      addColumn(column);
      int to = 0;
      while (to < getColumnCount() - 1 && getColumn(to).getModelIndex() < column.getModelIndex()) {
        to++;
      }
      moveColumn(getColumnCount() - 1, to);
    }
    else {
      mHiddenColumns.add(column);
      if (tableColumns.contains(column)) {
        removeColumn(column);
      }
    }
  }

  public void addColumn(TableColumn column) {
    if (isColumnVisible(column)) {
      super.addColumn(column);
    }
  }
}
