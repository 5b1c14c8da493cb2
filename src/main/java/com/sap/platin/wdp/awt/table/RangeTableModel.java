package com.sap.platin.wdp.awt.table;

import javax.swing.table.TableModel;

/**
 * A table model that shows the column range first..last of a master model.
 */
public interface RangeTableModel extends TableModel {
  /** @return the model whose columns this model shows */
  public TableModel getMasterModel();

  /** @return the first master column shown */
  public int getFirstIndex();

  /** @return the last master column shown */
  public int getLastIndex();

  /** @return the master column index of the column <code>col</code> of this model */
  public int convertToAbsoluteColumnIndex(int col);

  /** @return the column index in this model of the master column <code>col</code> */
  public int convertToRelativeColumnIndex(int col);
}
