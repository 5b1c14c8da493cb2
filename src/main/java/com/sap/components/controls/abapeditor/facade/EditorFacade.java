/*
 * Acts as the single entry point through which the editor bean drives the editor. Almost every
 * call is recorded on the facade trace and then forwarded to one collaborator: the text pane and
 * document, markers, protected lines, context menu, status bar, undo manager, request queue or a
 * data-provider handler. State shared across calls is a current range selection and three flags:
 * one guarding the setup refresh, one requesting a code-block parse, and one for locked events.
 * The expected cycle is that requests are queued, `endComponentUpdate` runs them and clears the
 * setup guard, and the next `setupComponentImpl` call does one full refresh. Listeners registered
 * in the constructor are removed again by `destroy`.
 */
package com.sap.components.controls.abapeditor.facade;

import com.sap.componentServices.contextMenu.SapContextMenuI;
import com.sap.components.controls.abapeditor.SapAbapEditor;
import com.sap.components.controls.abapeditor.SapAbapEditorListener;
import com.sap.components.controls.abapeditor.autocomplete.AutocompleteDataI;
import com.sap.components.controls.abapeditor.autocomplete.AutocompleteDialogDisplayerI;
import com.sap.components.controls.abapeditor.autocomplete.IsAutocompleteTriggeredI;
import com.sap.components.controls.abapeditor.codeblock.CodeBlockSchedulerI;
import com.sap.components.controls.abapeditor.coverage.CoverageMarkerI;
import com.sap.components.controls.abapeditor.coverage.CoverageMarksLoaderI;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.IsTextModifiedI;
import com.sap.components.controls.abapeditor.editor.RangeSelection;
import com.sap.components.controls.abapeditor.editor.RangeSelectionI;
import com.sap.components.controls.abapeditor.editor.TextLoaderI;
import com.sap.components.controls.abapeditor.help.HelpDisplayI;
import com.sap.components.controls.abapeditor.markers.MarkersI;
import com.sap.components.controls.abapeditor.menu.ContextMenuFactoryI;
import com.sap.components.controls.abapeditor.menu.StatusBarHandlerI;
import com.sap.components.controls.abapeditor.pane.ControlHandlerI;
import com.sap.components.controls.abapeditor.pane.RequestQueueI;
import com.sap.components.controls.abapeditor.protectedlines.ProtectedLinesI;
import com.sap.components.controls.abapeditor.script.AutocompleteScriptEntryHandlerI;
import com.sap.components.controls.abapeditor.script.EditorScriptI;
import com.sap.components.controls.abapeditor.script.ScriptEntryHandlerAttacherI;
import com.sap.components.controls.abapeditor.script.ScriptValuesI;
import com.sap.components.controls.abapeditor.trace.FacadeTraceI;
import com.sap.components.controls.abapeditor.trace.TraceI;
import com.sap.components.controls.abapeditor.undo.UndoRedoManagerI;
import com.sap.guiservices.GuiHostComponentServiceI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.guiservices.sapawt.OverwriteCaret;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.base.util.SessionStateListener;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.BadLocationException;

/**
 * Main entry point for the ABAP Editor Component. It's methods are called by the ABAPEditor bean.
 * 
 */
public class EditorFacade implements EditorFacadeI, PropertyChangeListener, GuiLookAndFeelListenerI {

	/**
	 * The bean component; at the end of each setup it is revalidated, repainted and has its UI
	 * updated. It is nulled by `destroy`.
	 */
	private SapAbapEditor mBeans;
	private AutocompleteDialogDisplayerI mAutocompleteDialogDisplayer;
	private ContextMenuFactoryI mContextMenuFactory;
	private ControlHandlerI mControlHandler;
	private CoverageMarkerI mCoverageMarker;
	private CoverageMarksLoaderI mCoverageMarksLoader;
	private EditorI mEditor;
	private HelpDisplayI mHelpDisplay;
	private MarkersI mMarkers;
	private ProtectedLinesI mProtectedLines;
	private RequestQueueI mRequestQueue;
	private StatusBarHandlerI mStatusBarHandler;
	private UndoRedoManagerI mUndoRedoManager;
	/**
	 * Current selection, replaced as a whole by `setRange`. `loadSelectedTextFromDP` turns its
	 * from and to positions into the document offsets it replaces.
	 */
	private RangeSelectionI mRangeSelection;
	private CodeBlockSchedulerI mCodeBlockScheduler;
	private EditorScriptI mScript;
	private IsTextModifiedI mIsTextModified;
	private IsAutocompleteTriggeredI mIsAutocomplete;
	private TextLoaderI mTextLoader;
	/**
	 * Facade-level trace taken from the editor's trace. Nearly every public method reports its
	 * call and arguments or result here, and caught `BadLocationException`s are routed to
	 * `traceError`.
	 */
	private FacadeTraceI mTrace;
	private ScriptValuesI mScriptValueChanges;
	private ScriptEntryHandlerAttacherI mScriptEntryHandlerAttacher;
	private AutocompleteScriptEntryHandlerI mAutocompleteScriptEntryHandler;
	/**
	 * Guard for `setupComponentImpl`: while true, setup returns at once. It is set at construction
	 * and at the end of each setup. It is cleared by `endComponentUpdate` and by `sessionState`
	 * for two session states.
	 */
	private boolean mWasSetupComponentRun;
	/**
	 * Requests a code-block parse on the next setup. It is set at construction, by `clearDocument`
	 * and by `loadSelectedTextFromDP`, and it is consumed (set false) at the end of
	 * `setupComponentImpl`.
	 */
	private boolean mShallParseCodeblock;
	/**
	 * Set by lockEvents() and cleared by unlockEvents(); a shell starts locked.
	 */
	private boolean mAreEventsLocked = true;

	/**
	 * Constructor for EditorFacade.
	 * 
	 * @param beans Beans
	 * @param editor Editor
	 * @param requestQueue Request queue handler
	 * @param autocompleteDialogDisplayer Dialog displayer for autocompletion
	 * @param markers Handler for markers
	 * @param contextMenuFactory Factory for menu
	 * @param controlHandler Control handler
	 * @param statusBarHandler Handler for status bar
	 * @param undoRedoManager Undo/Redo manager
	 * @param helpDisplay Implementation of help display
	 * @param protectedLines Implementation of protected lines
	 * @param coverageMarksLoader Implementation for coverage marks loader
	 * @param coverageMarker Implementation for coverage marks
	 * @param codeBlockScheduler Implementation for code block scheduling
	 * @param script Implementation of scripting testing support
	 * @param isTextModified Marker to check if text was modified 
	 * @param isAutocomplete Marker to check if autocomplete was triggered
	 * @param textLoader Extracted code for loading of text
	 * @param scriptValueChanges Script value changes handler
	 * @param scriptEntryHandlerAttacher Script entry handler attacher
	 * @param autocompleteScriptEntryHandler Record handler for autocompletions
	 */
	public EditorFacade(SapAbapEditor beans, EditorI editor, RequestQueueI requestQueue,
		AutocompleteDialogDisplayerI autocompleteDialogDisplayer, MarkersI markers,
		ContextMenuFactoryI contextMenuFactory, ControlHandlerI controlHandler, StatusBarHandlerI statusBarHandler,
		UndoRedoManagerI undoRedoManager, HelpDisplayI helpDisplay, ProtectedLinesI protectedLines,
		CoverageMarksLoaderI coverageMarksLoader, CoverageMarkerI coverageMarker, CodeBlockSchedulerI codeBlockScheduler,
		EditorScriptI script, IsTextModifiedI isTextModified, IsAutocompleteTriggeredI isAutocomplete,
		TextLoaderI textLoader, ScriptValuesI scriptValueChanges, ScriptEntryHandlerAttacherI scriptEntryHandlerAttacher,
		AutocompleteScriptEntryHandlerI autocompleteScriptEntryHandler) {

		mBeans = beans;
		mRangeSelection = new RangeSelection(1, 1, 1, 1, editor.getPositionHandler());
		mEditor = editor;
		mScript = script;
		mRequestQueue = requestQueue;
		mAutocompleteDialogDisplayer = autocompleteDialogDisplayer;
		mMarkers = markers;
		mContextMenuFactory = contextMenuFactory;
		mControlHandler = controlHandler;
		mStatusBarHandler = statusBarHandler;
		mUndoRedoManager = undoRedoManager;
		mHelpDisplay = helpDisplay;
		mProtectedLines = protectedLines;
		mCoverageMarksLoader = coverageMarksLoader;
		mCoverageMarker = coverageMarker;
		mCodeBlockScheduler = codeBlockScheduler;
		mIsTextModified = isTextModified;
		mIsAutocomplete = isAutocomplete;
		mTextLoader = textLoader;
		mScriptValueChanges = scriptValueChanges;
		// The trace is not passed in but derived from the editor, so the editor must already be
		// able to supply its trace when the facade is built.
		mTrace = editor.getTrace().getFacadeTrace();
		mScriptEntryHandlerAttacher = scriptEntryHandlerAttacher;
		mAutocompleteScriptEntryHandler = autocompleteScriptEntryHandler;

		// Starting as "already run" makes any setup call a no-op until `endComponentUpdate` or a
		// qualifying session state clears the guard.
		mWasSetupComponentRun = true;
		mShallParseCodeblock = true;
		
		// Registers this facade for look-and-feel changes (which trigger setup), pane and
		// overwrite-caret property changes (traced only), and undoable edits for the undo manager.
		// `destroy` removes these registrations.
		GuiApplication.currentApplication().addLookAndFeelListener(this);
		mEditor.getPane().addPropertyChangeListener(this);
		OverwriteCaret.addPropertyChangeListener(this);
		mEditor.getPane().getDocument().addUndoableEditListener(mUndoRedoManager);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#addEmptyDoc(java.lang.String)
	 */
	public void addEmptyDoc(String reportType) {
		// Clearing resets markers, undo history, protection and the modified flag before the new
		// report type is stored.
		mTrace.addEmptyDoc();
		clearDocument();
		mEditor.getParameters().setReportType(reportType);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#addSapAbapEditorListener(com.sap.components.controls.abapeditor.SapAbapEditorListener)
	 */
	public void addSapAbapEditorListener(SapAbapEditorListener listener) {
		mTrace.addSapAbapEditorListener();
		mControlHandler.addSapAbapEditorListener(listener);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#deleteRange(int, int, int, int)
	 */
	public void deleteRange(int lineStart, int columnStart, int lineEnd, int columnEnd) {
		// Protection is switched off so the removal is not blocked by protected lines, and
		// switched back on after the try/catch once the removal is done or its
		// `BadLocationException` has been traced.
		mProtectedLines.setEnabled(false);
		try {
			int startOffset = mEditor.getPositionHandler().getOffset(lineStart, columnStart);
			int endOffset = mEditor.getPositionHandler().getOffset(lineEnd, columnEnd + 1);
			mEditor.getDocument().remove(startOffset, endOffset - startOffset);
		} catch (BadLocationException e) {
			mTrace.traceError("deleteRange()", e);
		}

		mProtectedLines.setEnabled(true);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#destroy()
	 */
	public void destroy() {
		// The application may be absent at teardown, so the look-and-feel listener is only removed
		// when one exists.
		GuiApplication app = GuiApplication.currentApplication();
		if (app != null) {
			app.removeLookAndFeelListener(this);
		}
		mEditor.getPane().removePropertyChangeListener(this);
		OverwriteCaret.removePropertyChangeListener(this);
		mEditor.getDocument().removeUndoableEditListener(mUndoRedoManager);
		// Script entry handlers are detached before the script and editor are destroyed, so no
		// recording reaches destroyed parts.
		mScriptEntryHandlerAttacher.detach();
		mScript.destroy();
		mEditor.destroy();
		mRequestQueue.destroy();
		mAutocompleteDialogDisplayer.destroy();
		mContextMenuFactory.destroy();
		mControlHandler.destroy();
		mStatusBarHandler.destroy();
		mCodeBlockScheduler.destroy();
		// References are dropped after each collaborator is destroyed. Among the public methods,
		// only `unlockEvents` checks for the nulled editor, and most others dereference these
		// fields directly.
		mBeans = null;
		mRequestQueue = null;
		mAutocompleteDialogDisplayer = null;
		mMarkers = null;
		mContextMenuFactory = null;
		mControlHandler = null;
		mStatusBarHandler = null;
		mEditor = null;
		mCoverageMarksLoader = null;
		mCoverageMarker = null;
		mCodeBlockScheduler = null;
		mIsTextModified = null;
		mIsAutocomplete = null;
		mTextLoader = null;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#endComponentUpdate()
	 */
	public void endComponentUpdate() {
		mTrace.endComponentUpdate();
		// Queued runnables run first, then the guard is cleared, so the next `setupComponentImpl`
		// refreshes the component with their effects in place.
		mRequestQueue.execute();
		mWasSetupComponentRun = false;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#fireValueChanges()
	 */
	public GuiScriptEventI fireValueChanges() {
		mTrace.fireValueChanges();
		// Returns whatever event the script value handler produces for the accumulated value
		// changes; this facade adds nothing to it.
		GuiScriptEventI script = mScriptValueChanges.fire();
		return script;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#getFirstVisibleLine()
	 */
	public int getFirstVisibleLine() {
		// Getters of this kind read the stored value from the editor parameters and trace it
		// before returning. `setupComponentImpl` keeps the line count up to date in those
		// parameters.
		int value = mEditor.getParameters().getFirstVisibleLine();
		mTrace.getFirstVisibleLine(value);
		return value;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#getGuiHostComponentService()
	 */
	public GuiHostComponentServiceI getGuiHostComponentService() {
		mTrace.getGuiHostComponentService();
		return mControlHandler.getGuiHostComponentService();
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#getGuiScriptService()
	 */
	public GuiScriptServiceI getGuiScriptService() {
		mTrace.getGuiScriptService();
		return mControlHandler.getGuiScriptService();
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#getLastVisibleLine()
	 */
	public int getLastVisibleLine() {
		int value = mEditor.getParameters().getLastVisibleLine();
		mTrace.getLastVisibleLine(value);
		return value;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#getLineCount()
	 */
	public int getLineCount() {
		int value = mEditor.getParameters().getLineCount();
		mTrace.getLineCount(value);
		return value;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#getScript()
	 */
	public EditorScriptI getScript() {
		return mScript;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#getSelectedPositionEndColumn()
	 */
	public int getSelectedPositionEndColumn() {
		int value = mEditor.getParameters().getSelectedPositionColumnEnd();
		mTrace.getSelectedPositionEndColumn(value);
		return value;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#getSelectedPositionEndLine()
	 */
	public int getSelectedPositionEndLine() {
		int value = mEditor.getParameters().getSelectedPositionLineEnd();
		mTrace.getSelectedPositionEndLine(value);
		return value;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#getSelectedPositionStartColumn()
	 */
	public int getSelectedPositionStartColumn() {
		int value = mEditor.getParameters().getSelectedPositionColumnStart();
		mTrace.getSelectedPositionStartColumn(value);
		return value;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#getSelectedPositionStartLine()
	 */
	public int getSelectedPositionStartLine() {
		int value = mEditor.getParameters().getSelectedPositionLineStart();
		mTrace.getSelectedPositionStartLine(value);
		return value;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#getText(com.sap.guiservices.dataprovider.GuiDataProviderI)
	 */
	public String getText(GuiDataProviderI dataProvider) {
		// Loading is left to the text loader. `saveSourceCodeToDataProvider` first asks that
		// loader for its text, and `setupComponentImpl` resets it.
		return mTextLoader.load(dataProvider);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#getTrace()
	 */
	public TraceI getTrace() {
		return mEditor.getTrace();
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#getVersion()
	 */
	public int getVersion() {
		int value = mEditor.getParameters().getVersion();
		mTrace.getVersion(value);
		return value;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#insertText(java.lang.String, int, int)
	 */
	public void insertText(String text, int line, int column) {
		try {
			// The offset is the line's start offset plus the column. For example, a line starting
			// at offset 40 with column 5 inserts at offset 45.
			int offset = mEditor.getPositionHandler().getOffsetStartFromLine(line) + column;
			mProtectedLines.setEnabled(false);
			// The inner try/finally re-enables protection even when `insertString` throws. The
			// trace entry is only written when the insertion succeeded.
			try {
				mEditor.getDocument().insertString(offset, text, null);
			} finally {
				mProtectedLines.setEnabled(true);
			}
			mTrace.insertText(text, line, column, offset);
		} catch (BadLocationException e) {
			mTrace.traceError("insertText()", e);
		}
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#isChangeable()
	 */
	public boolean isChangeable() {
		boolean value = mEditor.getPane().isChangeable();
		mTrace.isChangeable(value);
		return value;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#isStatusBarVisible()
	 */
	public boolean isStatusBarVisible() {
		boolean value = mStatusBarHandler.isStatusBarVisible();
		mTrace.isStatusBarVisible(value);
		return value;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#isTextModified()
	 */
	public boolean isTextModified() {
		// This flag is set during setup after an autocomplete, and reset by
		// `saveSourceCodeToDataProvider` and `clearDocument`.
		boolean value = mIsTextModified.is();
		mTrace.isTextModified(value);
		return value;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#loadSelectedTextFromDP
	 *  (java.lang.String)
	 */
	public void loadSelectedTextFromDP(String text) {
		try {
			// Both offsets come from the current range selection. Unlike `deleteRange`, the end
			// column is not incremented, so the end position is exclusive: from offset 100 to 105
			// replaces five characters.
			int offset = mEditor.getPositionHandler().getOffset(mRangeSelection.getFromLine(),
				mRangeSelection.getFromColumn());
			int offsetTextDeleted = mEditor.getPositionHandler().getOffset(mRangeSelection.getToLine(),
				mRangeSelection.getToColumn());
			// The replacement is recorded for scripting with its offsets and text before the
			// document is changed.
			mAutocompleteScriptEntryHandler.record(offset, offsetTextDeleted, text);
			mProtectedLines.setEnabled(false);
			try {
				mEditor.getDocument().replace(offset, offsetTextDeleted - offset, text, null);
			} finally {
				mProtectedLines.setEnabled(true);
			}
			// The caret moves to just after the inserted text. For example, offset 100 with an
			// 8-character text puts it at 108.
			mEditor.getPane().setCaretPosition(offset + text.length());
			// Undo history is cleared, so the user cannot undo the replacement. The code-block
			// flag is then set so the next setup re-parses code blocks.
			mUndoRedoManager.clearUndoList();
			mTrace.loadSelectedTextFromDP(text, offset, offsetTextDeleted);
			mShallParseCodeblock = true;
		} catch (BadLocationException e) {
			mTrace.traceError("loadSelectedTextFromDP()", e);
		}
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#loadSourceCode(java.lang.String)
	 */
	public void loadSourceCode(String text) {
		mTrace.loadSourceCode(text);
		// `clearDocument` resets state before the new text is set. Clearing undo afterwards drops
		// any edits that `setText` recorded through the undoable-edit listener registered in the
		// constructor.
		clearDocument();
		mEditor.getPane().setText(text);
		mUndoRedoManager.clearUndoList();
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#lockEvents()
	 */
	public void lockEvents() {
		mTrace.lockEvents();
		// The flag makes `setupComponentImpl` detach the AWT listeners again after its temporary
		// attach. The listeners are also detached here immediately.
		mAreEventsLocked = true;
		mEditor.getAwtListenersAttacher().detach();
		mScriptEntryHandlerAttacher.detach();
	}

	/**
	 * @see com.sap.platin.base.util.GuiLookAndFeelListenerI#lookAndFeelChanged(int)
	 */
	public void lookAndFeelChanged(int type) {
		mTrace.lookAndFeelChanged(type);
		// Setup is still subject to its guard, so a look-and-feel change only refreshes the
		// component when the guard has been cleared.
		setupComponentImpl();
	}

	/**
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		// Property changes from the pane and overwrite caret are only traced; nothing else reacts
		// to them here.
		mTrace.propertyChange(evt);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#putClientProperty(java.lang.Object, java.lang.Object)
	 */
	public void putClientProperty(Object key, Object value) {
		mTrace.putClientProperty(key, value);
		mEditor.getPane().putClientProperty(key, value);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#putInRequestQueue(java.lang.Runnable)
	 */
	public void putInRequestQueue(Runnable runnable) {
		// Runnables wait in the queue until `endComponentUpdate` executes them. This call is not
		// traced.
		mRequestQueue.put(runnable);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#removeAllMarker(int)
	 */
	public void removeAllMarker(int id) {
		mTrace.removeAllMarker(id);
		mMarkers.removeMarker(id);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#removeMarker(int, java.lang.String)
	 */
	public void removeMarker(int id, String lines) {
		mTrace.removeMarker(id, lines);
		mMarkers.removeMarker(id, lines);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#removeSapAbapEditorListener
	 *  (com.sap.components.controls.abapeditor.SapAbapEditorListener)
	 */
	public synchronized void removeSapAbapEditorListener(SapAbapEditorListener listener) {
		mTrace.removeSapAbapEditorListener();
		mControlHandler.removeSapAbapEditorListener(listener);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#requestFocusInWindow()
	 */
	public boolean requestFocusInWindow() {
		boolean value = mEditor.getPane().requestFocusInWindow();
		mTrace.requestFocusInWindow(value);
		return value;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#restoreStateFromDP(java.lang.String)
	 */
	public void restoreStateFromDP(String text) {
		// Expects the three newline-separated values written by `storeStateIntoDP`: version, first
		// visible line and caret offset. Fewer than three lines, or a non-numeric value, makes the
		// indexing or `parseInt` throw out of this method.
		String[] items = text.split("\n");
		mEditor.getParameters().setVersion(Integer.parseInt(items[0]));
		int firstVisibleLine = Integer.parseInt(items[1]);
		int caretOffset = Integer.parseInt(items[2]);
		setFirstVisibleLine(firstVisibleLine);
		// The caret is only restored when it fits the current text. A stored offset of 500 on a
		// 300-character document is skipped, while the version and first visible line are still
		// applied.
		if (caretOffset >= 0 && caretOffset <= mEditor.getDocument().getLength()) {
			mEditor.getPane().setCaretPosition(caretOffset);
		}
		mTrace.restoreStateFromDP(items[0], items[1], items[2]);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#saveSourceCodeToDataProvider
	 *  (com.sap.guiservices.dataprovider.GuiDataProviderI)
	 */
	public void saveSourceCodeToDataProvider(GuiDataProviderI dataProvider) {
		// Text held by the text loader takes precedence; the pane text is used only when the
		// loader returns null.
		String text = mTextLoader.getText();
		if (text == null) {
			text = mEditor.getPane().getText();
		}
		// The limit of -1 keeps trailing empty strings, so a final newline still produces a last
		// empty line: "a\nb\n" yields "a", "b" and "".
		String[] lines = text.split("\n", -1);
		mEditor.getDataProviderHandler().saveTextToDataProviderStream(lines, dataProvider);
		// After a save, undo history is cleared and the modified flag is reset.
		mUndoRedoManager.clearUndoList();
		mIsTextModified.reset();
		mTrace.saveSourceCodeToDataProvider(text);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#sendCompletionCommand
	 *  (int, int, int, com.sap.guiservices.dataprovider.GuiDataProviderI)
	 */
	public void sendCompletionCommand(int command, int line, int column, GuiDataProviderI dataProvider) {
		// The command is matched by its numeric id. Autocomplete and help are handled, and any
		// other id is traced as an error without further effect.
		if (CompletionCommandE.Autocomplete.id == command) {
			mTrace.sendCompletionCommand(command, line, column, CompletionCommandE.Autocomplete);
			displayAutocomplete(dataProvider);
		} else if (CompletionCommandE.Help.id == command) {
			mTrace.sendCompletionCommand(command, line, column, CompletionCommandE.Help);
			mHelpDisplay.display(line, column, dataProvider);
		} else {
			mTrace.traceError("sendCompletionCommand(): Command " + command + " not implemented!");
		}
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#sendLexerCommand
	 *  (int, com.sap.guiservices.dataprovider.GuiDataProviderI)
	 */
	public void sendLexerCommand(int command, GuiDataProviderI dataProvider) {
		// Only the color-info command is handled; it loads coverage marks from the provider,
		// resolving positions with the editor's position handler.
		if (LexerCommandE.SendColorInfo.id == command) {
			mTrace.sendLexerCommand(command, LexerCommandE.SendColorInfo);
			mCoverageMarksLoader.load(dataProvider, mEditor.getPositionHandler());
		} else {
			mTrace.traceError("sendLexerCommand(): Command " + command + " not implemented!");
		}
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#sessionState(
	 * com.sap.platin.base.util.SessionStateListener.SessionState)
	 */
	public void sessionState(SessionStateListener.SessionState session) {
		mTrace.sessionState(session);
		// These two session states clear the guard, so the next `setupComponentImpl` call performs
		// a full refresh.
		if (session.equals(SessionStateListener.SessionState.EventQueueLocked)
			|| session.equals(SessionStateListener.SessionState.GuiUnlockedForUser)) {
			mWasSetupComponentRun = false;
		}
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setChangeable(boolean)
	 */
	public void setChangeable(boolean isChangeable) {
		mTrace.setChangeable(isChangeable);
		mEditor.getPane().setChangeable(isChangeable);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setContextMenu
	 *  (com.sap.guiservices.dataprovider.DPDataI)
	 */
	public void setContextMenu(DPDataI data) {
		mTrace.setContextMenu();
		// The factory may return null, and in that case no menu is shown.
		SapContextMenuI contextMenu = mContextMenuFactory.make(data);
		if (contextMenu != null) {
			contextMenu.show();
		}
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setContextMenuViaSapGui(boolean)
	 */
	public void setContextMenuViaSapGui(boolean isContextMenuViaSapgui) {
		mTrace.setContextMenuViaSapGui(isContextMenuViaSapgui);
		mContextMenuFactory.setContextMenuViaSapGui(isContextMenuViaSapgui);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setFirstVisibleLine(int)
	 */
	public void setFirstVisibleLine(int line) {
		mTrace.setFirstVisibleLine(line);
		// The line is only stored in the parameters. `setupComponentImpl` later asks the pane to
		// apply it with `setFirstVisibleLine()`.
		mEditor.getParameters().setFirstVisibleLine(line);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setGuiHostComponentService
	 *  (com.sap.guiservices.GuiHostComponentServiceI)
	 */
	public void setGuiHostComponentService(GuiHostComponentServiceI guiHostComponentService) {
		mTrace.setGuiHostComponentService();
		mControlHandler.setGuiHostComponentService(guiHostComponentService);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setGuiScriptService
	 *  (com.sap.guiservices.scripting.r3.GuiScriptServiceI)
	 */
	public void setGuiScriptService(GuiScriptServiceI guiScriptService) {
		mTrace.setGuiScriptService();
		mControlHandler.setGuiScriptService(guiScriptService);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setGuiService(com.sap.guiservices.GuiServiceI)
	 */
	public void setGuiService(GuiServiceI guiService) {
		mTrace.setGuiService();
		mControlHandler.setGuiService(guiService);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setLexerParserFromURL
	 *  (java.lang.String, java.lang.String)
	 */
	public void setLexerParserFromURL(String reportType, String url) {
		mTrace.setLexerParserFromURL(reportType, url);
		// The report type is traced but not passed on; only the URL reaches the data-provider
		// handler.
		mEditor.getDataProviderHandler().setLexerParserFromURL(url);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setLocalContextMenuVisible(boolean)
	 */
	public void setLocalContextMenuVisible(boolean isLocalContextMenuVisible) {
		mTrace.setLocalContextMenuVisible(isLocalContextMenuVisible);
		mContextMenuFactory.setLocalContextMenuVisible(isLocalContextMenuVisible);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setMarker(int, java.lang.String)
	 */
	public void setMarker(int id, String lines) {
		mTrace.setMarker(id, lines);
		mMarkers.addMarker(id, lines);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setPositionInLineCentered(int, int)
	 */
	public void setPositionInLineCentered(int line, int column) {
		mTrace.setPositionInLineCentered(line, column);
		mEditor.getPane().setPositionInLineCentered(line, column);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setProtectedLines(java.lang.String)
	 */
	public void setProtectedLines(String lines) {
		mTrace.setProtectedLines(lines);
		try {
			// A `BadLocationException` from applying the protected lines is traced rather than
			// propagated.
			mProtectedLines.setProtectedLines(lines);
		} catch (BadLocationException e) {
			mTrace.traceError("setProtectedLines()", e);
		}
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setRange(int, int, int, int)
	 */
	public void setRange(int fromLine, int fromColumn, int toLine, int toColumn) {
		mTrace.setRange(fromLine, fromColumn, toLine, toColumn);
		// A new selection object replaces the old one, resolved through the current position
		// handler; `loadSelectedTextFromDP` reads it later.
		mRangeSelection =
			new RangeSelection(fromLine, fromColumn, toLine, toColumn, mEditor.getPositionHandler());
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setSelectedPositionEndColumn(int)
	 */
	public void setSelectedPositionEndColumn(int selectedPositionEndColumn) {
		mTrace.setSelectedPositionEndColumn(selectedPositionEndColumn);
		// Selection setters of this kind only store the value in the editor parameters; the pane
		// selection is not changed here.
		mEditor.getParameters().setSelectedPositionColumnEnd(selectedPositionEndColumn);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setSelectedPositionEndLine(int)
	 */
	public void setSelectedPositionEndLine(int selectedPositionEndLine) {
		mTrace.setSelectedPositionEndLine(selectedPositionEndLine);
		mEditor.getParameters().setSelectedPositionLineEnd(selectedPositionEndLine);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setSelectedPositionStartColumn(int)
	 */
	public void setSelectedPositionStartColumn(int selectedPositionStartColumn) {
		mTrace.setSelectedPositionStartColumn(selectedPositionStartColumn);
		mEditor.getParameters().setSelectedPositionColumnStart(selectedPositionStartColumn);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setSelectedPositionStartLine(int)
	 */
	public void setSelectedPositionStartLine(int selectedPositionStartLine) {
		mTrace.setSelectedPositionStartLine(selectedPositionStartLine);
		mEditor.getParameters().setSelectedPositionLineStart(selectedPositionStartLine);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setStatusBarVisible(boolean)
	 */
	public void setStatusBarVisible(boolean isStatusBarVisible) {
		mTrace.setStatusBarVisible(isStatusBarVisible);
		mStatusBarHandler.setStatusBarVisible(isStatusBarVisible);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#setupComponentImpl()
	 */
	public void setupComponentImpl() {
		// Runs at most once per update cycle: the guard is cleared by `endComponentUpdate` or
		// `sessionState` and set again at the end of this method.
		if (mWasSetupComponentRun) {
			return;
		}

		mTrace.setupComponentImpl();
		mTrace.setupComponentImpl("attaching AWT listeners");
		// AWT listeners are attached while setup runs; at its end they are detached again unless
		// unlockEvents() has attached them.
		mEditor.getAwtListenersAttacher().attach();
		mTrace.setupComponentImpl("forcing parser");
		// The document is parsed before the code-block step because that step consumes the
		// document's token list.
		mEditor.getDocument().parse();
		// Code blocks are only re-parsed after the text was cleared or replaced, as signalled by
		// the flag.
		if (mShallParseCodeblock) {
			mTrace.setupComponentImpl("parse of code block");
			mCodeBlockScheduler.parse(mEditor.getDocument().getTokenList());			
		}
		mTrace.setupComponentImpl("updating status bar");
		mStatusBarHandler.updateStatusBar();
		mTrace.setupComponentImpl("updating character attributes of entire text");
		mEditor.getStyleManager().updateVisibleCharacterAttributes();
		mTrace.setupComponentImpl("updating scrollbar increments");
		mEditor.getPane().updateScrollBarUnitIncrements();
		mTrace.setupComponentImpl("marking coverage lines");
		mCoverageMarker.mark();
		// A pending autocomplete becomes a text modification here and the autocomplete marker is
		// reset, so the modification is counted once per autocomplete.
		if (mIsAutocomplete.is()) {
			mTrace.setupComponentImpl("setting isTextModified as true due to autocomplete");
			mIsTextModified.set();
			mIsAutocomplete.reset();
		}
		mTrace.setupComponentImpl("setting first visible line");
		mEditor.getPane().setFirstVisibleLine();
		mTrace.setupComponentImpl("setting line count");
		// The stored line count is refreshed from the document, so `getLineCount` reflects the
		// text as of the last setup.
		mEditor.getParameters().setLineCount(mEditor.getDocument().getLineCount());
		mEditor.getPane().setupComponent();
		// Revalidate, repaint and `updateUI` run after the pane is set up, so the bean redraws
		// with the updated state.
		mBeans.revalidate();
		mBeans.repaint();
		mBeans.updateUI();
		// The listeners attached at the start stay attached only if `unlockEvents` has run since
		// the last `lockEvents`.
		if (mAreEventsLocked) {
			mTrace.setupComponentImpl("detaching AWT listeners");
			mEditor.getAwtListenersAttacher().detach();
		}
		// After the refresh, the text loader is reset, the guard is set, and the code-block
		// request is consumed.
		mTextLoader.reset();
		mWasSetupComponentRun = true;
		mShallParseCodeblock = false;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#showQuickInfo(java.lang.String)
	 */
	public void showQuickInfo(String text) {
		mTrace.showQuickInfo(text);
		mEditor.getPane().showTooltip(text);
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#storeStateIntoDP
	 *  (com.sap.guiservices.dataprovider.GuiDataProviderI)
	 */
	public void storeStateIntoDP(GuiDataProviderI dataProvider) {
		try {
			// Writes three values in the order `restoreStateFromDP` reads them back: version,
			// first visible line and caret offset.
			dataProvider.createDefaultFormat("", "");
			List<String> listItemsToSave = new ArrayList<String>();
			String version = Integer.toString(mEditor.getParameters().getVersion());
			// Going through `getFirstVisibleLine` also traces the value as a getter call, besides
			// the `storeStateIntoDP` trace below.
			String firstVisibleLine = Integer.toString(getFirstVisibleLine());
			String caretPosition = Integer.toString(mEditor.getPane().getCaretPosition());
			listItemsToSave.add(version);
			listItemsToSave.add(firstVisibleLine);
			listItemsToSave.add(caretPosition);
			String [] s = listItemsToSave.toArray(new String[0]);
			mEditor.getDataProviderHandler().saveTextToDataProviderStream(s, dataProvider);
			mTrace.storeStateIntoDP(version, firstVisibleLine, caretPosition);
		} catch (GuiDataProviderException e1) {
			// A data-provider failure is traced; nothing is rethrown and no partial state is
			// reported.
			mTrace.traceError("storeStateIntoDP()", e1);
		}
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#unlockEvents()
	 */
	public void unlockEvents() {
		mTrace.unlockEvents();
		// Clearing the flag keeps the AWT listeners attached after future setups. The null check
		// lets this run even after `destroy` has dropped the editor.
		mAreEventsLocked = false;
		if (mEditor != null) {
			mEditor.getAwtListenersAttacher().attach();
		}
		// The script entry handlers are attached again whether or not the editor is still present.
		mScriptEntryHandlerAttacher.attach();
	}

	/**
	 * @see com.sap.components.controls.abapeditor.facade.EditorFacadeI#unprotectLines(java.lang.String)
	 */
	public void unprotectLines(String lines) {
		mTrace.unprotectLines(lines);
		mProtectedLines.unprotectLines(lines);
	}

	/**
	 * Resets per-document state: markers, undo history, protection, text content and the modified
	 * flag. Protection is removed before the document is cleared, and the code-block flag is set
	 * so the next setup re-parses code blocks.
	 */
	private void clearDocument() {
		mMarkers.resetMarkers();
		mUndoRedoManager.clearUndoList();
		mProtectedLines.unprotectAll();
		mEditor.getDocument().clearDocument();
		mIsTextModified.reset();
		mShallParseCodeblock = true;
	}

	private void displayAutocomplete(GuiDataProviderI dataProvider) {
		// Completion entries are read from the data provider. The dialog opens only when the list
		// is non-null and has at least one entry; otherwise nothing is shown.
		List<AutocompleteDataI> completionDataList =
			mEditor.getDataProviderHandler().getCompletionDataFromDataProvider(dataProvider);
		if (completionDataList != null && !completionDataList.isEmpty()) {
			mAutocompleteDialogDisplayer.display(completionDataList);
		}
	}

}
