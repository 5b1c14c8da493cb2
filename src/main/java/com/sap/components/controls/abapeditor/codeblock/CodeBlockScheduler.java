/*
 * Keeps code blocks in step with the editor text without parsing on every keystroke. Each insert
 * or removal marks the blocks stale, bumps an edit counter and restarts a one-shot Swing timer.
 * When the timer fires on the event thread, the document is re-tokenized, any pending background
 * parse is cancelled and a new one is queued on a single worker thread. The result comes back on
 * the event thread and is installed only if no edit arrived meanwhile; visible styling is then
 * refreshed. Caret moves only refresh styling.
 */
package com.sap.components.controls.abapeditor.codeblock;

import com.sap.components.controls.abapeditor.editor.EditorAwtListenerI;
import com.sap.components.controls.abapeditor.editor.EditorDocument;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;
import com.sap.components.controls.abapeditor.style.StyleManagerI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CodeBlockScheduler
  implements DocumentListener, CodeBlockSchedulerI, CaretListener, EditorAwtListenerI
{
  private static final int DELAY = 1000;
  private Timer mTimer;
  private EditorPane mPane;
  private EditorDocument mDocument;
  private CodeBlockParserI mParser;
  private CodeBlocksGetterI mCodeBlocksGetter;
  private StyleManagerI mStyleManager;
  private IsCodeBlockEnabledI mIsCodeBlockEnabled;
  private ExecutorService mExecutor;
  private Future<?> mPendingParse;
  private boolean mIsConsistent;
  private boolean mIsAttached;
  /**
   * A background result tagged with an older count than this is discarded.
   */
  private int mEditCount;

  public CodeBlockScheduler(EditorI editor, CodeBlockParserI parser, IsCodeBlockEnabledI isCodeBlockEnabled)
  {
    this.mPane = editor.getPane();

    this.mDocument = editor.getDocument();
    this.mStyleManager = editor.getStyleManager();
    this.mIsCodeBlockEnabled = isCodeBlockEnabled;
    this.mParser = parser;

    this.mIsConsistent = true;
    this.mIsAttached = false;

    this.mExecutor = Executors.newSingleThreadExecutor();
    this.mPendingParse = null;

    // Example: keys typed 300 ms apart keep restarting the timer, so the parse runs once, 1000 ms
    // after the last key.
    this.mTimer = new Timer(DELAY, new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        mDocument.parse();
        AbapEditorTokensI snapshot = mDocument.getTokenList();
        // Taken on the event thread so the later check can tell whether the text changed while the
        // worker ran.
        final int editCount = mEditCount;

        if ((mPendingParse != null) && (!mPendingParse.isDone())) {
          mPendingParse.cancel(true);
        }

        mPendingParse = mExecutor.submit(() -> {
          // Read once into a local because destroy may clear the field while the task runs.
          CodeBlockParserI parser = mParser;
          if (parser == null) {
            return;
          }
          CodeBlocksGetterI result = parser.parse(snapshot);

          SwingUtilities.invokeLater(() -> {
            // A null style manager means destroy ran. A changed count means the result describes
            // outdated text, and the next timer firing will bring a fresh one.
            if ((mStyleManager == null) || (editCount != mEditCount)) {
              return;
            }
            mCodeBlocksGetter = result;
            mIsConsistent = true;
            mStyleManager.updateVisibleCharacterAttributes();
          });
        });
      }
    });
    this.mTimer.setRepeats(false);
  }

  public void attach() {
    if (!this.mIsAttached) {
      this.mDocument.addDocumentListener(this);
      this.mPane.addCaretListener(this);
      this.mIsAttached = true;
    }
  }

  public void caretUpdate(CaretEvent e) {
    if (!this.mIsCodeBlockEnabled.is()) {
      return;
    }

    SwingUtilities.invokeLater(() -> this.mStyleManager.updateVisibleCharacterAttributes());
  }

  /**
   * Attribute-only changes leave the text as it is, so they start no reparse.
   */
  public void changedUpdate(DocumentEvent e)
  {
  }

  public void destroy()
  {
    // Shares the lock with resetTimer, which returns early once the timer is null, so later edits
    // can't restart it.
    synchronized (this) {
      this.mTimer.stop();
      this.mTimer = null;

      this.mExecutor.shutdownNow();
      this.mExecutor = null;
      this.mPendingParse = null;

      this.mParser.destroy();
      detach();
      this.mPane.removeCaretListener(this);
      this.mDocument = null;
      this.mStyleManager = null;
      this.mParser = null;
      this.mCodeBlocksGetter = null;
      this.mIsCodeBlockEnabled = null;
    }
  }

  public void detach()
  {
    if (this.mIsAttached) {
      this.mDocument.removeDocumentListener(this);
      this.mPane.removeCaretListener(this);
      this.mIsAttached = false;
    }
  }

  /**
   * Both lookups return null until the first result is installed.
   */
  public CodeBlockI get(int startOffset) {
    if (this.mCodeBlocksGetter != null) {
      return this.mCodeBlocksGetter.get(startOffset);
    }
    return null;
  }
  public List<CodeBlockI> getAll() {
    if (this.mCodeBlocksGetter != null) {
      return this.mCodeBlocksGetter.getAll();
    }
    return null;
  }

  public void insertUpdate(DocumentEvent e) {
    this.mIsConsistent = false;
    this.mEditCount++;
    resetTimer();
  }

  public boolean isConsistent()
  {
    return this.mIsConsistent;
  }

  /**
   * Runs on the caller's thread and installs the result at once, without the edit-count check.
   */
  public void parse(AbapEditorTokensI tokens) {
    if (this.mParser == null) {
      return;
    }
    this.mCodeBlocksGetter = this.mParser.parse(tokens);
    this.mIsConsistent = true;
  }

  public void removeUpdate(DocumentEvent e) {
    this.mIsConsistent = false;
    this.mEditCount++;
    resetTimer();
  }

  private synchronized void resetTimer() {
    if (this.mTimer == null) {
      return;
    }
    if (this.mTimer.isRunning())
      this.mTimer.restart();
    else
      this.mTimer.start();
  }
}
