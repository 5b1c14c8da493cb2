package com.sap.platin.r3.control.undo;

import javax.swing.undo.UndoManager;

/**
 * Undo manager of a frame window. It collects the undoable edits of the window's elements.
 */
public class GuiUndoManager extends UndoManager
{
   private static final long serialVersionUID = 1L;
}
