/*
 * Declares the 32 callbacks a SapGrid listener receives, 29 taking a SapGridEvent and three taking
 * toolbar events; SapGridEncEventAdaptor implements all of them and forwards each to the shell
 * under the same name.
 */
package com.sap.components.controls.advancedGrid;

import com.sap.components.controls.toolBar.DropDownClickedEvent;
import com.sap.components.controls.toolBar.FunctionSelectedEvent;

import java.util.EventListener;

/**
 * Receives the events of a SapGrid (see the fire methods of SapGrid).
 */
public interface SapGridListener extends EventListener {

    public void handleAction(SapGridEvent e);

    public void handleButtonClickRowCol(SapGridEvent e);

    public void handleClickColHeader(SapGridEvent e);

    public void handleClickRowCol(SapGridEvent e);

    public void handleContextMenu(SapGridEvent e);

    public void handleContextMenuSelected(SapGridEvent e);

    public void handleCopyClipboardFailed(SapGridEvent e);

    public void handleCopyRows(SapGridEvent e);

    public void handleDelayedChangedSelection(SapGridEvent e);

    public void handleDelayedMovedCurrentCell(SapGridEvent e);

    public void handleDeleteRows(SapGridEvent e);

    public void handleDoubleClickColSeparator(SapGridEvent e);

    public void handleDoubleClickRowCol(SapGridEvent e);

    public void handleDropFiles(SapGridEvent e);

    public void handleEnter(SapGridEvent e);

    public void handleF1(SapGridEvent e);

    public void handleF4(SapGridEvent e);

    public void handleHScroll(SapGridEvent e);

    public void handleInsertRows(SapGridEvent e);

    public void handleModified(SapGridEvent e);

    public void handleModifyCell(SapGridEvent e);

    public void handleModifyCheckBox(SapGridEvent e);

    public void handleMoveCols(SapGridEvent e);

    public void handleMoveRows(SapGridEvent e);

    public void handleOnDrop(SapGridEvent e);

    public void handleSOS(SapGridEvent e);

    public void handleSetColWidth(SapGridEvent e);

    /**
     * These three take the toolbar's event types instead of SapGridEvent, and the adaptor forwards
     * them with their arguments but without a script entry.
     */
    public void handleToolBarButtonClicked(FunctionSelectedEvent e);

    public void handleToolBarMenuButtonClicked(DropDownClickedEvent e);

    public void handleToolBarMenuSelected(FunctionSelectedEvent e);

    public void handleTotalClickRowCol(SapGridEvent e);

    /**
     * The adaptor's kMethods lists these names in this same order; a new callback needs its name
     * added there too, or its ID comes from the adaptor's base class instead.
     */
    public void handleVScroll(SapGridEvent e);

}
