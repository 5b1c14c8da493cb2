package com.sap.guiservices.dataprovider;

/**
 * Told when data that SetDataFromUrlAsync asked for has arrived, or that it could not be had.
 */
public interface GuiDataSubscribeI {

  public void subscribeDataAvailable(String url);

  public void subscribeError(String url);
}
