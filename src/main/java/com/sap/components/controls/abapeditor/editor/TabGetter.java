package com.sap.components.controls.abapeditor.editor;

/**
 * A typed tab becomes two spaces, the editor's indent step.
 */
public class TabGetter implements EditorDocumentFilterGetterI {
	@Override
	public String get(int offset) {
		return "  ";
	}
}
