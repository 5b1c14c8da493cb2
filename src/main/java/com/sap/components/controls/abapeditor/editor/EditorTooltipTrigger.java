/*
 * Decides, for a document offset, whether to ask listeners for quick info and, if so, sends the
 * text of the whole line along with its line and column. The request is raised only while the pane
 * is not changeable and when exactly one of two cases holds: the offset lies in a coverage mark,
 * or the debugger window is on top and the token at the offset is an identifier. The position
 * handler supplies line, column and line bounds, the document supplies the text, and the event
 * goes out through fireQuickInfoRequest.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.coverage.CoverageMarkI;
import com.sap.components.controls.abapeditor.coverage.CoverageMarksGetterI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryE;
import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;

public class EditorTooltipTrigger implements EditorTooltipTriggerI
{
    private PositionHandlerI            mPositionHandler;
    private EventTriggerI               mEventTrigger;
    private EditorPane                  mPane;
    private EditorDocument              mDocument;
    private CoverageMarksGetterI        mCoverageMarksGetter;
    private IsDebuggerI                 mIsDebugger;

    public EditorTooltipTrigger(EditorI editor,
        CoverageMarksGetterI coverageMarksGetter, IsDebuggerI isDebugger) {
        mPane = editor.getPane();
        mDocument = editor.getDocument();
        mEventTrigger = editor.getEventTrigger();
        mPositionHandler = editor.getPositionHandler();
        mCoverageMarksGetter = coverageMarksGetter;
        mIsDebugger = isDebugger;
    }

    public void trigger(int offset) {

        // If editor is editable -> ignore
        if (mPane.isChangeable()) return;

        // Only one of coverage mark and (debugger and identifier token) may apply, otherwise -> ignore
        boolean inCoverageMark = isInCoverageMark(offset);
        boolean inDebuggerAndIdentifierToken = isInDebuggerAndIdentifierToken(offset);
        // Exclusive or: true ^ false fires, but an offset that is both in a coverage mark and on a
        // debugger identifier raises nothing, and neither case raises nothing.
        if (inCoverageMark ^ inDebuggerAndIdentifierToken) {
            try {
                // Get data
                int line = mPositionHandler.getLine(offset);
                int lineStartOffset = mPositionHandler.getOffsetStartFromLine(line);
                int column = mPositionHandler.getColumn(offset);
                // Length runs from line start to the line element's end offset, which includes the
                // line break; e.g. start 10 and end 16 give 6 characters.
                int length = mPositionHandler.getOffsetEndFromLine(line) - lineStartOffset;
                String contextString = mDocument.getText(lineStartOffset, length);

                // Trigger event
                mEventTrigger.fireQuickInfoRequest(contextString, line, column, true);
            } catch(BadLocationException exc) {
                // A bad position is only traced, so no quick info event fires for it.
                T.raceError("EditorTooltipTrigger.trigger(): ", exc);
            }
        }
    }

    private boolean isInCoverageMark(int offset) {
        boolean isInCoverageMark = false;

        // A null getter or a null mark list counts as no marks.
        if ((mCoverageMarksGetter != null) && (mCoverageMarksGetter.get() != null)) {
            for (CoverageMarkI mark : mCoverageMarksGetter.get()) {
                // Mark ranges are half-open: offset 5 with length 3 covers 5, 6 and 7 but not 8.
                if ((offset >= mark.getOffset()) && (offset < mark.getOffset() + mark.getLength()) ) {
                    isInCoverageMark = true;
                    break;
                }
            }
        }

        return isInCoverageMark;
    }

    private boolean isInDebuggerAndIdentifierToken(int offset) {
        if (!mIsDebugger.is()) return false;

        // The token list is consulted only after the debugger check passes.
        AbapEditorTokenI token = mDocument.getTokenList().get(offset);
        if (token == null) return false;

        return (token.getCategory().equals(TokenCategoryE.identifier));
    }
}
