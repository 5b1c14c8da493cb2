package com.sap.components.controls.textEdit.accessories;

import javax.swing.undo.UndoManager;

/**
 * The undo manager of a text edit document: collects the document's edits for undo and redo.
 */
@SuppressWarnings("serial")
public class TextEditUndoManager extends UndoManager {
}
