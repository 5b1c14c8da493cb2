/*
 * Selects the word around the caret, where word characters are letters, digits and underscores.
 * execute passes the caret offset to select, which takes the start from getWordStart scanning
 * backwards and the end from getWordEnd scanning forwards. For "DATA lv_x = 1." with the caret at
 * offset 7, the start is 5 and the end is 9, so "lv_x" is selected.
 */
package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.editor.WordSelectorI;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * ActionExecutor responsible for the WordSelector functionality.
 *
 * @see ActionExecutorI
 */
public class ActionExecutorWordSelector implements ActionExecutorI, WordSelectorI {

	/**
	 * @see com.sap.components.controls.abapeditor.actions.executor.ActionExecutorI#execute(com.sap.components.controls.abapeditor.editor.EditorPane)
	 */
	public void execute(EditorPane pane) {
		try {
			select(pane.getCaretPosition(), pane);
		} catch (BadLocationException e) {
			// Never thrown here.
		}
		
	}
	
	/**
	 * @see com.sap.components.controls.abapeditor.editor.WordSelectorI#getWordEnd(int, com.sap.components.controls.abapeditor.editor.EditorPane)
	 */
	public int getWordEnd(int offset, EditorPane pane) throws BadLocationException {
		Document doc = pane.getDocument();

		int end = offset;
		int length = doc.getLength();

		// Offset 0 skips the check; an offset past the document length is rejected.
		if (end != 0) {
			if (end > length) {
				throw new BadLocationException("offset must be lesser than length", end);
			}
		}
		String character;
		// Stops at the first non-word character or at the document end, so the result is
		// exclusive; an offset already on a separator returns itself.
		for (end = offset; end < length; end++) {
			character = doc.getText(end, 1);
			if (isValid(character) == false) {
				break;
			}
		}

		return end;

	}
	
	/**
	 * @see com.sap.components.controls.abapeditor.editor.WordSelectorI#getWordStart(int, com.sap.components.controls.abapeditor.editor.EditorPane)
	 */
	public int getWordStart(int offset, EditorPane pane) throws BadLocationException {
		Document doc = pane.getDocument();

		int start = offset;

		if (start < 0 || (start != 0 && start > doc.getLength())) {
			throw new BadLocationException("offset must be positive and lesser than length", start);
		}
		String character;
		// Looks at the character before start, so the result is the offset just after the
		// preceding separator, or 0.
		for (start = offset; start > 0; start -= 1) {
			character = doc.getText(start - 1, 1);
			// If a non-valid character or beginning of document is found, start of word found
			if (isValid(character) == false) {
				break;
			}
		}
		return start;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.editor.WordSelectorI#select(int, com.sap.components.controls.abapeditor.editor.EditorPane)
	 */
	public void select(int offset, EditorPane pane) throws BadLocationException {
		int starOffset = getWordStart(offset, pane);
		int endOffset = getWordEnd(offset, pane);
		pane.setSelectionEnd(endOffset);
		pane.setSelectionStart(starOffset);
	}

	private boolean isValid(String character) {
		// Only the first character of the string is tested; callers pass one-character strings.
		if (!Character.isLetterOrDigit(character.charAt(0)) && (character.charAt(0) != '_')) {
			return false;
		} else {
			return true;
		}
	}	
	
}
