package com.sap.components.controls.abapeditor.help;

/**
 * Finds the statement at a line and column.
 */
public interface StatementContextBuilderI {
	StatementContextI build(int line, int column);
}
