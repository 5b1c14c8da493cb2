/*
 * Maps between document offsets and line and column positions; each method except getLineCount
 * declares BadLocationException.
 */
package com.sap.components.controls.abapeditor.editor;

import javax.swing.text.BadLocationException;

/**
 * Converts between document offsets (0-based) and lines and columns (1-based).
 */
public interface PositionHandlerI {
	int getColumn(int offset) throws BadLocationException;
	int getLine(int offset) throws BadLocationException;
	int getLineCount();
	int getOffset(int line, int column) throws BadLocationException;
	int getOffsetEndFromLine(int line) throws BadLocationException;
	int getOffsetStartFromLine(int line) throws BadLocationException;
}
