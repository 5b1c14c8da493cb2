/*
 * Each row is a byte array whose columns decode and encode turn into Java values and back, using
 * the type, offset and length of each field in the meta data. Meta data must be set before rows
 * are loaded or cut from a stream, because the row length comes from it. Changes to the rows call
 * changed() and then, in most cases, fireChange, which tells the API listeners and the data
 * provider listeners. A change counts as the client's only after dataTransferCompleted;
 * createRowChangeEvents then turns it into one data manager change and clears the flag.
 */
package com.sap.platin.r3.dataprovider;

import com.sap.guiservices.dataprovider.DPColumnInfo;
import com.sap.guiservices.dataprovider.DPTableCellChangeEvent;
import com.sap.guiservices.dataprovider.DPTableChangeListener;
import com.sap.guiservices.dataprovider.DPTableRowChangeEvent;
import com.sap.guiservices.dataprovider.DPTableRowDeleteEvent;
import com.sap.guiservices.dataprovider.DPTableRowInsertEvent;
import com.sap.guiservices.dataprovider.DPTableStreamWriteEvent;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.platin.base.util.GuiLocaleInfo;
import com.sap.platin.r3.api.event.GuiDataMgrChange;
import com.sap.platin.trace.T;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Vector;

/**
 * The row set of the data provider: the rows of a table as the server sends them (rows of bytes
 * of one length, laid out by the meta data: type, offset and length of each column), with a
 * current row (1-based) through which columns are read and written. The server fills it through
 * the data manager (attributes, meta data, internal table blobs); controls read and change it
 * through GuiRowSet or GuiApiTableI. Numbers are stored big-endian, texts in the code page of the
 * attributes.
 */
public class GuiApiRowSet implements GuiRowSet, GuiApiTableI {

    /**
     * Identifies this row set in the data manager change built by createRowChangeEvents.
     */
    private String              mUrl;
    private RS_METADATA         mMetaData;
    private DP_ATTRIBUTES       mAttributes;
    private Vector<byte[]>      mRows = new Vector<byte[]>();
    /**
     * 1-based number of the current row; after setIndex it may be one past the last row, and then
     * the current-row accessors throw.
     */
    private int                 mIndex = 1;
    /**
     * Only stored and returned here; it is -1 until set.
     */
    private int                 mFetchSize = -1;
    private GuiDataMgr          mDataMgr;
    private boolean             mTransferCompleted;
    /**
     * Set by changed() once the transfer is complete; cleared when the transfer completes again or
     * a change event is created.
     */
    private boolean             mChangedByClient;
    /**
     * Rebuilt on every createRowChangeEvents call, so it holds at most one change.
     */
    private Vector<GuiDataMgrChange> mCurrentEventList = new Vector<GuiDataMgrChange>();
    /**
     * fireChange notifies the API listeners first, without catching their exceptions, and then the
     * data provider listeners, each with a typed event.
     */
    private Vector<GuiApiTableChangeListener> mApiListeners = new Vector<GuiApiTableChangeListener>();
    private Vector<DPTableChangeListener> mDPListeners = new Vector<DPTableChangeListener>();

    public GuiApiRowSet() {
        this("");
    }

    /**
     * Starts with placeholder meta data and empty attributes; until meta data with fields is set,
     * the row length is 0 and loaded data is kept as a single row.
     */
    public GuiApiRowSet(String url) {
        this(url, new RS_METADATA(0, 0, ""), new DP_ATTRIBUTES());
    }

    public GuiApiRowSet(String url, RS_METADATA metaData, DP_ATTRIBUTES attributes) {
        mUrl = url;
        mMetaData = metaData;
        mAttributes = attributes;
    }

    // ==================================================================
    // filled by the data manager

    public String getUrl() {
        return mUrl;
    }

    public void setDataMgr(GuiDataMgr dataMgr) {
        mDataMgr = dataMgr;
    }

    /** The server has sent all data; changes from now on are the client's. */
    public void dataTransferCompleted() {
        mTransferCompleted = true;
        // Clearing the flag keeps rows sent by the server earlier from being reported as client
        // changes.
        mChangedByClient = false;
    }

    public GuiApiRowSetAttr getAttributes() {
        // Wraps the current attributes in a new object on each call.
        return new GuiApiRowSetAttr(mAttributes);
    }

    public void setAttributes(DP_ATTRIBUTES attributes) {
        mAttributes = attributes;
    }

    public void setAttributes(GuiApiRowSetAttr attributes) {
        mAttributes = attributes.getApiAttributes();
    }

    public void setAttributeProperty(int index, String name, String value) {
        // Only an existing slot is replaced; with no property array or an index out of range, the
        // call does nothing.
        if (mAttributes.mProperties != null && index >= 0 && index < mAttributes.mProperties.length) {
            mAttributes.mProperties[index] = new DP_PROPERTY(name, value);
        }
    }

    public String getLifetime() {
        return mAttributes.mLifeTime;
    }

    public String getMimeType() {
        return mAttributes.mMimeType;
    }

    public String getSubType() {
        return mAttributes.mSubType;
    }

    public boolean isStructured() {
        return mAttributes.mIsStructured;
    }

    public RS_METADATA getMetaData() {
        return mMetaData;
    }

    public void setMetaData(RS_METADATA metaData) {
        mMetaData = metaData;
    }

    /** Sets column index (0-based) of the meta data. */
    public void setMetaDataColumn(int index, int fieldType, String fieldName, int fieldOffset, int fieldLength,
                                  int fieldDecimals, String columnLabel, int columnFlag) {
        // Writes into the arrays of the current meta data, which must already be large enough;
        // column number n of the accessors is index n - 1 here.
        mMetaData.mSeqColumnType[index] = new RS_FIELDINFO(ENUM_RS_FIELDTYPE.from_int(fieldType), fieldName,
                                                           fieldOffset, fieldLength, fieldDecimals);
        mMetaData.mColumnLabel[index] = columnLabel;
        mMetaData.mColumnFlag[index] = columnFlag;
    }

    /** Appends the rows of a blob of the internal table (rows of the row length, one after the other). */
    public synchronized void setInternalTable(int index, byte[] blob) {
        // Example: with row length 10, a 25-byte blob gives three rows, the last holding 5 bytes
        // followed by 5 zero bytes. These rows set no client change and fire no event.
        int rowLength = getRowLength();
        // Without a field layout there is no row length, so the whole blob becomes one row; it is
        // cloned so that later writes to the caller's array don't reach the row set.
        if (rowLength <= 0) {
            mRows.addElement(blob.clone());
            return;
        }
        for (int pos = 0; pos < blob.length; pos += rowLength) {
            byte[] row = new byte[rowLength];
            System.arraycopy(blob, pos, row, 0, Math.min(rowLength, blob.length - pos));
            mRows.addElement(row);
        }
    }

    /** Collects a data manager change for the rows the client changed since the transfer. */
    public void createRowChangeEvents() {
        // A new list is made each time, so a list returned earlier is not emptied.
        mCurrentEventList = new Vector<GuiDataMgrChange>();
        if (mChangedByClient && mDataMgr != null) {
            mCurrentEventList.addElement(new GuiDataMgrChange(mDataMgr, mUrl));
            // Clearing the flag means the next call reports nothing until the client changes rows
            // again.
            mChangedByClient = false;
        }
    }

    public Vector getCurrentEventList() {
        return mCurrentEventList;
    }

    // ==================================================================
    // GuiRowSet

    public int getColumnCount() {
        return mMetaData.mNumColumns;
    }

    public int getRowCount() {
        return mRows.size();
    }

    public String getColumnName(int columnIndex) {
        RS_FIELDINFO field = getField(columnIndex);
        return (field != null) ? field.mFieldName : null;
    }

    /** The 1-based number of the named column, or INVALID_INDEX. */
    public int getColumnNumber(String columnName) {
        // Both names are trimmed before comparing, and the first matching column wins.
        for (int i = 1; i <= getColumnCount(); i++) {
            RS_FIELDINFO field = getField(i);
            if (field != null && field.mFieldName != null && field.mFieldName.trim().equals(columnName.trim())) {
                return i;
            }
        }
        return INVALID_INDEX;
    }

    /** The length of a row: the end of the last field. */
    public int getRowLength() {
        // Example: fields at offset 0 length 4, offset 4 length 10 and offset 14 length 2 give 16;
        // null entries are skipped, and no field array gives 0.
        int length = 0;
        if (mMetaData.mSeqColumnType != null) {
            for (RS_FIELDINFO field : mMetaData.mSeqColumnType) {
                if (field != null) {
                    length = Math.max(length, field.mFieldOffset + field.mFieldLength);
                }
            }
        }
        return length;
    }

    public Class getColumnType(int index) {
        RS_FIELDINFO field = getField(index);
        if (field == null || field.mFieldType == null) {
            return null;
        }
        // INT2 and INT4 both map to int; types not listed here map to byte[].
        switch (field.mFieldType.value()) {
            case ENUM_RS_FIELDTYPE._RS_TYPE_INT1:
                return byte.class;
            case ENUM_RS_FIELDTYPE._RS_TYPE_INT2:
            case ENUM_RS_FIELDTYPE._RS_TYPE_INT4:
                return int.class;
            case ENUM_RS_FIELDTYPE._RS_TYPE_INT8:
                return long.class;
            case ENUM_RS_FIELDTYPE._RS_TYPE_FLOAT:
                return float.class;
            case ENUM_RS_FIELDTYPE._RS_TYPE_DOUBLE:
                return double.class;
            case ENUM_RS_FIELDTYPE._RS_TYPE_BCD:
                return BigDecimal.class;
            case ENUM_RS_FIELDTYPE._RS_TYPE_CHAR:
            case ENUM_RS_FIELDTYPE._RS_TYPE_STRING:
            case ENUM_RS_FIELDTYPE._RS_TYPE_WCHAR:
            case ENUM_RS_FIELDTYPE._RS_TYPE_WSTRING:
            case ENUM_RS_FIELDTYPE._RS_TYPE_NUMCHAR:
            case ENUM_RS_FIELDTYPE._RS_TYPE_DATE:
            case ENUM_RS_FIELDTYPE._RS_TYPE_TIME:
                return String.class;
            default:
                return byte[].class;
        }
    }

    public Class getColumnType(String columnName) {
        return getColumnType(getColumnNumber(columnName));
    }

    public DPColumnInfo[] getColumnInfos() {
        DPColumnInfo[] infos = new DPColumnInfo[getColumnCount()];
        for (int i = 1; i <= infos.length; i++) {
            RS_FIELDINFO field = getField(i);
            // The label and flag arrays are 0-based while column numbers are 1-based; without
            // these arrays the label is null and the flag 0.
            String label = (mMetaData.mColumnLabel != null) ? mMetaData.mColumnLabel[i - 1] : null;
            int flag = (mMetaData.mColumnFlag != null) ? mMetaData.mColumnFlag[i - 1] : 0;
            infos[i - 1] = new DPColumnInfo(i, getColumnType(i), field.mFieldName, label, flag,
                                            field.mFieldOffset, field.mFieldLength, field.mFieldDecimals);
        }
        return infos;
    }

    public Object getColumnItem(int index) throws IOException {
        // An unknown column gives a null field, so decode returns null; when there is no current
        // row, currentRow throws.
        return decode(currentRow(), getField(index));
    }

    public Object getColumnItem(final String colName) throws IOException {
        return getColumnItem(getColumnNumber(colName));
    }

    /** The bytes of the current row (the row itself: changes show after updateRow). */
    public byte[] getBytes() throws IOException {
        // Writing into this array changes the row without an event and without setting the client
        // change flag.
        return currentRow();
    }

    public synchronized void setBytes(byte[] bytes) throws IOException {
        // Called only so that it throws when there is no current row; the new row is built
        // separately.
        currentRow();
        // The new row has the row length, or the length of the given bytes when no layout is
        // known; shorter input is padded with zeros and longer input is cut.
        byte[] row = new byte[Math.max(getRowLength(), 0) > 0 ? getRowLength() : bytes.length];
        System.arraycopy(bytes, 0, row, 0, Math.min(row.length, bytes.length));
        mRows.setElementAt(row, mIndex - 1);
        // Only the client change flag is set; no listener is told.
        changed();
    }

    public void setColumnValue(final int index, Object obj) throws IOException {
        byte[] row = currentRow();
        // The old value is decoded before encode overwrites the bytes, so the event carries both
        // values.
        Object old = decode(row, getField(index));
        encode(row, getField(index), obj);
        changed();
        fireChange(1, mIndex, index, old, obj);
    }

    public void setColumnValues(Object... objs) throws IOException {
        for (int i = 0; i < objs.length; i++) {
            // Values go to columns 1, 2 and onward in order; an exception ends the loop, and the
            // earlier columns stay written and notified.
            setColumnValue(i + 1, objs[i]);
        }
    }

    public void setColumnValue(final String colName, Object obj) throws IOException {
        setColumnValue(getColumnNumber(colName), obj);
    }

    /** Inserts an empty row at the current index. */
    public void newRow() throws IOException {
        // The new row takes the current number, so the former current row moves down one and the
        // index now points at the new row.
        newRow(mIndex);
    }

    public void deleteRow() throws IOException {
        deleteRow(mIndex);
    }

    public void appendRow() throws IOException {
        // Passing one past the last row appends, and the new last row becomes current.
        newRow(mRows.size() + 1);
        mIndex = mRows.size();
    }

    public synchronized void clear() throws IOException {
        while (!mRows.isEmpty()) {
            // Deleting from the end avoids shifting the remaining rows; each deletion fires its
            // own delete event.
            deleteRow(mRows.size());
        }
        mIndex = 1;
    }

    public void updateRow() throws IOException {
        updateRow(mIndex);
    }

    /** Tells the listeners that the rows changed. */
    public void flush() throws IOException {
        for (int i = 1; i <= mRows.size(); i++) {
            // Each row gets a row-change event with its number as both indexes.
            fireChange(4, i, i, null, null);
        }
    }

    public void setFetchSize(int size) {
        mFetchSize = size;
    }

    public int getFetchSize() {
        return mFetchSize;
    }

    public boolean next() {
        // Moves only while a following row exists; on the last row the index stays and false is
        // returned. The first row is current before any call, because the index starts at 1.
        if (mIndex < mRows.size()) {
            mIndex++;
            return true;
        }
        return false;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * Makes the given row (1-based) current. One past the last row is allowed, for inserting;
     * the result tells whether a row is there.
     */
    public boolean setIndex(int index) {
        // Example with 3 rows: 4 sets the index to 4 and returns false, while 5 or 0 leaves the
        // index unchanged and also returns false.
        if (index < 1 || index > mRows.size() + 1) {
            return false;
        }
        mIndex = index;
        return index <= mRows.size();
    }

    public void addDPTableChangeListener(DPTableChangeListener listener) {
        mDPListeners.addElement(listener);
    }

    public void removeDPTableChangeListener(DPTableChangeListener listener) {
        mDPListeners.removeElement(listener);
    }

    // ==================================================================
    // GuiApiTableI

    /** Inserts an empty row at the given row number (1-based); a larger number appends. */
    public synchronized void newRow(int after) throws IOException {
        if (after < 1) {
            throw new IOException("GuiApiRowSet.newRow: illegal row " + after);
        }
        // Example with 3 rows: newRow(10) clamps to 4 and appends, and newRow(2) inserts before
        // the old second row. The new row is zeros of the row length.
        int at = Math.min(after, mRows.size() + 1);
        mRows.insertElementAt(new byte[getRowLength()], at - 1);
        changed();
        // Insert events carry the number the new row now has; the second index is not used.
        fireChange(2, at, -1, null, null);
    }

    public synchronized void deleteRow(int at) throws IOException {
        if (at < 1 || at > mRows.size()) {
            throw new IOException("GuiApiRowSet.deleteRow: illegal row " + at);
        }
        // The current index is not adjusted, so it may now point at the following row or past the
        // end.
        mRows.removeElementAt(at - 1);
        changed();
        fireChange(3, at, -1, null, null);
    }

    public synchronized void copyRowContents(int from, int to) throws IOException {
        if (from < 1 || from > mRows.size() || to < 1 || to > mRows.size()) {
            throw new IOException("GuiApiRowSet.copyRowContents: illegal row");
        }
        // Cloned so the two rows don't share one array, and later writes to one don't show in the
        // other.
        mRows.setElementAt(mRows.elementAt(from - 1).clone(), to - 1);
        changed();
        // Data provider listeners get the target row, because row-change events use the second
        // index.
        fireChange(4, from, to, null, null);
    }

    public void updateRow(int rowNo) throws IOException {
        if (rowNo < 1 || rowNo > mRows.size()) {
            throw new IOException("GuiApiRowSet.updateRow: illegal row " + rowNo);
        }
        // Fires a row-change event for a row whose bytes were changed in place, for example
        // through the array from getBytes.
        changed();
        fireChange(4, rowNo, rowNo, null, null);
    }

    public byte[] getBytes(int rowNo) throws IOException {
        if (rowNo < 1 || rowNo > mRows.size()) {
            throw new IOException("GuiApiRowSet.getBytes: illegal row " + rowNo);
        }
        // Returns the row itself, not a copy.
        return mRows.elementAt(rowNo - 1);
    }

    public Object getCellValue(int rowNo, int columnNo) {
        // A row out of range gives null instead of an exception, and so does an unknown column,
        // through decode.
        if (rowNo < 1 || rowNo > mRows.size()) {
            return null;
        }
        return decode(mRows.elementAt(rowNo - 1), getField(columnNo));
    }

    public synchronized void setCellValue(int rowNo, int columnNo, Object value) throws IOException {
        // getBytes throws for a bad row and encode for an unknown column, both before changed(),
        // so a failed call neither sets the flag nor fires an event.
        byte[] row = getBytes(rowNo);
        Object old = decode(row, getField(columnNo));
        encode(row, getField(columnNo), value);
        changed();
        fireChange(1, rowNo, columnNo, old, value);
    }

    public void addGuiApiTableChangeListener(GuiApiTableChangeListener l) {
        mApiListeners.addElement(l);
    }

    public void removeGuiApiTableChangeListener(GuiApiTableChangeListener l) {
        mApiListeners.removeElement(l);
    }

    // ==================================================================
    // streams

    /** All rows as one stream of bytes, the last row cut to the total size of the attributes if one is set. */
    byte[] getStreamBytes() {
        int length = 0;
        for (byte[] row : mRows) {
            length += row.length;
        }
        // Cuts only when the total size ends inside the last row. Example: three 10-byte rows are
        // 30 bytes; a total size of 25 gives 25 bytes, while 15 or 0 gives all 30. With no rows
        // the length is 0, and the last row is not read.
        if (mAttributes.mTotalSize > 0 && mAttributes.mTotalSize < length
            && mAttributes.mTotalSize > length - mRows.lastElement().length) {
            length = mAttributes.mTotalSize;
        }
        byte[] result = new byte[length];
        int pos = 0;
        for (byte[] row : mRows) {
            int n = Math.min(row.length, length - pos);
            System.arraycopy(row, 0, result, pos, n);
            pos += n;
            if (pos >= length) {
                break;
            }
        }
        return result;
    }

    /** Replaces the rows by the bytes of a stream, in rows of the row length. */
    synchronized void setStreamBytes(byte[] bytes) {
        // The rows are cleared first, so a stream replaces all data instead of appending to it.
        mRows.removeAllElements();
        int rowLength = getRowLength();
        if (rowLength <= 0) {
            mRows.addElement(bytes.clone());
        } else {
            for (int pos = 0; pos < bytes.length; pos += rowLength) {
                byte[] row = new byte[rowLength];
                System.arraycopy(bytes, pos, row, 0, Math.min(rowLength, bytes.length - pos));
                mRows.addElement(row);
            }
        }
        // Storing the true length lets getStreamBytes cut the zero padding of the last row: 25
        // bytes with row length 10 give three rows and read back as 25 bytes.
        mAttributes.mTotalSize = bytes.length;
        // All rows were replaced, so the first one becomes current and one stream-write event is
        // fired instead of events for each row.
        mIndex = 1;
        changed();
        fireChange(5, -1, -1, null, null);
    }

    // ==================================================================
    // private

    private RS_FIELDINFO getField(int columnIndex) {
        // Columns are 1-based; 0, a number past the field array or missing meta data give null.
        if (mMetaData.mSeqColumnType == null || columnIndex < 1 || columnIndex > mMetaData.mSeqColumnType.length) {
            return null;
        }
        return mMetaData.mSeqColumnType[columnIndex - 1];
    }

    private byte[] currentRow() throws IOException {
        // Throws rather than returning null, so accessors on the current row fail when the index
        // is one past the end.
        if (mIndex < 1 || mIndex > mRows.size()) {
            throw new IOException("GuiApiRowSet: no row at index " + mIndex);
        }
        return mRows.elementAt(mIndex - 1);
    }

    private void changed() {
        // Changes made while the server is still filling the row set are not client changes.
        if (mTransferCompleted) {
            mChangedByClient = true;
        }
    }

    private String getEncoding() {
        String encoding = null;
        try {
            if (mAttributes.mCodePage != null) {
                // The code page is parsed as a decimal number and mapped to a Java encoding; no
                // code page, a non-numeric one, or no mapping gives UTF-8.
                encoding = GuiLocaleInfo.getJavaEncoding(Integer.parseInt(mAttributes.mCodePage.trim()));
            }
        } catch (NumberFormatException ex) {
            encoding = null;
        }
        return (encoding != null) ? encoding : "UTF-8";
    }

    private Object decode(byte[] row, RS_FIELDINFO field) {
        if (row == null || field == null) {
            return null;
        }
        int off = field.mFieldOffset;
        // Clamping to the bytes left in the row keeps a field that runs past a short row within
        // it; a negative rest gives 0.
        int len = Math.max(0, Math.min(field.mFieldLength, row.length - off));
        // A field without a type is read as raw bytes.
        int type = (field.mFieldType != null) ? field.mFieldType.value() : ENUM_RS_FIELDTYPE._RS_TYPE_BYTE;
        switch (type) {
            case ENUM_RS_FIELDTYPE._RS_TYPE_INT1:
                // Number types read their fixed size from the offset, whatever the field length
                // says.
                return Byte.valueOf(row[off]);
            case ENUM_RS_FIELDTYPE._RS_TYPE_INT2:
                return Integer.valueOf((int)readNumber(row, off, 2));
            case ENUM_RS_FIELDTYPE._RS_TYPE_INT4:
                return Integer.valueOf((int)readNumber(row, off, 4));
            case ENUM_RS_FIELDTYPE._RS_TYPE_INT8:
                return Long.valueOf(readNumber(row, off, 8));
            case ENUM_RS_FIELDTYPE._RS_TYPE_FLOAT:
                // Float and double are stored as their IEEE bit patterns, read as big-endian
                // integers and converted back.
                return Float.valueOf(Float.intBitsToFloat((int)readNumber(row, off, 4)));
            case ENUM_RS_FIELDTYPE._RS_TYPE_DOUBLE:
                return Double.valueOf(Double.longBitsToDouble(readNumber(row, off, 8)));
            case ENUM_RS_FIELDTYPE._RS_TYPE_BCD:
                return decodePacked(row, off, len, field.mFieldDecimals);
            case ENUM_RS_FIELDTYPE._RS_TYPE_CHAR:
            case ENUM_RS_FIELDTYPE._RS_TYPE_STRING:
            case ENUM_RS_FIELDTYPE._RS_TYPE_WCHAR:
            case ENUM_RS_FIELDTYPE._RS_TYPE_WSTRING:
            case ENUM_RS_FIELDTYPE._RS_TYPE_NUMCHAR:
            case ENUM_RS_FIELDTYPE._RS_TYPE_DATE:
            case ENUM_RS_FIELDTYPE._RS_TYPE_TIME:
                // a fixed-length character field is padded with blanks: they are not part of its value
                boolean padded = (type == ENUM_RS_FIELDTYPE._RS_TYPE_CHAR);
                int end = len;
                // Trailing zero bytes are always dropped, blanks only for CHAR. Example: a 5-byte
                // CHAR field holding AB and three blanks decodes to "AB", while a STRING field
                // with the same bytes keeps the blanks.
                while (end > 0 && (row[off + end - 1] == 0 || (padded && row[off + end - 1] == ' '))) {
                    end--;
                }
                try {
                    return new String(row, off, end, getEncoding());
                } catch (UnsupportedEncodingException ex) {
                    // If the runtime does not know the encoding name, the platform default is
                    // used.
                    return new String(row, off, end);
                }
            default:
                // Other types return a copy of the clamped field bytes.
                byte[] bytes = new byte[len];
                System.arraycopy(row, off, bytes, 0, len);
                return bytes;
        }
    }

    private void encode(byte[] row, RS_FIELDINFO field, Object value) throws IOException {
        if (field == null) {
            // Unlike decode, which returns null, writing to an unknown column is an error.
            throw new IOException("GuiApiRowSet: no such column");
        }
        int off = field.mFieldOffset;
        int len = Math.max(0, Math.min(field.mFieldLength, row.length - off));
        int type = (field.mFieldType != null) ? field.mFieldType.value() : ENUM_RS_FIELDTYPE._RS_TYPE_BYTE;
        switch (type) {
            case ENUM_RS_FIELDTYPE._RS_TYPE_INT1:
                // Values that are not Numbers are parsed from their string form by toNumber;
                // integer types keep only the low bytes of the value.
                row[off] = (byte)toNumber(value).intValue();
                break;
            case ENUM_RS_FIELDTYPE._RS_TYPE_INT2:
                writeNumber(row, off, 2, toNumber(value).longValue());
                break;
            case ENUM_RS_FIELDTYPE._RS_TYPE_INT4:
                writeNumber(row, off, 4, toNumber(value).longValue());
                break;
            case ENUM_RS_FIELDTYPE._RS_TYPE_INT8:
                writeNumber(row, off, 8, toNumber(value).longValue());
                break;
            case ENUM_RS_FIELDTYPE._RS_TYPE_FLOAT:
                writeNumber(row, off, 4, Float.floatToIntBits(toNumber(value).floatValue()));
                break;
            case ENUM_RS_FIELDTYPE._RS_TYPE_DOUBLE:
                writeNumber(row, off, 8, Double.doubleToLongBits(toNumber(value).doubleValue()));
                break;
            case ENUM_RS_FIELDTYPE._RS_TYPE_BCD:
                // BCD values always go through their string form, so both Numbers and strings are
                // accepted.
                encodePacked(row, off, len, field.mFieldDecimals, new BigDecimal(String.valueOf(value).trim()));
                break;
            case ENUM_RS_FIELDTYPE._RS_TYPE_CHAR:
            case ENUM_RS_FIELDTYPE._RS_TYPE_STRING:
            case ENUM_RS_FIELDTYPE._RS_TYPE_WCHAR:
            case ENUM_RS_FIELDTYPE._RS_TYPE_WSTRING:
            case ENUM_RS_FIELDTYPE._RS_TYPE_NUMCHAR:
            case ENUM_RS_FIELDTYPE._RS_TYPE_DATE:
            case ENUM_RS_FIELDTYPE._RS_TYPE_TIME:
                // Text is written in the row set's encoding, cut at the field length in bytes and
                // padded with blanks; null writes an all-blank field.
                byte[] text = (value == null) ? new byte[0] : String.valueOf(value).getBytes(getEncoding());
                for (int i = 0; i < len; i++) {
                    row[off + i] = (i < text.length) ? text[i] : (byte)' ';
                }
                break;
            default:
                // Other types take a byte array, cut or padded with zeros; any other value sets
                // the field to zeros.
                byte[] bytes = (value instanceof byte[]) ? (byte[])value : new byte[0];
                for (int i = 0; i < len; i++) {
                    row[off + i] = (i < bytes.length) ? bytes[i] : 0;
                }
                break;
        }
    }

    private static Number toNumber(Object value) {
        return (value instanceof Number) ? (Number)value : new BigDecimal(String.valueOf(value).trim());
    }

    private static long readNumber(byte[] row, int off, int size) {
        // The first byte is sign-extended and the others are masked, so values come back signed.
        // Example: 0xFF 0xFE as INT2 gives -2.
        long v = row[off];
        for (int i = 1; i < size; i++) {
            v = (v << 8) | (row[off + i] & 0xff);
        }
        return v;
    }

    private static void writeNumber(byte[] row, int off, int size, long v) {
        // Writes the lowest byte last, which is big-endian order. Example: 258 in two bytes gives
        // 0x01 0x02.
        for (int i = size - 1; i >= 0; i--) {
            row[off + i] = (byte)v;
            v >>= 8;
        }
    }

    /** Packed decimal: two digits a byte, the last half byte the sign (0xD negative). */
    private static BigDecimal decodePacked(byte[] row, int off, int len, int decimals) {
        StringBuilder digits = new StringBuilder();
        boolean negative = false;
        // Example: bytes 0x12 0x3C with 1 decimal give the digits 123 and sign C, so 12.3; a sign
        // half byte of D or B makes the value negative.
        for (int i = 0; i < len; i++) {
            int b = row[off + i] & 0xff;
            digits.append((char)('0' + (b >> 4)));
            if (i < len - 1) {
                digits.append((char)('0' + (b & 0x0f)));
            } else {
                negative = (b & 0x0f) == 0x0d || (b & 0x0f) == 0x0b;
            }
        }
        BigDecimal value = new BigDecimal(new BigInteger(digits.length() > 0 ? digits.toString() : "0"), decimals);
        return negative ? value.negate() : value;
    }

    private static void encodePacked(byte[] row, int off, int len, int decimals, BigDecimal value) {
        // Rounds half up to the field's decimals and keeps the digits without the sign.
        String digits = value.setScale(decimals, BigDecimal.ROUND_HALF_UP).unscaledValue().abs().toString();
        // A field of len bytes holds 2*len-1 digits plus the sign half byte; larger values keep
        // only their lowest digits, so 12345 in 2 bytes stores 345.
        int numDigits = len * 2 - 1;
        StringBuilder padded = new StringBuilder();
        for (int i = digits.length(); i < numDigits; i++) {
            padded.append('0');
        }
        padded.append(digits.substring(Math.max(0, digits.length() - numDigits)));
        // The sign is appended as the character '0' plus 12 or 13, so subtracting '0' below yields
        // the sign half byte. Example: 12.3 with 1 decimal in 2 bytes builds 1, 2, 3 and sign C,
        // and writes 0x12 0x3C.
        padded.append((char)('0' + (value.signum() < 0 ? 0x0d : 0x0c)));
        for (int i = 0; i < len; i++) {
            int hi = padded.charAt(2 * i) - '0';
            int lo = padded.charAt(2 * i + 1) - '0';
            row[off + i] = (byte)((hi << 4) | lo);
        }
    }

    private void fireChange(int kind, int index1, int index2, Object oldValue, Object newValue) {
        GuiApiTableChangeEvent e = new GuiApiTableChangeEvent(this, kind, index1, index2, oldValue, newValue);
        // Iterating over a copy lets listeners be added or removed during notification; exceptions
        // from API listeners are not caught and reach the caller.
        for (Object l : mApiListeners.toArray()) {
            ((GuiApiTableChangeListener)l).tableChange(e);
        }
        for (Object o : mDPListeners.toArray()) {
            DPTableChangeListener l = (DPTableChangeListener)o;
            try {
                // Kinds: 1 is a cell change (row, column), 2 an insert, 3 a delete, 4 a row change
                // using the second index, and any other value a stream write.
                switch (kind) {
                    case 1: l.cellChange(new DPTableCellChangeEvent(this, index1, index2, oldValue, newValue)); break;
                    case 2: l.rowInsert(new DPTableRowInsertEvent(this, index1)); break;
                    case 3: l.rowDelete(new DPTableRowDeleteEvent(this, index1)); break;
                    case 4: l.rowChange(new DPTableRowChangeEvent(this, index2)); break;
                    default: l.outputStreamWrite(new DPTableStreamWriteEvent(this)); break;
                }
            } catch (RuntimeException ex) {
                // A failing data provider listener is traced, and the remaining listeners still
                // get the event.
                T.raceError("GuiApiRowSet.fireChange: " + ex);
            }
        }
    }
}
