/*
 * Pairs a combo box entry's key and value text, both set only by the constructor, with the script
 * wrapper that scripting attaches and clears from outside.
 */
package com.sap.platin.r3.util;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.guiservices.scripting.base.GuiScriptWrapperUserI;

/**
 * One entry of a combo box (key and value text), as handed to scripting.
 */
public class GuiComboBoxEntry implements GuiScriptWrapperUserI {

    private String mKey;
    private String mValue;
    private GuiScriptWrapper mScriptWrapper;

    public GuiComboBoxEntry(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    public void setScriptWrapper(GuiScriptWrapper wrapper) {
        mScriptWrapper = wrapper;
    }

    public void removeScriptWrapper() {
        mScriptWrapper = null;
    }

    /**
     * Null until setScriptWrapper is called, and again after removeScriptWrapper.
     */
    public GuiScriptWrapper getScriptWrapper() {
        return mScriptWrapper;
    }

    /**
     * getClass() gives the runtime class, so a subclass reports its own name.
     */
    public String getScriptingClassName() {
        return getClass().getName();
    }
}
