package com.sap.guiservices.dataprovider;

/** A column of a DPTableI. */
public interface DPColumnI {

  public DPTableI getTable();

  public DPColumnInfo getColumnInfo();
}
