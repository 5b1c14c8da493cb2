package com.sap.platin.r3.dataprovider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Writes a stream of bytes into a row set: on flush and close the row set's rows are replaced by
 * the bytes written so far, in rows of its row length, and its listeners are told.
 */
public class GuiRowSetOutputStream extends ByteArrayOutputStream {

    private GuiApiRowSet mRowSet;

    public GuiRowSetOutputStream(GuiApiRowSet rowSet) {
        mRowSet = rowSet;
    }

    public GuiRowSetOutputStream(GuiDataProviderData data) {
        this(data.getGuiApiRowSet());
    }

    public void flush() throws IOException {
        mRowSet.setStreamBytes(toByteArray());
    }

    public void close() throws IOException {
        flush();
    }
}
