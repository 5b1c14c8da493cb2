/*
 * Adds an index string and supported and by-role flags to the flavor data kept by FlavorUpdate,
 * all fixed at construction and only read afterwards.
 */
package com.sap.platin.r3.personas;

public class FlavorDetails extends FlavorUpdate {
    private String mIndex;
    private boolean mIsSupported;
    private boolean mIsByRole;

    public FlavorDetails(String name, String description, String owner,
            String id, String thumbnail, String index, boolean supported, boolean byRole) {
        super(name, description, owner, id, thumbnail);
        mIndex = index;
        mIsSupported = supported;
        mIsByRole = byRole;
    }

    public String getIndex() {
        return mIndex;
    }

    public boolean isSupported() {
        return mIsSupported;
    }

    public boolean isByRole() {
        return mIsByRole;
    }

    @Override
    public String toString() {
        // Appends the three fields to the base text, e.g. "... idx: 2 supported: true by-role:
        // false".
        return super.toString() + " idx: " + mIndex +
                " supported: " + mIsSupported + " by-role: " + mIsByRole;
    }
}
