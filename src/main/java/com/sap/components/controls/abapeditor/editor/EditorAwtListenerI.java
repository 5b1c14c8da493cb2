package com.sap.components.controls.abapeditor.editor;

/**
 * A listener that hooks itself into the editor's AWT/Swing objects on attach and unhooks on
 * detach, so the whole group can be switched off while text is loaded.
 */
public interface EditorAwtListenerI {
	void attach();

	void detach();
}
