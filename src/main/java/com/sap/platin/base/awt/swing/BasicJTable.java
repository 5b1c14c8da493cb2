package com.sap.platin.base.awt.swing;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Table of the program; a sortable table sorts its rows by a click on a column header.
 */
public class BasicJTable extends JTable {

  private static final long serialVersionUID = 1L;

  public BasicJTable() {
    super();
  }

  public BasicJTable(TableModel model, boolean sortable) {
    super(model);
    setAutoCreateRowSorter(sortable);
  }

  public BasicJTable(TableModel model, TableColumnModel columnModel, boolean sortable) {
    super(model, columnModel);
    setAutoCreateRowSorter(sortable);
  }
}
