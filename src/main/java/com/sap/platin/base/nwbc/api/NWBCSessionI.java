package com.sap.platin.base.nwbc.api;

/**
 * Interface for an NWBC session
 */
public interface NWBCSessionI {
  /**
   * Closes this session, the only operation this interface declares.
   */
  public void close();
}
