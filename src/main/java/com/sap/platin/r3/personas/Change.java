package com.sap.platin.r3.personas;

/**
 * Change class extends SimpleChange with certain properties.
 * These are an id, an index, a group id, a type string, and a category attribute.
 *
 */
public class Change extends SimpleChange {
    private String mId;
    private int mIndex;
    private int mGroup;
    private String mType;
    private int mCategory;

    /**
     * Property and value go to SimpleChange. The other five fields are stored as given, without
     * checks.
     */
    public Change(String id, int index, int group, String property, String value, String type, int category) {
        super(property, value);
        mId = id;
        mIndex = index;
        mGroup = group;
        mType = type;
        mCategory = category;
    }

    public String getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }

    public int getCategory() {
        return mCategory;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getGroup() {
        return mGroup;
    }

    @Override
    public String toString() {
        // Example output: "type (id) <SimpleChange text> idx:3 group:1 category:2".
        return mType + " (" + mId + ") " +
                        super.toString() + " idx:" + mIndex +
                        " group:" + mGroup + " category:" + mCategory;
    }
}
