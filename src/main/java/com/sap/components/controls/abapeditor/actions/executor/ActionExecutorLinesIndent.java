package com.sap.components.controls.abapeditor.actions.executor;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.components.controls.abapeditor.undo.UndoRedoBlockerI;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;

/**
 * {@link ActionExecutorI} for indenting the selected lines.
 * Supports both increasing and decreasing indentation for multiple lines.
 * The indentation step is 2 spaces.
 */
public class ActionExecutorLinesIndent implements ActionExecutorI {
  private final PositionHandlerI mPositionHandler;
  private final EditorPane mPane;
  private final ActionExecutorLinesIndentE mMode;
  private final UndoRedoBlockerI mUndoBlocker;

  /**
   * Creates a new {@link ActionExecutorLinesIndent}.
   * @param editor Editor component
   * @param mode Indentation mode (increase or decrease)
   * @param undoBlocker Blocks undo-redo operations during the indentation
   */
  public ActionExecutorLinesIndent(EditorI editor, ActionExecutorLinesIndentE mode, UndoRedoBlockerI undoBlocker) {
    mPositionHandler = editor.getPositionHandler();
    mPane = editor.getPane();
    mMode = mode;
    mUndoBlocker = undoBlocker;
  }

  @Override
  public void execute(EditorPane pane) {
    try {
      Document document = pane.getDocument();
      Caret caret = pane.getCaret();

      // Determine the range of text to be indented based on caret position or selection
      int originalStartOffset = Math.min(caret.getDot(), caret.getMark());
      int originalEndOffset = Math.max(caret.getDot(), caret.getMark());

      int startLine = mPositionHandler.getLine(originalStartOffset);
      int endLine = mPositionHandler.getLine(originalEndOffset);

      // Case: Increase indentation with the caret or selection on a single line
      // Run the original tab action instead of indenting the line
      if (mMode.equals(ActionExecutorLinesIndentE.INCREASE) && startLine == endLine) {
        mUndoBlocker.block();
        executeOriginalTab(originalStartOffset);
        mUndoBlocker.unblock();
        return;
      }

      // Keep track of the current start and end offsets as we modify lines
      // These will be adjusted as indentation changes line positions
      int updatedStartOffset = originalStartOffset;
      int updatedEndOffset = originalEndOffset;

      // Block undo-redo operations while the lines are changed
      mUndoBlocker.block();

      // Process lines from bottom to top (reverse order)
      // This prevents index mix-ups when characters are added/removed during processing
      for (int currentLine = endLine; currentLine >= startLine; currentLine--) {
        int lineStartOffset = mPositionHandler.getOffsetStartFromLine(currentLine);
        int lineEndOffset = mPositionHandler.getOffsetEndFromLine(currentLine);

        // Calculate how much indentation to apply (or remove)
        // For INCREASE: Fixed amount (2 spaces)
        // For DECREASE: Number of actual leading spaces
        int delta = mMode.calculateDelta(document, lineStartOffset, lineEndOffset);

        if (delta > 0) {
          mMode.applyIndent(document, lineStartOffset, lineEndOffset);

          // Create a context object with all information about the current line
          CaretContext context = new CaretContext(
              currentLine, startLine, endLine, originalStartOffset, originalEndOffset,
              lineStartOffset, delta);

          // Update offsets based on whether they're positioned after the indent point
          updatedStartOffset = mMode.adjustStartOffset(context, updatedStartOffset);
          updatedEndOffset = mMode.adjustEndOffset(context, updatedEndOffset);
        }
      }

      // Restore the caret position or selection with updated offsets
      setCaretPosition(caret, updatedStartOffset, updatedEndOffset);

      // Re-enable undo-redo operations
      mUndoBlocker.unblock();
    } catch (BadLocationException ex) {
      com.sap.platin.trace.T.raceError("ActionExecutorLinesIndent.execute()", ex);
    }
  }

  /**
   * Executes the original tab action and moves caret forward by 2 characters.
   * This is used only when the caret or selection is within a single line.
   */
  private void executeOriginalTab(int offset) {
    Action action = mPane.getActionMap().get("insert-tab");
    action.actionPerformed(new ActionEvent(mPane, ActionEvent.ACTION_PERFORMED, null));
    mPane.setCaretPosition(offset + 2);
  }

  /**
   * Sets the caret position with appropriate start and end offsets.
   *
   * @param caret Caret to update
   */
  private void setCaretPosition(Caret caret, int startOffset, int endOffset) {
    // Ensure offsets are valid
    startOffset = Math.max(startOffset, 0);
    endOffset = Math.max(endOffset, startOffset);

    if (caret.getDot() == caret.getMark()) {
      caret.setDot(startOffset);
    } else {
      caret.setDot(startOffset);
      caret.moveDot(endOffset);
    }
  }

  /**
   * Enum defining the indentation modes: INCREASE and DECREASE.
   * Each mode implements its specific behavior through template methods.
   */
  public enum ActionExecutorLinesIndentE {
    INCREASE {
      @Override
      int calculateDelta(Document document, int lineStartOffset, int lineEndOffset) throws BadLocationException {
        // For increase, always add 2 spaces to the line
        return 2;
      }

      @Override
      void applyIndent(Document document, int lineStartOffset, int lineEndOffset) throws BadLocationException {
        // Insert 2 spaces at the beginning of the line
        document.insertString(lineStartOffset, "  ", null);
      }

      @Override
      int adjustStartOffset(CaretContext context, int currentStartOffset) {
        if (context.currentLine() == context.startLine() && context.originalStartOffset() >= context.currentLineStartOffset()) {
          return currentStartOffset + context.delta();
        }

        return currentStartOffset;
      }

      @Override
      int adjustEndOffset(CaretContext context, int currentEndOffset) {
        if (context.originalEndOffset() >= context.currentLineStartOffset()) {
          return currentEndOffset + context.delta();
        }

        return currentEndOffset;
      }
    },
    DECREASE {
      @Override
      int calculateDelta(Document document, int lineStartOffset, int lineEndOffset) throws BadLocationException {
        // For decrease, count actual leading spaces with max 2
        return countLeadingSpaces(document, lineStartOffset, lineEndOffset, 2);
      }

      @Override
      void applyIndent(Document document, int lineStartOffset, int lineEndOffset) throws BadLocationException {
        // Calculate and remove leading spaces
        int leadingSpaces = countLeadingSpaces(document, lineStartOffset, lineEndOffset, 2);
        if (leadingSpaces > 0) {
          document.remove(lineStartOffset, leadingSpaces);
        }
      }

      @Override
      int adjustStartOffset(CaretContext context, int currentStartOffset) {
        if (context.currentLine() == context.startLine() && context.originalStartOffset() > context.currentLineStartOffset()) {
          if (context.originalStartOffset() <= context.currentLineStartOffset() + context.delta()) {
            return context.currentLineStartOffset();
          } else {
            return currentStartOffset - context.delta();
          }
        }

        return currentStartOffset;
      }

      @Override
      int adjustEndOffset(CaretContext context, int currentEndOffset) {
        // Case A: Line was not the original end line
        // Just subtract delta for all lines before the end line
        if (context.currentLine() < context.endLine()) {
          return currentEndOffset - context.delta();
        } else if (context.currentLine() == context.endLine()) {
          // Case B: Line is the original end line
          if (context.originalEndOffset() > context.currentLineStartOffset()) {
            if (context.originalEndOffset() <= context.currentLineStartOffset() + context.delta()) {
              return context.currentLineStartOffset();
            } else {
              return currentEndOffset - context.delta();
            }
          }
        }

        return currentEndOffset;
      }
    };

    /**
     * Calculates the number of characters to add/remove for indentation.
     *
     * @param document The document containing the line
     * @param lineStartOffset Start offset of the line
     * @param lineEndOffset End offset of the line
     * @return Number of characters to add/remove
     */
    abstract int calculateDelta(Document document, int lineStartOffset, int lineEndOffset) throws BadLocationException;

    /**
     * Applies indentation to a line.
     * For INCREASE: Inserts spaces at the beginning of the line
     * For DECREASE: Removes leading spaces from the line
     */
    abstract void applyIndent(Document document, int lineStartOffset, int lineEndOffset) throws BadLocationException;

    /**
     * Adjusts the starting offset after the indentation of a line has changed.
     * Uses context to preserve the original caret's position within text when possible.
     *
     * For DECREASE: if the original start offset lies within the removed spaces,
     * it moves to the line start; if it lies behind them, it moves back by delta.
     */
    abstract int adjustStartOffset(CaretContext context, int currentStartOffset);

    /**
     * Adjusts the ending offset after the indentation of a line has changed.
     * Uses context to preserve the original caret's position within text when possible.
     *
     * For DECREASE: lines before the end line move the offset back by delta; on the
     * end line, an offset within the removed spaces moves to the line start and an
     * offset behind them moves back by delta.
     */
    abstract int adjustEndOffset(CaretContext context, int currentEndOffset);

    /**
     * Helper method to count consecutive leading spaces in a line.
     * Used by DECREASE mode
     *
     * @param document The document containing the line
     * @param lineStartOffset Start offset of the line
     * @param lineEndOffset End offset of the line
     * @param maxSpaces Maximum number of spaces to count
     * @return Number of leading spaces
     * @throws BadLocationException If the document operation fails
     */
    static int countLeadingSpaces(Document document, int lineStartOffset, int lineEndOffset, int maxSpaces) throws BadLocationException {
      // Number of characters in the line, at most maxSpaces
      String lineText = document.getText(lineStartOffset, Math.min(maxSpaces, lineEndOffset - lineStartOffset));

      int count;
      // For each character in the line, check if it's a space
      for (count = 0; count < lineText.length() && lineText.charAt(count) == ' '; count++) {
        ;
      }

      return count;
    }
  }

  /**
   * Context object to hold all the caret-related context needed for offset adjustment.
   */
  private record CaretContext(
      int currentLine,
      int startLine,
      int endLine,
      int originalStartOffset,
      int originalEndOffset,
      int currentLineStartOffset,
      int delta) {
  }
}
