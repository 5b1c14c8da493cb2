package com.sap.guiservices.dataprovider;

import java.util.EventObject;

/** The table's data was published as an output stream; the table is read-only from then on. */
public class DPTableStreamWriteEvent extends EventObject {

  public DPTableStreamWriteEvent(Object source) {
    super(source);
  }
}
