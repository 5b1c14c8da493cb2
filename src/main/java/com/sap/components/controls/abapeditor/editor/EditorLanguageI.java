package com.sap.components.controls.abapeditor.editor;

/**
 * Gives the editor's texts in the logon language.
 */
public interface EditorLanguageI {
	String getString(EditorLanguageE key);

	String getString(EditorLanguageE key, Object[] params);
}
