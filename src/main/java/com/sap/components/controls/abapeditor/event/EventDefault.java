/*
 * Holds an event's source, an optional script method name and its arguments; getScriptEntries
 * turns the method name into at most one script entry via the editor's script service, and
 * subclasses may extend that entry.
 */
package com.sap.components.controls.abapeditor.event;

import com.sap.components.controls.abapeditor.SapAbapEditor;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;

import java.util.EventObject;
import java.util.Vector;

public class EventDefault extends EventObject {

    private String mMethodName;
    private Object[] mArgs;

    public EventDefault(Object source, String scriptMethod) {
        // Passing an explicit empty array keeps getArgs from returning null on this path.
        this(source, scriptMethod, new Object[]{});
    }

    public EventDefault(Object source, String scriptMethod, Object... args) {
        super(source);
        mMethodName = scriptMethod;
        mArgs = args;
    }

    public Object[] getArgs() {
        return mArgs;
    }

    public Vector<GuiScriptEntryI> getScriptEntries(SapAbapEditor object) {
        Vector<GuiScriptEntryI >vector = new Vector<GuiScriptEntryI>();
        // With no method name the vector stays empty; otherwise it holds one element, which is
        // null when the editor has no script service.
        if (mMethodName != null) {
            GuiScriptEntryI entry = getScriptEntry(object);
            vector.addElement(entry);
        }
        return vector;
    }

    protected GuiScriptEntryI getScriptEntry(SapAbapEditor object) {
        GuiScriptEntryI entry = null;
        GuiScriptServiceI scriptService = object.getGuiScriptService(); 
        if (scriptService != null) {
            entry = scriptService.createScriptEntry(1, mMethodName);
        }
        return entry;
    }
}
