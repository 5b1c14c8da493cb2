package com.sap.guiservices.dataprovider;

import java.util.EventObject;

/** A row of a data provider table was changed; the index is 1-based. */
public class DPTableRowChangeEvent extends EventObject {

  private int mRowIndex;

  public DPTableRowChangeEvent(Object source, int rowIndex) {
    super(source);
    mRowIndex = rowIndex;
  }

  public int getRowIndex() {
    return mRowIndex;
  }
}
