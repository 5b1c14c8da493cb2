package com.sap.guiservices.dataprovider;

import java.util.EventObject;

/** A row of a data provider table was deleted; the index is 1-based. */
public class DPTableRowDeleteEvent extends EventObject {

  private int mRowIndex;

  public DPTableRowDeleteEvent(Object source, int rowIndex) {
    super(source);
    mRowIndex = rowIndex;
  }

  public int getRowIndex() {
    return mRowIndex;
  }
}
