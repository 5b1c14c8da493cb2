/*
 * Builds an event whose script entry calls SetBreakpoint with the clicked line as a parameter.
 */
package com.sap.components.controls.abapeditor.event;

import com.sap.components.controls.abapeditor.SapAbapEditor;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;

public class EventBorderClick extends EventDefault 
{
    private int mLine;

    public EventBorderClick(Object source, int line, boolean isControlKeyPressed, boolean isShiftKeyPressed) {
        super(source, "SetBreakpoint", line, isControlKeyPressed, isShiftKeyPressed);
        mLine = line;
    }

    @Override
    protected GuiScriptEntryI getScriptEntry(SapAbapEditor object) {
        GuiScriptEntryI entry = super.getScriptEntry(object);
        // The base returns null when the editor has no script service, so the line is added only
        // to a created entry.
        if (entry != null) {
            entry.addParameter(mLine);
        }
        return entry;
    }
}
