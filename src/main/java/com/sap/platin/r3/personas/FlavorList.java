/*
 * Holds a set of flavors together with the active and default flavor ids given at construction;
 * flavors are kept in the order added and found by id with a linear scan.
 */
package com.sap.platin.r3.personas;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a list of personas flavors.
 *
 */
public class FlavorList {
    private String mActiveId;
    private String mDefaultId;
    /**
     * Stays null until the first addFlavor, so getFlavors can return null.
     */
    private List<FlavorDetails> mFlavorList;

    public FlavorList(String activeFlavorId, String defaultFlavorId) {
        mActiveId = activeFlavorId;
        mDefaultId = defaultFlavorId;
    }

    public void addFlavor(FlavorDetails details) {
        if (mFlavorList == null) {
            mFlavorList = new ArrayList<FlavorDetails>();
        }
        mFlavorList.add(details);
    }

    public List<FlavorDetails> getFlavors() {
        return mFlavorList;
    }

    public FlavorDetails getFlavorById(String flavorId) {
        if (mFlavorList != null) {
            for (FlavorDetails flavor : mFlavorList) {
                // If ids repeat, the first flavor added wins; null comes back when no id matches
                // or no flavor was added.
                if (flavor.getId().equals(flavorId)) {
                    return flavor;
                }
            }
        }
        return null;
    }

    public String getActiveFlavorId() {
        return mActiveId;
    }

    public String getDefaultFlavorId() {
        return mDefaultId;
    }
}
