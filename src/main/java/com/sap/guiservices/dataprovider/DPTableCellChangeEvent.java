/*
 * Carries one cell change of a data provider table: the 1-based row and column plus the value
 * before and after. All four are fixed at construction and only read back through the getters.
 */
package com.sap.guiservices.dataprovider;

import java.util.EventObject;

/** A cell of a data provider table changed; row and column are 1-based. */
public class DPTableCellChangeEvent extends EventObject {

  private int    mRowIndex;
  private int    mColumnIndex;
  /**
   * Both values are stored exactly as passed in.
   */
  private Object mOldValue;
  private Object mNewValue;

  public DPTableCellChangeEvent(Object source, int rowIndex, int columnIndex, Object oldValue, Object newValue) {
    super(source);
    mRowIndex = rowIndex;
    mColumnIndex = columnIndex;
    mOldValue = oldValue;
    mNewValue = newValue;
  }

  public int getRowIndex() {
    return mRowIndex;
  }

  public int getColumnIndex() {
    return mColumnIndex;
  }

  public Object getOldValue() {
    return mOldValue;
  }

  public Object getNewValue() {
    return mNewValue;
  }
}
