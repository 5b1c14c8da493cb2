package com.sap.guiservices.dataprovider;

import com.sap.platin.r3.dataprovider.GuiApiRowSetAttr;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Interface for a simple data handling facility. Every implementation of this interface
 * provides access to <b>named data</b> that can be fetched as a stream, as a table or
 * as an automation object, set from a URL or processed as an <code>OutputStream</code>.
 * 
 */
public interface GuiDataProviderI {
  /** @PerforceIdentifier */
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/dataprovider/GuiDataProviderI.java#2 $";

  public String SaveDataToUrl(String propertyName, String childTagname, String proposedName) throws Exception;

  /**
   * Sets the data of the given property from the given url.
   * 
   * @param propertyName
   * @param childTagname
   * @param url
   *          url to read from
   * @throws IOException
   *           if any io error occurs
   */
  public void SetDataFromUrl(String propertyName, String childTagname, String url) throws IOException, GuiDataProviderException;
  
  
  /**
   * 
   * @param propertyName
   * @param childTagname
   * @param url
   * @param handle
   */ 
  public boolean SetDataFromUrlAsync(String propertyName, String childTagname, String url, GuiDataSubscribeI handle) throws IOException, GuiDataProviderException;

  /**
   * @param propertyName
   * @param childTagname
   * @param mode
   */
  public boolean PublishUrl(String propertyName, String childTagname, Long mode) throws GuiDataProviderException;


  /**
   * @param propertyName
   * @param childTagname
   */
  public DPDataI getData(String propertyName, String childTagname) throws GuiDataProviderException;


  /**
   * @param propertyName
   * @param childTagname
   */
  public InputStream GetDataAsStream(String propertyName, String childTagname) throws GuiDataProviderException;


  /**
   * @param propertyName
   * @param childTagname
   */
  public OutputStream getDataAsOutputStream(String propertyName, String childTagname) throws GuiDataProviderException;

  /**
   * @param propertyName
   * @param childTagname
   * @return the data as table
   */
  public GuiRowSet GetDataAsR3Table(String propertyName, String childTagname) throws GuiDataProviderException;


  /**
   * @param propertyName
   * @param childTagname
   * @return the row set attribute of the given property
   */
  public GuiApiRowSetAttr getRowSetAttribute(String propertyName, String childTagname) throws GuiDataProviderException;


  /**
   * @param propertyName
   * @param childTagname
   */
  public Object GetDataAsAutomationObject(String propertyName, String childTagname) throws GuiDataProviderException;
  
  
  /** Creates a new default format for the given property
   */
  public void createDefaultFormat(String propertyName, String childTagname) throws GuiDataProviderException;

  /**
   * Asks the application that provides the data of the given property to produce them for the
   * consumer.
   */
  public void RequestData(String type, String subType, Object consumer) throws IOException, GuiDataProviderException;

  /**
   * @param propertyName
   * @param childTagname
   * @param data
   * @throws IOException
   * @throws GuiDataProviderException
   */
  public void setData(String propertyName, String childTagname, DPDataI data) throws IOException, GuiDataProviderException;


    /**
     * @param propertyName
     * @param childTagname
     * @param automationObject
     */
    public void SetDataAsAutomationObject(String propertyName, String childTagname, Object automationObject) throws GuiDataProviderException;

}
