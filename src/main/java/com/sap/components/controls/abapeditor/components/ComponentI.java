package com.sap.components.controls.abapeditor.components;

import javax.swing.JEditorPane;

/**
 * A component shown beside the editor pane (e.g. the marker panel).
 */
public interface ComponentI {
	void deinstall(JEditorPane pane);

	void install(JEditorPane pane);
}
