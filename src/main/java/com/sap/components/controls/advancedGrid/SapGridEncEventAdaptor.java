/*
 * Bridges grid events to the shell's event dispatch. Once addAdaptorToSource registers the adaptor
 * on the SapGrid, each listener callback goes through fireEvent. fireEvent packs the event's
 * arguments and optional script entry and calls the base class's fire with the reflected listener
 * method. getListenerMethodID turns that method back into a numeric ID through kMethods, so three
 * sets of names must match exactly: the strings passed to fireEvent, the kMethods entries and the
 * listener method names. Grid events carry their own script entry; the three toolbar events never
 * do.
 */
package com.sap.components.controls.advancedGrid;

import com.sap.components.controls.toolBar.DropDownClickedEvent;
import com.sap.components.controls.toolBar.FunctionSelectedEvent;
import com.sap.guiservices.events.GuiEncEventAdaptorBase;
import com.sap.guiservices.events.GuiEncEventSourceI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;

import java.lang.reflect.Method;
import java.util.EventObject;
import java.util.Vector;

/**
 * The event adaptor of the grid (found by GuiGeneratedEventAdaptor): attaches itself to the
 * SapGrid as SapGridListener and hands each grid event with its arguments and script entry to the
 * shell, which sends it to the back-end as control event. The event id of a listener method is
 * its place in SapGridListener (handleAction 1, handleButtonClickRowCol 2, ...,
 * handleVScroll 32).
 */
public class SapGridEncEventAdaptor extends GuiEncEventAdaptorBase implements GuiEncEventSourceI, SapGridListener {

    /**
     * Position i holds the method whose ID is i + 1, so reordering or inserting a name renumbers
     * every later event; names not in this list fall through to the base class's numbering.
     */
    private static final String[] kMethods = {
        "handleAction", "handleButtonClickRowCol", "handleClickColHeader", "handleClickRowCol",
        "handleContextMenu", "handleContextMenuSelected", "handleCopyClipboardFailed", "handleCopyRows",
        "handleDelayedChangedSelection", "handleDelayedMovedCurrentCell", "handleDeleteRows",
        "handleDoubleClickColSeparator", "handleDoubleClickRowCol", "handleDropFiles", "handleEnter", "handleF1",
        "handleF4", "handleHScroll", "handleInsertRows", "handleModified", "handleModifyCell",
        "handleModifyCheckBox", "handleMoveCols", "handleMoveRows", "handleOnDrop", "handleSOS",
        "handleSetColWidth", "handleToolBarButtonClicked", "handleToolBarMenuButtonClicked",
        "handleToolBarMenuSelected", "handleTotalClickRowCol", "handleVScroll" };

    public SapGridEncEventAdaptor() throws Exception {
        super();
    }

    /**
     * Casts the base class's source to SapGrid, so the adaptor's source must be a SapGrid when
     * this runs; call removeAdaptorFromSource on the same source to stop forwarding.
     */
    public void addAdaptorToSource() {
        ((SapGrid) source).addSapGridListener(this);
    }

    public void removeAdaptorFromSource() {
        ((SapGrid) source).removeSapGridListener(this);
    }

    /**
     * Scans the names in order and compares only the method name, not its parameter types; for
     * example handleClickRowCol sits at index 3 and gets ID 4, and handleVScroll at index 31 gets
     * 32.
     */
    public int getListenerMethodID(Method m) {
        if (m == null)
            return -1;
        for (int i = 0; i < kMethods.length; i++) {
            if (kMethods[i].equals(m.getName()))
                return i + 1;
        }
        // Names outside kMethods get whatever ID the base class assigns.
        return super.getListenerMethodID(m);
    }

    private void fireEvent(EventObject e, String methodName, Object[] args, GuiScriptEntryI entry) {
        // The script entry reaches fire as a one-element Vector, or as null when the event records
        // nothing.
        Vector<GuiScriptEntryI> scriptCalls = null;
        if (entry != null) {
            scriptCalls = new Vector<GuiScriptEntryI>(1);
            scriptCalls.addElement(entry);
        }
        Method method = null;
        // Looks up this adaptor's public method taking exactly the event's runtime class; any
        // lookup failure is swallowed and fire still runs with a null method.
        try {
            method = getClass().getMethod(methodName, new Class[] { e.getClass() });
        } catch (Exception ex) {}
        fire(e, method, args, scriptCalls);
    }

    /**
     * Grid events carry both their arguments and their script entry, so both are read from the
     * event itself.
     */
    private void fireEvent(SapGridEvent e, String methodName) {
        fireEvent(e, methodName, e.getArgs(), e.getScriptEntry());
    }

    public void handleAction(SapGridEvent e) { fireEvent(e, "handleAction"); }
    public void handleButtonClickRowCol(SapGridEvent e) { fireEvent(e, "handleButtonClickRowCol"); }
    public void handleClickColHeader(SapGridEvent e) { fireEvent(e, "handleClickColHeader"); }
    public void handleClickRowCol(SapGridEvent e) { fireEvent(e, "handleClickRowCol"); }
    public void handleContextMenu(SapGridEvent e) { fireEvent(e, "handleContextMenu"); }
    public void handleContextMenuSelected(SapGridEvent e) { fireEvent(e, "handleContextMenuSelected"); }
    public void handleCopyClipboardFailed(SapGridEvent e) { fireEvent(e, "handleCopyClipboardFailed"); }
    public void handleCopyRows(SapGridEvent e) { fireEvent(e, "handleCopyRows"); }
    public void handleDelayedChangedSelection(SapGridEvent e) { fireEvent(e, "handleDelayedChangedSelection"); }
    public void handleDelayedMovedCurrentCell(SapGridEvent e) { fireEvent(e, "handleDelayedMovedCurrentCell"); }
    public void handleDeleteRows(SapGridEvent e) { fireEvent(e, "handleDeleteRows"); }
    public void handleDoubleClickColSeparator(SapGridEvent e) { fireEvent(e, "handleDoubleClickColSeparator"); }
    public void handleDoubleClickRowCol(SapGridEvent e) { fireEvent(e, "handleDoubleClickRowCol"); }
    public void handleDropFiles(SapGridEvent e) { fireEvent(e, "handleDropFiles"); }
    public void handleEnter(SapGridEvent e) { fireEvent(e, "handleEnter"); }
    public void handleF1(SapGridEvent e) { fireEvent(e, "handleF1"); }
    public void handleF4(SapGridEvent e) { fireEvent(e, "handleF4"); }
    public void handleHScroll(SapGridEvent e) { fireEvent(e, "handleHScroll"); }
    public void handleInsertRows(SapGridEvent e) { fireEvent(e, "handleInsertRows"); }
    public void handleModified(SapGridEvent e) { fireEvent(e, "handleModified"); }
    public void handleModifyCell(SapGridEvent e) { fireEvent(e, "handleModifyCell"); }
    public void handleModifyCheckBox(SapGridEvent e) { fireEvent(e, "handleModifyCheckBox"); }
    public void handleMoveCols(SapGridEvent e) { fireEvent(e, "handleMoveCols"); }
    public void handleMoveRows(SapGridEvent e) { fireEvent(e, "handleMoveRows"); }
    public void handleOnDrop(SapGridEvent e) { fireEvent(e, "handleOnDrop"); }
    public void handleSOS(SapGridEvent e) { fireEvent(e, "handleSOS"); }
    public void handleSetColWidth(SapGridEvent e) { fireEvent(e, "handleSetColWidth"); }
    public void handleTotalClickRowCol(SapGridEvent e) { fireEvent(e, "handleTotalClickRowCol"); }
    public void handleVScroll(SapGridEvent e) { fireEvent(e, "handleVScroll"); }

    /**
     * Toolbar events are forwarded with a null script entry, so fire gets no script calls for
     * these three.
     */
    public void handleToolBarButtonClicked(FunctionSelectedEvent e) {
        fireEvent(e, "handleToolBarButtonClicked", e.getArgs(), null);
    }

    public void handleToolBarMenuButtonClicked(DropDownClickedEvent e) {
        fireEvent(e, "handleToolBarMenuButtonClicked", e.getArgs(), null);
    }

    public void handleToolBarMenuSelected(FunctionSelectedEvent e) {
        fireEvent(e, "handleToolBarMenuSelected", e.getArgs(), null);
    }
}
