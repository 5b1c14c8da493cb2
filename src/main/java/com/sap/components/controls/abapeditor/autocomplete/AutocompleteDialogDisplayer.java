/*
 * Keeps at most one completion popup open, positioned below the start of the word being completed.
 * display hands the work to the event dispatch thread, which computes the invoke offset, disposes
 * any open dialog and shows a new one; the dialog's dispose callback clears mCurrentDialog.
 */
package com.sap.components.controls.abapeditor.autocomplete;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryE;

import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.SwingUtilities;

public class AutocompleteDialogDisplayer implements AutocompleteDialogDisplayerI {
  private final EditorI mEditor;
  private final AutocompleteParametersGetterI mParametersGetter;
  private final IsAutocompleteTriggeredI mIs;
  /**
   * Open dialog or null; cleared by destroy and by the dialog's own dispose callback.
   */
  private AutocompleteDialog mCurrentDialog;

  public AutocompleteDialogDisplayer(EditorI editor, AutocompleteParametersGetterI parametersGetter, IsAutocompleteTriggeredI is) {
    mEditor = editor;
    mParametersGetter = parametersGetter;
    mIs = is;
  }

  @Override
  public void destroy() {
    if (mCurrentDialog != null) {
      mCurrentDialog.dispose();
      mCurrentDialog = null;
    }
  }

  @Override
  public void display(List<AutocompleteDataI> autocompleteDataList) {
    // A null or empty list shows nothing and leaves any open popup as it is.
    if (autocompleteDataList == null || autocompleteDataList.isEmpty()) {
      return;
    }

    EventQueue.invokeLater(() -> {
      // The offset is read when the task runs, not when display is called.
      int invokeOffset = getInvokeOffset();

      if (mCurrentDialog != null) {
        mCurrentDialog.dispose();
      }

      mCurrentDialog = new AutocompleteDialog(mEditor, autocompleteDataList, invokeOffset, mParametersGetter, mIs,
              () -> mCurrentDialog = null);
      try {
        // Places the popup's top-left corner at the bottom-left of the character at the invoke
        // offset; if mapping or reading the screen location fails, it is centred on the editor's
        // window instead.
        Rectangle tokenRect = mEditor.getPane().modelToView2D(invokeOffset).getBounds();
        Point editorLocation = mEditor.getPane().getLocationOnScreen();
        mCurrentDialog.setLocation(editorLocation.x + tokenRect.x, editorLocation.y + tokenRect.y + tokenRect.height);
      }
      catch (Exception e) {
        mCurrentDialog.setLocationRelativeTo(SwingUtilities.getWindowAncestor(mEditor.getPane()));
      }
      mCurrentDialog.setVisible(true);
    });
  }

  private int getInvokeOffset() {
    int invokeOffset = mEditor.getPane().getCaretPosition();
    AbapEditorTokenI token = mEditor.getDocument().getTokenList().get(invokeOffset);

    // If the caret is not on a word, the token before the caret is tried, covering a caret right
    // after a word such as 'wri|'.
    if ((token == null || (!token.getCategory().equals(TokenCategoryE.identifier) && !token.getCategory().equals(TokenCategoryE.keyword)))) {
      token = mEditor.getDocument().getTokenList().get(invokeOffset - 1);
    }

    // For a keyword or a non-'-' identifier the offset moves to the token start, so 'DATA wri|'
    // opens at 5 with filter 'wri'; after a '-' token the caret offset stays and the filter starts
    // empty.
    if (token != null && (token.getCategory().equals(TokenCategoryE.keyword) || (token.getCategory().equals(TokenCategoryE.identifier) && !isStructureSeparator(token)))) {
      invokeOffset = token.getOffset();
    }

    return invokeOffset;
  }

  private boolean isStructureSeparator(AbapEditorTokenI token) {
    return token.getCategory().equals(TokenCategoryE.identifier) && token.getText().equals("-");
  }
}
