/*
 * Collects the Change entries of one screen, named by flavor, program and screen number, in the
 * order they are added.
 */
package com.sap.platin.r3.personas;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a list of changes for a specific screen.
 *
 */
public class ChangeList {
    private String mFlavor;
    private String mProgram;
    private int mScreen;
    /**
     * Created by the first addChange, so getChangeList returns null, not an empty list, until a
     * change is added.
     */
    private List<Change> mChangeList;

    public ChangeList(String flavor, String program, int screen) {
        mFlavor = flavor;
        mProgram = program;
        mScreen = screen;
    }

    public void addChange(Change change) {
        if (mChangeList == null) {
            mChangeList = new ArrayList<Change>();
        }
        mChangeList.add(change);
    }

    public List<Change> getChangeList() {
        return mChangeList;
    }

    @Override
    public String toString() {
        return mChangeList == null ? "[]" : mChangeList.toString();
    }
}
