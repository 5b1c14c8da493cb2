/*
 * Drives the editor's line actions, its finder and its undo manager on plain Swing panes and
 * documents, with no hosted control. lines adapts a pane's root elements to the line and column
 * numbering of PositionHandlerI, which SelectedLinesFactory uses to find line bounds. The tests
 * then check the caret after two lines are swapped, find-next with and without wrapping, and redo
 * after an undo followed by new typing.
 */
package com.sap.components.controls.abapeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Proxy;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.PlainDocument;

import org.junit.jupiter.api.Test;

import com.sap.components.controls.abapeditor.actions.caretupdater.AlternativeCaretUpdater;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesE;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesFactory;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesI;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.components.controls.abapeditor.find.FindDialogI;
import com.sap.components.controls.abapeditor.find.FindResultI;
import com.sap.components.controls.abapeditor.find.FindTypeE;
import com.sap.components.controls.abapeditor.find.Finder;
import com.sap.components.controls.abapeditor.undo.UndoRedoManager;

/** Selected-lines actions (line move) and find. */
class LineActionsTest {

	/** Lines over the pane's root elements, as the editor's position handler counts them. */
	static PositionHandlerI lines(JEditorPane pane) {
		return new PositionHandlerI() {
			Element root() {
				return pane.getDocument().getDefaultRootElement();
			}

			public int getColumn(int offset) throws BadLocationException {
				return offset - getOffsetStartFromLine(getLine(offset)) + 1;
			}

			public int getLine(int offset) {
				return root().getElementIndex(offset) + 1;
			}

			public int getLineCount() {
				return root().getElementCount();
			}

			public int getOffset(int line, int column) throws BadLocationException {
				return getOffsetStartFromLine(line) + column - 1;
			}

			// An element's end offset lies past its line's newline, so the end returned here
			// includes that newline.
			public int getOffsetEndFromLine(int line) {
				return root().getElement(line - 1).getEndOffset();
			}

			public int getOffsetStartFromLine(int line) {
				return root().getElement(line - 1).getStartOffset();
			}
		};
	}

	@Test
	void moveLineDownKeepsCaretOnItsLine() throws Exception {
		JEditorPane pane = new JEditorPane("text/plain", "aa\nbbbb\ncc");
		pane.setCaretPosition(1);
		// The caret at offset 1 is inside "aa"; LineAfterCaret takes the caret's line together
		// with the line after it, giving "aa\nbbbb".
		SelectedLinesI selected = new SelectedLinesFactory(lines(pane)).make(pane, SelectedLinesE.LineAfterCaret);
		assertEquals("aa\nbbbb", selected.getText());
		// The two lines are swapped by hand, as a move-down would do, and then the caret updater
		// is run on the new text.
		pane.getDocument().remove(selected.getOffsetBegin(), selected.getOffsetEnd() - selected.getOffsetBegin());
		pane.getDocument().insertString(selected.getOffsetBegin(), "bbbb\naa", null);
		new AlternativeCaretUpdater().update(selected, "bbbb\naa", pane);
		assertEquals("bbbb\naa\ncc", pane.getText());
		// The caret was at column 2 of "aa"; after the swap "aa" starts at offset 5, after
		// "bbbb\n", so column 2 is offset 6 and the caret stays on its moved line.
		assertEquals(6, pane.getCaretPosition());
	}

	@Test
	void findNextWrapsAround() {
		JEditorPane pane = new JEditorPane("text/plain", "DATA a. data b.");
		// No "data" follows offset 10 inside "data b.", so the only match is found by wrapping to
		// the start, where upper-case "DATA" at offset 0 matches.
		pane.setCaretPosition(10);
		// A one-element array lets the proxy's lambda read a value the test changes later.
		boolean[] wrap = { true };
		FindDialogI dialog = (FindDialogI) Proxy.newProxyInstance(FindDialogI.class.getClassLoader(),
				new Class<?>[] { FindDialogI.class }, (p, m, a) -> switch (m.getName()) {
				case "getFindText" -> "data";
				case "isWrapAround" -> wrap[0];
				// Every other boolean question answers false, because a proxy method with a
				// primitive return type may not return null; all other methods get null.
				default -> m.getReturnType() == boolean.class ? Boolean.FALSE : null;
				});
		FindResultI result = new Finder(pane).find(FindTypeE.Next, dialog);
		assertEquals(0, result.getOffset());
		assertEquals(4, result.getLength());
		wrap[0] = false;
		// Without wrapping, the same search from offset 10 finds nothing and returns null.
		assertNull(new Finder(pane).find(FindTypeE.Next, dialog));
	}

	/** Redo right after an undo and new typing (within the pause) keeps the typing and throws nothing. */
	@Test
	void redoAfterUndoAndTypingKeepsTheTyping() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				PlainDocument doc = new PlainDocument();
				UndoRedoManager undo = new UndoRedoManager();
				doc.addUndoableEditListener(undo);
				doc.insertString(0, "a", null);
				// Undoing "a" and then typing "b" may leave nothing to redo; the guard matches the
				// redo key, and either way "b" must remain and a single undo must remove it.
				undo.undo();
				doc.insertString(0, "b", null);
				if (undo.canRedo()) // as the redo key does
					undo.redo();
				assertEquals("b", doc.getText(0, doc.getLength()));
				undo.undo();
				assertEquals("", doc.getText(0, doc.getLength()));
			} catch (BadLocationException e) {
				throw new AssertionError(e);
			}
		});
	}
}
