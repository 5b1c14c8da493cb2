package com.sap.guiservices.dataprovider;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Named data of a data provider, to be read in one of the formats that getSupportedFormats
 * flags: [0] stream, [1] row set, [2] row set on demand, [3] internal table, [4] automation object.
 */
public interface DPDataI {

  public boolean[] getSupportedFormats();

  public InputStream getDataAsInputStream() throws GuiDataProviderException;

  public OutputStream getDataAsOutputStream() throws GuiDataProviderException;

  public GuiRowSet getDataAsRowSet() throws GuiDataProviderException;

  public GuiRowSetOnDemand getDataAsRowSetOnDemand() throws GuiDataProviderException;

  public DPTableI getDataAsInternalTable() throws GuiDataProviderException;

  /** The handle of the data provider that holds the data, -1 for none. */
  public int getHandle();
}
