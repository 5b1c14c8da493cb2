/*
 * Presents the consecutive master columns first through last as its own columns 0 to last-first.
 * Each column index is mapped by adding first, and rows pass straight through. The model registers
 * itself on the master when it is constructed, and re-fires master changes with itself as the
 * source.
 */
package com.sap.platin.wdp.awt.table;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * The range model of the table: the columns first..last of the master model.
 */
public class WdpTableModel extends AbstractTableModel implements RangeTableModel, TableModelListener {
  private TableModel mMasterModel;
  private int        mFirstIndex;
  private int        mLastIndex;

  /**
   * An empty model.
   */
  public WdpTableModel() {
    // The range 0..-1 gives max(0, -1 - 0 + 1) = 0 columns over an empty DefaultTableModel.
    this(new DefaultTableModel(), 0, -1);
  }

  public WdpTableModel(TableModel master, int first, int last) {
    mMasterModel = master;
    mFirstIndex = first;
    mLastIndex = last;
    // The listener is added here and never removed in this class, so the master keeps a reference
    // to this model.
    mMasterModel.addTableModelListener(this);
  }

  public TableModel getMasterModel() {
    return mMasterModel;
  }

  public int getFirstIndex() {
    return mFirstIndex;
  }

  public int getLastIndex() {
    return mLastIndex;
  }

  /**
   * Example: with first = 3, view column 0 maps to master column 3, and
   * convertToRelativeColumnIndex(5) gives 2. Neither direction checks bounds.
   */
  public int convertToAbsoluteColumnIndex(int col) {
    return col + mFirstIndex;
  }

  public int convertToRelativeColumnIndex(int col) {
    return col - mFirstIndex;
  }

  public int getRowCount() {
    return mMasterModel.getRowCount();
  }

  public int getColumnCount() {
    // Example: first = 2 and last = 4 give 3 columns; last < first gives 0 rather than a negative
    // count.
    return Math.max(0, mLastIndex - mFirstIndex + 1);
  }

  public String getColumnName(int col) {
    return mMasterModel.getColumnName(convertToAbsoluteColumnIndex(col));
  }

  public Class<?> getColumnClass(int col) {
    return mMasterModel.getColumnClass(convertToAbsoluteColumnIndex(col));
  }

  public boolean isCellEditable(int row, int col) {
    return mMasterModel.isCellEditable(row, convertToAbsoluteColumnIndex(col));
  }

  public Object getValueAt(int row, int col) {
    return mMasterModel.getValueAt(row, convertToAbsoluteColumnIndex(col));
  }

  public void setValueAt(Object value, int row, int col) {
    mMasterModel.setValueAt(value, row, convertToAbsoluteColumnIndex(col));
  }

  // Changes of the master model are passed on: row changes as they are, all others as a full change.
  public void tableChanged(TableModelEvent e) {
    // A row event for all columns (not the header row) keeps its row range and type.
    // Column-specific and header-row events are not translated to relative indexes; they become a
    // full structure change.
    if (e.getColumn() == TableModelEvent.ALL_COLUMNS && e.getFirstRow() != TableModelEvent.HEADER_ROW) {
      fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), TableModelEvent.ALL_COLUMNS, e.getType()));
    }
    else {
      fireTableStructureChanged();
    }
  }
}
