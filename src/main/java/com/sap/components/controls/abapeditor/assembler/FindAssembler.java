/*
 * Builds the find dialog from the editor's language, a finder on the pane, a replacer on the
 * editor, the pane itself and the beep. It then hands the dialog to the pane; the find-next and
 * find-previous executors do nothing while the pane gives no dialog.
 */
package com.sap.components.controls.abapeditor.assembler;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.find.FindDialog;
import com.sap.components.controls.abapeditor.find.Finder;
import com.sap.components.controls.abapeditor.find.Replacer;
import com.sap.components.controls.abapeditor.sound.EditorBeepI;

/**
 * Makes the find dialog of the editor and hands it to the pane.
 */
public class FindAssembler {
	public static FindDialog make(EditorI editor, EditorBeepI beep) {
		FindDialog dialog = new FindDialog(editor.getLanguage(), new Finder(editor.getPane()), new Replacer(editor),
				editor.getPane(), beep);
		editor.getPane().setFindDialogDependencies(dialog);
		return dialog;
	}
}
