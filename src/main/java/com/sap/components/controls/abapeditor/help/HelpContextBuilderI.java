package com.sap.components.controls.abapeditor.help;

/**
 * Turns a statement context into the help context text for the back end.
 */
public interface HelpContextBuilderI {
	String build(StatementContextI statementContext);
}
