/*
 * Converts between document offsets and 1-based line and column positions. Line lookups go to the
 * document, while line start and end offsets come from the child of the default root element at
 * index line - 1. Lines outside 1 to the element count, columns below 1 and offsets past the
 * document length throw BadLocationException.
 */
package com.sap.components.controls.abapeditor.editor;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;

public class PositionHandler implements PositionHandlerI
{
    private EditorDocument  mDocument;

    public PositionHandler(EditorDocument document) {
        mDocument = document;
    }

    /**
     * Column is the distance from the line start plus 1: offset 12 on a line starting at 10 gives
     * 3.
     */
    public int getColumn(int offset) throws BadLocationException {

        // Get data
        int line = getLine(offset);

        // Return data
        return (offset - getOffsetStartFromLine(line) + 1);
    }

    public int getLine(int offset) throws BadLocationException {

        return (mDocument.getLine(offset));
    }

    public int getLineCount() {

        return mDocument.getLineCount();
    }

    public int getOffset(int line, int column) throws BadLocationException {

        // Check
        if (column < 1) {
            throw(new BadLocationException("[ERROR] Negative/Null column " + column + "!", mDocument.getLength()));
        }
        int offset = getOffsetStartFromLine(line) + column - 1;
        if (offset > mDocument.getLength()) {
            throw(new BadLocationException("[ERROR] Invalid offset " + offset +
                    " (line " + line + ", column " + column + "), document length " + mDocument.getLength() + "!",
                mDocument.getLength()));
        }

        return offset;
    }

    public int getOffsetEndFromLine(int line) throws BadLocationException {

        // Check
        if (line < 1) {
            throw(new BadLocationException("[ERROR] Negative/Null line " + line + "!", mDocument.getLength()));
        }
        Element root = mDocument.getDefaultRootElement();
        // Valid lines run from 1 to the root element's child count.
        if (line > root.getElementCount()) {
            throw(new BadLocationException("[ERROR] Invalid line " + line + ", line count " + root.getElementCount(),
                mDocument.getLength()));
        }

        // The end offset lies after the line break, so it matches the next line's start; a line
        // "abc" plus break starting at 0 ends at 4.
        return (root.getElement(line - 1).getEndOffset());
    }

    public int getOffsetStartFromLine(int line) throws BadLocationException {

        // Check
        if (line < 1) {
            throw(new BadLocationException("[ERROR] Negative line " + line + "!", mDocument.getLength()));
        }
        Element root = mDocument.getDefaultRootElement();
        if (line > root.getElementCount()) {
            throw(new BadLocationException("[ERROR] Invalid line " + line + ", line count " + root.getElementCount(),
                mDocument.getLength()));
        }

        return (root.getElement(line - 1).getStartOffset());
    }
}
