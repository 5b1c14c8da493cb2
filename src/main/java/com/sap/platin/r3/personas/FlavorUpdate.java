/*
 * Carries the five strings of one flavor update; the constructor sets them once and the getters
 * only read them afterwards. No field is checked, so any of them may be null.
 */
package com.sap.platin.r3.personas;

/**
 * The data of a flavor that the back end sends: name, description, owner, id and thumbnail.
 */
public class FlavorUpdate {
    private String mName;
    private String mDescription;
    private String mOwner;
    private String mId;
    private String mThumbnail;

    public FlavorUpdate(String name, String description, String owner, String id, String thumbnail) {
        mName = name;
        mDescription = description;
        mOwner = owner;
        mId = id;
        mThumbnail = thumbnail;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getOwner() {
        return mOwner;
    }

    public String getId() {
        return mId;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    @Override
    public String toString() {
        // Each field gets a label, so the line can be read without knowing the field order; a null
        // field shows as the text null.
        return "flavor: " + mName + " id: " + mId + " owner: " + mOwner + " desc: " + mDescription + " thumb: " + mThumbnail;
    }
}
