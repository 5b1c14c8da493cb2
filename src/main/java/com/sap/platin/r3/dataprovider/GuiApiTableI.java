package com.sap.platin.r3.dataprovider;

import java.io.IOException;

/**
 * A table of the data provider: rows of bytes laid out by its meta data, addressed by row and
 * column number. Each change is told to the registered listeners.
 */
public interface GuiApiTableI {

    public RS_METADATA getMetaData();

    public String getMimeType();

    public void newRow(int after) throws IOException;

    public void deleteRow(int at) throws IOException;

    public void copyRowContents(int from, int to) throws IOException;

    public void updateRow(int rowNo) throws IOException;

    public byte[] getBytes(int rowNo) throws IOException;

    public void setFetchSize(int rowCount);

    public int getFetchSize();

    public Object getCellValue(int rowNo, int columnNo);

    public void setCellValue(int rowNo, int columnNo, Object value) throws IOException;

    public void addGuiApiTableChangeListener(GuiApiTableChangeListener l);

    public void removeGuiApiTableChangeListener(GuiApiTableChangeListener l);
}
