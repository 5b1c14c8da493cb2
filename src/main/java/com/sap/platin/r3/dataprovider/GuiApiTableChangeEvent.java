package com.sap.platin.r3.dataprovider;

import java.util.EventObject;

/**
 * A change of a GuiApiTableI. The kind tells what changed: 1 a cell (index1 row, index2 column,
 * with old and new value), 2 a row inserted, 3 a row deleted (index1 row), 4 a row copied
 * (index1 from, index2 to), 5 the table was written as a stream.
 */
public class GuiApiTableChangeEvent extends EventObject {

    private int mEventKind;
    private int mIndex1;
    private int mIndex2;
    private Object mOldValue;
    private Object mNewValue;

    public GuiApiTableChangeEvent(Object source, int eventKind, int index1, int index2, Object oldValue, Object newValue) {
        super(source);
        mEventKind = eventKind;
        mIndex1 = index1;
        mIndex2 = index2;
        mOldValue = oldValue;
        mNewValue = newValue;
    }

    public int getEventKind() {
        return mEventKind;
    }

    public int getIndex1() {
        return mIndex1;
    }

    public int getIndex2() {
        return mIndex2;
    }

    public Object getOldValue() {
        return mOldValue;
    }

    public Object getNewValue() {
        return mNewValue;
    }
}
