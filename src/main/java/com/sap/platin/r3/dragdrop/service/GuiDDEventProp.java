package com.sap.platin.r3.dragdrop.service;

import java.util.Vector;

/**
 * A property bag of a drag or drop: name and value pairs that travel with the drop event.
 */
public class GuiDDEventProp {

    private Vector<String> mNames = new Vector<String>();
    private Vector<String> mValues = new Vector<String>();

    public void addProp(String name, String value) {
        mNames.addElement(name);
        mValues.addElement(value);
    }

    public int getCount() {
        return mNames.size();
    }

    public String getPropName(int index) {
        return mNames.elementAt(index);
    }

    public String getPropValue(int index) {
        return mValues.elementAt(index);
    }
}
