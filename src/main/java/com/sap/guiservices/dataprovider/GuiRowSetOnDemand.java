package com.sap.guiservices.dataprovider;

public interface GuiRowSetOnDemand extends GuiRowSet
{
  
  /** @PerforceIdentifier */
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/dataprovider/GuiRowSetOnDemand.java#1 $";

	
  /**
   * Tests, if given range of rows is immediately available or not
   * 
   * @param startRow
   * @param rowCount
   * @throws GuiDataProviderException
   */
  public boolean isAvailable(int startRow, int rowCount) throws GuiDataProviderException;

  
  /**
   * Request that range of rows becomes available.
   * 
   * @param startRow
   * @param rowCount
   * @throws GuiDataProviderException
   */
  
  public boolean requestData(int startRow, int rowCount) throws GuiDataProviderException;
  
  
  /**
   * Moves a range of rows to a target range
   */
  
  public void move(int fromStartRow, int fromRowCount, int toStartRow, int targetStartRow, int targetRowCount) throws GuiDataProviderException;

  /**
   * for debugging/tracing
   */
  
  public void dumpFragmentList();  
}
