/*
 * Shows a non-focusable popup list of completion entries beneath the editor and narrows it as the
 * user types. The text between the invoke offset and the caret is the filter, and a
 * case-insensitive prefix match against each entry's value decides what stays listed. Instead of
 * owning focus, the dialog hooks three listeners into the editor: a key listener on the pane for
 * navigation and selection, a document listener for refiltering, and a global AWT mouse listener
 * for closing on outside presses. dispose removes all three, returns focus to the pane and runs
 * the caller's callback.
 */
package com.sap.components.controls.abapeditor.autocomplete;

import com.sap.components.controls.abapeditor.editor.EditorDocument;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EventTriggerI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.platin.trace.T;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

public class AutocompleteDialog extends JDialog {
  private final AutocompleteParametersGetterI mParametersGetter;
  /**
   * Unfiltered copy of the entries; every refilter starts from it, so the list can widen again
   * after a deletion.
   */
  private final List<AutocompleteDataI> mOriginalItems;
  private final DefaultListModel<AutocompleteDataI> mListModel;
  private final JList<AutocompleteDataI> mItemList;
  /**
   * This is the editor's own document; the filter text is read from it.
   */
  private final EditorDocument mFilterDocument;
  private final int mInvokeOffset;
  private final JTextComponent mFocusTarget;
  private final EventTriggerI mEventTrigger;
  private final IsAutocompleteTriggeredI mIs;
  private final KeyListener mKeyListener;
  private final DocumentListener mDocumentListener;
  private final AWTEventListener mAwtEventListener;
  /**
   * Token at the invoke offset, reread after each document change because edits alter the tokens
   * there.
   */
  private AbapEditorTokenI mInvokeToken;
  /**
   * Run at the end of dispose; the displayer uses it to forget this dialog.
   */
  private final Runnable mOnDispose;

  public AutocompleteDialog(EditorI editor, List<AutocompleteDataI> items, int invokeOffset, AutocompleteParametersGetterI parametersGetter,
                      IsAutocompleteTriggeredI is, Runnable onDispose) {
    super(SwingUtilities.getWindowAncestor(editor.getPane()));
    mOriginalItems = new ArrayList<>(items);
    mListModel = new DefaultListModel<>();
    mItemList = new JList<>(mListModel);
    mFilterDocument = editor.getDocument();
    mFocusTarget = editor.getPane();
    mEventTrigger = editor.getEventTrigger();
    mParametersGetter = parametersGetter;
    mIs = is;
    mOnDispose = onDispose;
    mInvokeOffset = invokeOffset;

    mInvokeToken = mFilterDocument.getTokenList().get(invokeOffset);
    populateList(mOriginalItems);
    // Filters immediately, so text already typed before the popup opened narrows the first list.
    applyFilter(getTypedText());

    mItemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    mItemList.setSelectedIndex(0);
    // Neither the list nor, through setFocusableWindowState(false) below, the window takes focus,
    // so keystrokes keep reaching the editor pane and the key listener attached there.
    mItemList.setFocusable(false);

    mItemList.setCellRenderer(new DefaultListCellRenderer() {
      @Override
      public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                                                    boolean isSelected, boolean cellHasFocus) {
        // Entries are shown by their value text; any other object falls back to String.valueOf.
        String display = (value instanceof AutocompleteDataI)
                ? ((AutocompleteDataI) value).getValue()
                : String.valueOf(value);
        return super.getListCellRendererComponent(list, display, index, isSelected, cellHasFocus);
      }
    });

    mItemList.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        // A double click inserts the selected entry as if Enter were pressed without Shift.
        if (e.getClickCount() == 2) {
          AutocompleteDataI selected = mItemList.getSelectedValue();
          if (selected != null) onItemSelected(selected, false);
        }
      }
    });

    mKeyListener = new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent e) {
        // The listener stays on the pane until dispose, so it ignores keys while the popup is
        // hidden.
        if (!isVisible()) {
          return;
        }
        // Enter is consumed only when an entry is selected, so with an empty filtered list it
        // reaches the editor; consumed events skip the pane's key bindings, which keeps these keys
        // from also acting in the editor.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          AutocompleteDataI selected = mItemList.getSelectedValue();
          if (selected != null) {
            onItemSelected(selected, e.isShiftDown());
            e.consume();
          }
        } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          dispose();
          e.consume();
        } else if (e.getKeyCode() == KeyEvent.VK_UP) {
          int idx = mItemList.getSelectedIndex();
          if (idx > 0) {
            mItemList.setSelectedIndex(idx - 1);
            mItemList.ensureIndexIsVisible(idx - 1);
          }
          e.consume();
        } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
          int idx = mItemList.getSelectedIndex();
          if (idx < mListModel.getSize() - 1) {
            mItemList.setSelectedIndex(idx + 1);
            mItemList.ensureIndexIsVisible(idx + 1);
          }
          e.consume();
        }
      }

      @Override
      public void keyReleased(KeyEvent e) {
        if (!isVisible()) return;
        // Left and Right are handled on release, after the caret has moved: leaving the invoke
        // token closes the popup, otherwise the filter follows the new caret.
        if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_RIGHT) {
          int caret = mFocusTarget.getCaretPosition();
          if (isOutsideToken(caret)) {
            dispose();
          } else {
            applyFilter(getTypedText());
          }
        }
      }
    };
    mFocusTarget.addKeyListener(mKeyListener);

    mDocumentListener = new DocumentListener() {
      @Override
      public void insertUpdate(DocumentEvent e) {
        // Filters up to the end of the inserted range rather than the caret, so it does not depend
        // on whether the caret has moved yet; with invoke offset 10, inserting one character at 12
        // filters on the text from 10 to 13.
        mInvokeToken = mFilterDocument.getTokenList().get(mInvokeOffset);
        applyFilter(getTypedText(e.getOffset() + e.getLength()));
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        mInvokeToken = mFilterDocument.getTokenList().get(mInvokeOffset);
        int caretAfterRemove = e.getOffset();
        // A removal starting before the invoke offset, such as backspacing past the word start,
        // closes the popup; removing exactly at the invoke offset leaves an empty filter showing
        // every entry.
        if (caretAfterRemove < mInvokeOffset) {
          dispose();
          return;
        }
        applyFilter(getTypedText(caretAfterRemove));
      }

      @Override
      public void changedUpdate(DocumentEvent e) { }
    };
    mFilterDocument.addDocumentListener(mDocumentListener);

    // Close the popup when the mouse is pressed anywhere outside of it
    mAwtEventListener = event -> {
      if (!(event instanceof MouseEvent)) {
        return;
      }
      MouseEvent me = (MouseEvent) event;
      if (me.getID() == MouseEvent.MOUSE_PRESSED) {
        // Window bounds and getLocationOnScreen are both screen coordinates, so a press anywhere
        // outside the popup, in any window of the application, disposes it.
        if (isVisible() && !getBounds().contains(me.getLocationOnScreen())) {
          dispose();
        }
      }
    };
    Toolkit.getDefaultToolkit().addAWTEventListener(mAwtEventListener, AWTEvent.MOUSE_EVENT_MASK);

    JScrollPane scrollPane = new JScrollPane(mItemList);
    getContentPane().add(scrollPane, BorderLayout.CENTER);
    setUndecorated(true);
    setSize(300, 200);
    setFocusableWindowState(false);
  }

  @Override
  public void dispose() {
    // The listeners are removed before the window is released, so no key, document or mouse event
    // reaches a disposed dialog.
    mFocusTarget.removeKeyListener(mKeyListener);
    mFilterDocument.removeDocumentListener(mDocumentListener);
    Toolkit.getDefaultToolkit().removeAWTEventListener(mAwtEventListener);
    super.dispose();
    mFocusTarget.requestFocusInWindow();
    mOnDispose.run();
  }

  private void populateList(List<AutocompleteDataI> items) {
    mListModel.clear();
    for (AutocompleteDataI item : items) {
      mListModel.addElement(item);
    }
    // The first remaining entry is preselected so Enter has a target.
    if (!mListModel.isEmpty()) {
      mItemList.setSelectedIndex(0);
    }
  }

  private void applyFilter(String text) {
    List<AutocompleteDataI> filtered = new ArrayList<AutocompleteDataI>();
    String filter = text.toLowerCase();
    for (AutocompleteDataI item : mOriginalItems) {
      // An empty filter keeps every entry; otherwise typed 'wr' keeps 'WRITE' and drops 'DATA'.
      if (!filter.isEmpty() && !item.getValue().toLowerCase().startsWith(filter)) {
        continue;
      }
      filtered.add(item);
    }
    populateList(filtered);
  }

  private boolean isOutsideToken(int caretPosition) {
    // With no token at the invoke offset, any arrow move counts as leaving it and closes the
    // popup.
    if (mInvokeToken == null) {
      return true;
    }
    AbapEditorTokenI currentToken = mFilterDocument.getTokenList().get(caretPosition);
    return !mInvokeToken.equals(currentToken);
  }

  private String getTypedText() {
    return getTypedText(mFocusTarget.getCaretPosition());
  }

  private String getTypedText(int caretPosition) {
    try {
      // A caret at or before the invoke offset means nothing has been typed yet.
      if (caretPosition <= mInvokeOffset) {
        return "";
      }
      return mFilterDocument.getText(mInvokeOffset, caretPosition - mInvokeOffset);
    }
    catch (BadLocationException e) {
      // A bad range is logged and treated as an empty filter.
      T.raceError("[ERROR] AutocompleteDialog.getTypedText(): " + e.getMessage(), e);
    }
    return "";
  }

  private void onItemSelected(AutocompleteDataI selectedItem, boolean isShiftDown) {
    // The flag is set and the dialog disposed before the insert request, so document changes
    // caused by the insertion no longer reach this dialog's document listener.
    mIs.set();
    dispose();
    mEventTrigger.fireInsertPatternRequest(selectedItem.getValue(), mParametersGetter.get(), selectedItem.getKind(), isShiftDown);
  }

}
