/*
 * Copies the whole lines under the selection or caret to the system clipboard. It takes the lines
 * from the selected-lines factory and adds one line break.
 */
package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesE;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesFactoryI;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesI;
import com.sap.components.controls.abapeditor.editor.EditorPane;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

/** Copies the whole lines of the selection, with a final line break, to the clipboard. */
public class ActionExecutorLinesCopy implements ActionExecutorI {
	private SelectedLinesFactoryI mSelectedLinesFactory;

	public ActionExecutorLinesCopy(SelectedLinesFactoryI selectedLinesFactory) {
		mSelectedLinesFactory = selectedLinesFactory;
	}

	@Override
	public void execute(EditorPane pane) {
		// LineAtCaret leaves out the last line break, so the added break makes each copy end in
		// one, even for the document's last line; an empty line copies just the break.
		SelectedLinesI selectedLines = mSelectedLinesFactory.make(pane, SelectedLinesE.LineAtCaret);
		StringSelection selection = new StringSelection(selectedLines.getText() + "\n");
		// No clipboard owner is passed, so nothing is told when another copy replaces this one.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, null);
	}
}
