package com.sap.platin.r3.util;

import com.sap.guiservices.GuiControlStateI;
import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.platin.base.util.GuiCollection;

/**
 * The dumped state of a control: a collection of rows, each a collection of key (e.g. "GPR" for a
 * property and its value, "GP" for a property that leads on, "M"/"MR" for a method), nesting level,
 * name and the arguments. An inner entry that leads on ("GP", "M") opens one more level for the
 * entries that follow it; one that ends in a result ("GPR", "MR") closes the chain again.
 */
public class GuiControlState implements GuiControlStateI {

    private GuiCollection mState = new GuiCollection();
    private int mLevel = 0;

    public void addEntry(String key, String value, Object... args) {
        mLevel = 0;
        addRow(key, 0, value, args);
    }

    public void addInnerEntry(String key, String value, Object... args) {
        addRow(key, mLevel, value, args);
        if (key.endsWith("R")) {
            mLevel = 0;
        } else {
            mLevel++;
        }
    }

    public GuiCollectionI getState() {
        return mState;
    }

    private void addRow(String key, int level, String value, Object[] args) {
        GuiCollection row = new GuiCollection();
        row.add(key);
        row.add(Integer.valueOf(level));
        row.add(value);
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                row.add(args[i]);
            }
        }
        mState.add(row);
    }
}
