package com.sap.components.controls.abapeditor.editor;

import javax.swing.text.BadLocationException;

/**
 * Finds and selects the word around an offset.
 */
public interface WordSelectorI {
	int getWordEnd(int offset, EditorPane pane) throws BadLocationException;

	int getWordStart(int offset, EditorPane pane) throws BadLocationException;

	void select(int offset, EditorPane pane) throws BadLocationException;
}
