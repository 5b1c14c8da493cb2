/*
 * Normalizes a selection range given as from and to line and column. Ordinary ranges are stored
 * unchanged; when both columns are 0 the range is taken as whole lines, and the constructor
 * rewrites it with the position handler to start at column 1 and end on the line before toLine.
 * The getters return only the stored values.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;

public class RangeSelection implements RangeSelectionI
{
    private int mFromColumn;
    private int mFromLine;
    private int mToColumn;
    private int mToLine;

    public RangeSelection(int fromLine, int fromColumn, int toLine, int toColumn,
        PositionHandlerI positionHandler) {

        // Check for "Lines" selection
        if (isLinesSelection(fromColumn, toColumn)) {

            // Special handling
            initializeLinesSelection(fromLine, fromColumn, toLine, toColumn, positionHandler);
        } else {

            // Default handling
            initialize(fromLine, fromColumn, toLine, toColumn);
        }
    }

    public int getFromColumn() {
        return mFromColumn;
    }

    public int getFromLine() {
        return mFromLine;
    }

    public int getToColumn() {
        return mToColumn;
    }

    public int getToLine() {
        return mToLine;
    }

    private void initialize(int fromLine, int fromColumn, int toLine, int toColumn) {
        mFromColumn = fromColumn;
        mFromLine = fromLine;
        mToColumn = toColumn;
        mToLine = toLine;
    }

    private void initializeLinesSelection(int fromLine, int fromColumn, int toLine, int toColumn,
        PositionHandlerI positionHandler) {
        try {
            // "Lines" selection
            // Set to column to last charcter position of the last line of selection, unless document end is reached
            // In this case set to 1 (first character position)
            toLine = Math.min(positionHandler.getLineCount() + 1, toLine);
            // The line before toLine is the last selected line, so toLine is treated as exclusive.
            int lastLineStartOffset = positionHandler.getOffsetStartFromLine(toLine - 1);
            int lastLineEndOffset = positionHandler.getOffsetEndFromLine(toLine - 1);
            fromColumn = 1;
            // toColumn is the last line's length including its break, at least 1; a line from 20
            // to end 26 gives 6.
            toColumn = Math.max(lastLineEndOffset - lastLineStartOffset, 1);
            // Decremented only after both offsets are read, so the stored end line is the last
            // line included.
            toLine--;
        } catch (BadLocationException e) {
            T.raceError("RangeSelection.initializeEntireSelection()", e);
        }

        initialize(fromLine, fromColumn, toLine, toColumn);
    }

    private boolean isLinesSelection(int fromColumn, int toColumn) {
        // Both columns at 0 mark a lines selection, since columns otherwise start at 1.
        return (fromColumn == 0) && (toColumn == 0);
    }
}
