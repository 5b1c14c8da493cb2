package com.sap.components.controls.abapeditor.editor;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;

public interface PositionHandlerI {
	int getColumn(int offset) throws BadLocationException;
	int getLine(int offset) throws BadLocationException;
	int getLineCount();
	int getOffset(int line, int column) throws BadLocationException;
	int getOffsetEndFromLine(int line) throws BadLocationException;
	int getOffsetStartFromLine(int line) throws BadLocationException;
}
