package com.sap.components.controls.advancedGrid;

import com.sap.guiservices.scripting.base.GuiScriptEntryI;

import java.util.EventObject;

/**
 * Event of the grid control: the arguments passed to the back-end and the script entry that
 * records the user action (null when nothing is recorded).
 */
public class SapGridEvent extends EventObject {

    private Object[] mArgs;
    private GuiScriptEntryI mScriptEntry;

    public SapGridEvent(Object source, Object[] args, GuiScriptEntryI entry) {
        super(source);
        mArgs = args;
        mScriptEntry = entry;
    }

    public Object[] getArgs() {
        return mArgs;
    }

    public GuiScriptEntryI getScriptEntry() {
        return mScriptEntry;
    }
}
