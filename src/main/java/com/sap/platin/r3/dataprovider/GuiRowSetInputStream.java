package com.sap.platin.r3.dataprovider;

import java.io.ByteArrayInputStream;

/**
 * Reads the rows of a row set as one stream of bytes (the last row cut to the total size of its attributes).
 * The stream supports mark and reset.
 */
public class GuiRowSetInputStream extends ByteArrayInputStream {

    public GuiRowSetInputStream(GuiApiRowSet rowSet) {
        super(rowSet.getStreamBytes());
    }
}
