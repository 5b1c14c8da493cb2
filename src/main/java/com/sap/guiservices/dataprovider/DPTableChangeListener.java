package com.sap.guiservices.dataprovider;

import java.util.EventListener;

/** Told about every change of a data provider table (see DPTableBase.fireTableChange). */
public interface DPTableChangeListener extends EventListener {

  public void cellChange(DPTableCellChangeEvent e);

  public void rowInsert(DPTableRowInsertEvent e);

  public void rowDelete(DPTableRowDeleteEvent e);

  public void rowChange(DPTableRowChangeEvent e);

  public void outputStreamWrite(DPTableStreamWriteEvent e);
}
