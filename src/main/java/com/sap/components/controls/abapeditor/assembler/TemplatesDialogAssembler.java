/*
 * Builds the templates dialog for the editor with a templates parser fed by a file loader; each
 * call makes a new loader, parser and dialog.
 */
package com.sap.components.controls.abapeditor.assembler;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.template.TemplatesFileLoader;
import com.sap.components.controls.abapeditor.template.TemplatesParser;
import com.sap.components.controls.abapeditor.template.ui.TemplatesDialog;

/**
 * Makes the templates dialog, reading the templates file.
 */
public class TemplatesDialogAssembler {
	public static TemplatesDialog make(EditorI editor) {
		return new TemplatesDialog(editor, new TemplatesParser(new TemplatesFileLoader()));
	}
}
