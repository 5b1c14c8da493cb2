package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.menu.ContextMenuFactoryI;
import com.sap.components.controls.abapeditor.menu.ContextMenuTypeE;
import com.sap.platin.trace.T;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;

/**
 * Extends DefaultCaret so it receives the pane's mouse events. Each handler calls the super method
 * first, so normal caret placement and selection happen before the editor-specific action.
 */
public class EditorPaneListener extends DefaultCaret
{
    private EditorParametersI       mParameters;
    private PositionHandlerI        mPositionHandler;
    private EventTriggerI           mEventTrigger;
    private EditorPane              mPane;
    private ContextMenuFactoryI     mContextMenuFactory;
    private FunctionKeyPresserI     mFunctionKeyPresser;
    private IsDebuggerI             mIsDebugger;

    //------------------------------------
    // Public.
    //------------------------------------

    public EditorPaneListener(EditorI editor,
        ContextMenuFactoryI contextMenuFactory,
        IsDebuggerI isDebugger) {

        // Injections
        mParameters = editor.getParameters();
        mPositionHandler = editor.getPositionHandler();
        mEventTrigger = editor.getEventTrigger();
        mPane = editor.getPane();
        mContextMenuFactory = contextMenuFactory;
        mFunctionKeyPresser = editor.getFunctionKeyPresser();
        mIsDebugger = isDebugger;

        // Set default blink rate
        this.setBlinkRate(500);
    }

    /**
     * Clears the injected references. The mouse handlers dereference them, so no mouse events may
     * reach this listener after destroy.
     */
    public void destroy() {
        mParameters = null;
        mEventTrigger = null;
        mPane = null;
        mPositionHandler = null;
        mContextMenuFactory = null;
    }

    /**
     * Listen for double click
     * Navigate request in debugger, function key 2 elsewhere
     */
    @Override
    public void mouseClicked(MouseEvent e) {

        // Default handler
        super.mouseClicked(e);

        // Only a left double click acts. The selected position is collapsed to the clicked point,
        // with start equal to end, before the event fires, so listeners can read it from the
        // parameters.
        if ((SwingUtilities.isLeftMouseButton(e)) && (e.getClickCount() == 2) ) {
            try {
                int offset = mPane.viewToModel2D(e.getPoint());
                int line = mPositionHandler.getLine(offset);
                // Column is 1-based like getColumn, e.g. offset 12 on a line starting at offset 10
                // gives 3.
                int column = offset - mPositionHandler.getOffsetStartFromLine(line) + 1;

                // Set data
                mParameters.setSelectedPositionLineStart(line);
                mParameters.setSelectedPositionLineEnd(line);
                mParameters.setSelectedPositionColumnStart(column);
                mParameters.setSelectedPositionColumnEnd(column);

                // Trigger event
                if (mIsDebugger.is()) {
                    // Debugger -> navigate request
                    mEventTrigger.fireNavigateRequest();
                } else {
                    // Rest -> function key 2
                    mFunctionKeyPresser.press(2);
                }
            } catch (BadLocationException exc) {
                // The lookups throw before any setter runs, so on failure nothing is stored and no
                // event fires.
                T.raceError("EditorPaneListener.mouseClicked(): ", exc);
            }
        }
    }

    /**
     * A right press only positions the caret; the context menu itself is raised on release.
     */
    public void mousePressed(MouseEvent e) {

        // Default handler
        super.mousePressed(e);

        // Support right click menu
        if (SwingUtilities.isRightMouseButton(e)) {

            // Set caret only if event is outside selection
            int offset = mPane.viewToModel2D(e.getPoint());
            // viewToModel2D returns -1 when the point maps to no position.
            if (offset >= 0) {
                // A right click inside the selection keeps it for the context menu. The end is
                // inclusive: with a selection from 5 to 10, a click at 10 keeps it and a click at
                // 11 moves the caret.
                if (offset < mPane.getSelectionStart() ||
                    offset > mPane.getSelectionEnd()) {
                    mPane.setCaretPosition(offset);
                }
            }
        }
    }

    /**
     * Listen for right click.
     * Event is released
     */
    @Override
    public void mouseReleased(MouseEvent e) {

        // Default handler
        super.mouseReleased(e);

        // Support right click menu
        if (SwingUtilities.isRightMouseButton(e)) {

            // Set data to context menu
            mContextMenuFactory.setLocation(e.getX(), e.getY());
            // Location and invoker go to the menu factory before the event fires, because the
            // event carries only the menu type.
            mContextMenuFactory.setInvoker(mPane, ContextMenuTypeE.RegularContextMenu);

            // Trigger event
            mEventTrigger.fireRaiseContextMenu(ContextMenuTypeE.RegularContextMenu, e.getX(), e.getY());
        }
    }
}
