package com.sap.components.controls.abapeditor.template;

/**
 * A code template: its key (the shortcut typed), description and source code.
 */
public interface TemplateI {
	String get();

	String getDescription();

	String getSourceCode();
}
