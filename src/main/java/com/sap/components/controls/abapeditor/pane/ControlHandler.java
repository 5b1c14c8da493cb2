/*
 * Keeps the editor's listener list and its host component, GUI and scripting service references in
 * one place, with plain setters and getters for the services. The listener list exists from
 * construction until destroy discards it, so adding, removing or reading listeners must happen
 * before destroy.
 */
package com.sap.components.controls.abapeditor.pane;

import com.sap.components.controls.abapeditor.SapAbapEditorListener;
import com.sap.guiservices.GuiHostComponentServiceI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the SAP ABAP Editor control related handling.
 *
 */
public class ControlHandler implements ControlHandlerI {
    
    /** List of SAP ABAP Editor listeners. */
    private List<SapAbapEditorListener> mSapAbapEditorListeners = new ArrayList<>();
    /** SAP ABAP Editor component service. */
    private GuiHostComponentServiceI mGuiHostComponentService;
    /** SAP ABAP Editor GUI Service. */
    private GuiServiceI mGuiService;
    /** SAP ABAP Editor scripting GUI Service. */
    private GuiScriptServiceI mGuiScriptService;

    @Override
    public void addSapAbapEditorListener(SapAbapEditorListener listener) {
        // ArrayList keeps duplicates, so a listener added twice appears twice in getListeners.
        mSapAbapEditorListeners.add(listener);
    }

    @Override
    public void destroy() {
        // After this, the service getters return null and the listener methods throw
        // NullPointerException.
        mSapAbapEditorListeners = null;
        mGuiHostComponentService = null;
        mGuiService = null;
        mGuiScriptService = null;
    }

    @Override
    public GuiHostComponentServiceI getGuiHostComponentService() {
        return mGuiHostComponentService;
    }

    @Override
    public GuiScriptServiceI getGuiScriptService() {
        return mGuiScriptService;
    }

    @Override
    public GuiServiceI getGuiService() {
        return mGuiService;
    }

    @Override
    public List<SapAbapEditorListener> getListeners() {
        // Returns a copy, so callers can iterate it while listeners are added or removed without a
        // ConcurrentModificationException.
        return new ArrayList<>(mSapAbapEditorListeners);
    }

    @Override
    public void removeSapAbapEditorListener(SapAbapEditorListener listener) {
        // Drops only the first equal entry, so a listener added twice must be removed twice; an
        // absent listener is ignored.
        mSapAbapEditorListeners.remove(listener);
    }

    @Override
    public void setGuiHostComponentService(GuiHostComponentServiceI guiHostComponentService) {
        mGuiHostComponentService = guiHostComponentService;
    }

    @Override
    public void setGuiScriptService(GuiScriptServiceI guiScriptService) {
        mGuiScriptService = guiScriptService;
    }

    @Override
    public void setGuiService(GuiServiceI guiService) {
        mGuiService = guiService;
    }
}
