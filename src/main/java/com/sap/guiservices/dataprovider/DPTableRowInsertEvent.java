package com.sap.guiservices.dataprovider;

import java.util.EventObject;

/** A row of a data provider table was inserted; the index is 1-based. */
public class DPTableRowInsertEvent extends EventObject {

  private int mRowIndex;

  public DPTableRowInsertEvent(Object source, int rowIndex) {
    super(source);
    mRowIndex = rowIndex;
  }

  public int getRowIndex() {
    return mRowIndex;
  }
}
