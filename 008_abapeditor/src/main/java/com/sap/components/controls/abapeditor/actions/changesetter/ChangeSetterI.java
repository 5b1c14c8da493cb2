package com.sap.components.controls.abapeditor.actions.changesetter;

import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.platin.trace.T;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

public interface ChangeSetterI {
	void set(SelectedLinesI selectedLines, String textChange, EditorPane pane);
}
