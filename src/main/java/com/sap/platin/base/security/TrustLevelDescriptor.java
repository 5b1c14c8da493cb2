package com.sap.platin.base.security;

/**
 * The data of a trust level: its key (the name policy files use as "#key"), its display value and
 * its description.
 */
public class TrustLevelDescriptor {

    private final String mKey;
    private String       mValue;
    private String       mDescription;

    public TrustLevelDescriptor(String key, String value, String description) {
        mKey = key;
        mValue = value;
        mDescription = description;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }
}
