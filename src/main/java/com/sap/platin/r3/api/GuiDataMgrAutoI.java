/*
 * Declares the calls the automation protocol can make on the data manager. Each method takes a url
 * string first and returns nothing, so any result has to come back by some other route. The set
 * methods carry a table's attributes and named properties, its metadata and column layout, and raw
 * table bytes.
 */
package com.sap.platin.r3.api;

/**
 * Automation view of a GuiDataMgr: the properties and methods that the automation protocol reaches on it.
 */
public interface GuiDataMgrAutoI extends GuiComponentAutoI {
    public void putClientTable(String url);
    public void getClientTable(String url);
    public void createGuiApiRowSet(String url);
    public void setAttributes(String url, String mimeType, String subType, String date, String time, String codePage,
                              String lifeTime, int totalSize, boolean isStructured, boolean isCacheable,
                              String description, String medium, String platform, int numProperties);
    public void setAttributeProperty(String url, int index, String name, String value);
    public void setMetaData(String url, int numCols, int numRows, String tableName);
    /**
     * Column descriptions are addressed by index, alongside setMetaData, which gives the column
     * and row counts for the same url.
     */
    public void setMetaDataColumn(String url, int index, int fieldType, String fieldName, int fieldOffset,
                                  int fieldLength, int fieldDecimals, String columnLabel, int columnFlag);
    public void setInternalTable(String url, int index, byte[] blob);
}
