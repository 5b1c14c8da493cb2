package com.sap.components.controls.abapeditor.editor;

/**
 * Gives the text the document filter puts in for a typed key at an offset.
 */
public interface EditorDocumentFilterGetterI {
	String get(int offset);
}
