/*
 * Swing panel through which the host drives the ABAP editor. Most calls are recorded in the beans
 * trace and then passed to an editor facade that the constructor builds, and the scripting helper
 * and the trace are both taken from that facade. Edits to content, markers, protection and context
 * menus go through the facade's request queue as lambdas. Deleting, loading the selection,
 * focusing and setup go through SwingUtilities.invokeLater. Queries and simple setters call the
 * facade directly on the caller's thread. Many deprecated methods only record the call and return
 * a fixed default. The script* methods use the scripting helper with no tracing. After destroy's
 * deferred task runs, mFacade is null, so no facade-backed method may be called after it.
 */
package com.sap.components.controls.abapeditor;

import com.sap.components.controls.abapeditor.assembler.EditorFacadeAssembler;
import com.sap.components.controls.abapeditor.facade.EditorFacadeI;
import com.sap.components.controls.abapeditor.script.EditorScriptI;
import com.sap.components.controls.abapeditor.trace.BeansTraceI;
import com.sap.guiservices.GuiHostComponentServiceConsumerI;
import com.sap.guiservices.GuiHostComponentServiceI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.util.SessionStateListener;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SapAbapEditor
    extends JPanel
    implements SapAbapEditorAbapI, GuiServiceUserI, GuiScriptServiceUserI, GuiHostComponentServiceConsumerI, SessionStateListener
{

    /**
     * Editor implementation behind the panel. It is created in the constructor and cleared only by
     * the task that destroy schedules.
     */
    private EditorFacadeI mFacade = null;
    /**
     * Scripting helper taken from the facade. It serves the script* methods and
     * getScriptText/setScriptText.
     */
    private EditorScriptI mScript = null;
    /**
     * Trace sink that receives nearly every API call. Queries that compute a value pass that value
     * to it after the facade has answered.
     */
    private BeansTraceI mTrace = null;

    /**
     * The order of steps matters: mScript and mTrace can only be read once mFacade exists, and the
     * assembler receives this panel after its name and border are set.
     */
    public SapAbapEditor()
    {
        super();
        setName("SapAbapEditor");
        // The border sizes its lines from the children at paint time, so it can be installed
        // before the assembler adds any.
        setBorder(new SapAbapEditorBorder());
        mFacade = EditorFacadeAssembler.make(this);
        mScript = mFacade.getScript();
        mTrace = mFacade.getTrace().getBeansTrace();
    }

    //
    //  ABAP interface
    //

    /** API method. */
    public void addEmptyDoc(String _targetTab, boolean _isDocReadonly, String _mainProg, String _alias)
    {
        // Only the main program name reaches the facade; the target tab, the read-only flag and
        // the alias go to the trace alone.
        mTrace.addEmptyDoc(_targetTab, _isDocReadonly, _mainProg, _alias);
        // The lambda captures the effectively final parameter, so the queued request keeps the
        // value from the time of the call.
        mFacade.putInRequestQueue(() -> mFacade.addEmptyDoc(_mainProg));
    }

    /** API method. */
    @Deprecated
    public void addLanguageSpec(String _language, GuiDataProviderI _defaultTableDp)
    {
        mTrace.addLanguageSpec(_language);
    }

    /** API method. */
    public synchronized void addSapAbapEditorListener(SapAbapEditorListener _listener)
    {
        // This is synchronized on the panel, the same monitor that destroy's deferred cleanup
        // holds while it clears mFacade, so registration cannot interleave with that cleanup.
        mTrace.addSapAbapEditorListener();
        mFacade.addSapAbapEditorListener(_listener);
    }

    /** API method. */
    @Deprecated
    public int addUndoActionType(String _actioncode)
    {
        // Deprecated: the result is a fixed 0, handed to the trace together with the action code.
        // No undo state is consulted.
        int ret = 0;
        mTrace.addUndoActionType(_actioncode, ret);
        return ret;
    }

    /** API method. */
    @Deprecated
    public int beginUndoGroup(boolean _undoAsGroup, int _undoGroupId)
    {
        int ret = 0;
        mTrace.beginUndoGroup(_undoAsGroup, _undoGroupId, ret);
        return ret;
    }

    /** API method. */
    @Deprecated
    public void beginUpdateBlock()
    {
        mTrace.beginUpdateBlock();
    }

    @Deprecated
    public boolean canRedo()
    {
        boolean ret = false;
        mTrace.canRedo(ret);
        return ret;
    }

    @Deprecated
    public boolean canUndo()
    {
        boolean ret = false;
        mTrace.canUndo(ret);
        return ret;
    }

    /** API method. */
    @Deprecated
    public void closeCurrentDoc()
    {
        mTrace.closeCurrentDoc();
    }

    /** API method. */
    @Deprecated
    public void closeDoc(String tabId)
    {
        mTrace.closeDoc(tabId);
    }

    /** API method. */
    public void deleteRange(int _start, int _end, int _len, int _selected)
    {
        mTrace.deleteRange(_start, _end, _len, _selected);
        // The deletion runs later on the Swing event thread, so this method returns before the
        // text is removed. The four values are captured unchanged.
        SwingUtilities.invokeLater(() ->
            mFacade.deleteRange(_start, _end, _len, _selected));
    }

    public void destroy()
    {
        // The call is traced at once, but the facade is torn down later on the event thread.
        mTrace.destroy();
        SwingUtilities.invokeLater(() ->
        {
            // Synchronizing on the panel makes this task exclusive with the synchronized listener
            // add and remove methods.
            synchronized (this)
            {
                // The null check makes repeated destroy calls harmless. The first queued task
                // destroys the facade and clears it, and later tasks find null and do nothing.
                if (mFacade != null)
                {
                    mFacade.destroy();
                    mFacade = null;
                }
            }
        });
    }

    /** API method. */
    public void endComponentUpdate()
    {
        mTrace.endComponentUpdate();
        // The facade is called directly rather than through the queue or the event thread.
        mFacade.endComponentUpdate();
    }

    /** API method. */
    @Deprecated
    public void endUpdateBlock()
    {
        mTrace.endUpdateBlock();
    }

    /** API method. */
    @Deprecated
    public int executeCommand(int _command)
    {
        int ret = 0;
        mTrace.executeCommand(_command, ret);
        return ret;
    }

    /** API method. */
    @Deprecated
    public void expandAll()
    {
        mTrace.expandAll();
    }

    public GuiScriptEventI fireValueChanges()
    {
        mTrace.fireValueChanges();
        // The script event comes from the facade; the trace records only that the call happened.
        return mFacade.fireValueChanges();
    }

    /** API method. */
    @Deprecated
    public int flushUndoGroup()
    {
        int ret = 0;
        mTrace.flushUndoGroup(ret);
        return ret;
    }

    /** API method. */
    @Deprecated
    public void foldAll()
    {
        mTrace.foldAll();
    }

    /** API method. */
    @Deprecated
    public String getBeanSubtype()
    {
        String ret = "";
        mTrace.getBeanSubtype(ret);
        return ret;
    }

    /** API method. */
    @Deprecated
    public String getBookmarks()
    {
        String ret = "";
        mTrace.getBookmarks(ret);
        return ret;
    }

    /** API method. */
    @Deprecated
    public int getDragDropHandle()
    {
        int ret = 0;
        mTrace.getDragDropHandle(ret);
        return ret;
    }

    /** API method. */
    public int getFirstVisibleLine()
    {
        // The facade is asked first so the actual value can be traced. The other line and
        // selection queries below follow the same order.
        int ret = mFacade.getFirstVisibleLine();
        mTrace.getFirstVisibleLine(ret);
        return ret;
    }

    @Deprecated
    public String getFoldingState()
    {
        String ret = "";
        mTrace.getFoldingState(ret);
        return ret;
    }

    public GuiHostComponentServiceI getGuiHostComponentService()
    {
        mTrace.getGuiHostComponentService();
        // This returns the facade's service object, the one that setGuiHostComponentService stored
        // in the facade.
        return mFacade.getGuiHostComponentService();
    }

    /** API method. */
    public GuiScriptServiceI getGuiScriptService()
    {
        mTrace.getGuiScriptService();
        return mFacade.getGuiScriptService();
    }

    /** API method. */
    public int getLastVisibleLine()
    {
        int ret = mFacade.getLastVisibleLine();
        mTrace.getLastVisibleLine(ret);
        return ret;
    }

    public int getLineCount()
    {
        int ret = mFacade.getLineCount();
        mTrace.getLineCount(ret);
        return ret;
    }

    /** API method. */
    public String getMarker(int _markerId)
    {
        String ret = "";
        mTrace.getMarker(_markerId, _markerId);
        return ret;
    }

    @Deprecated
    public int getMode()
    {
        int ret = 0;
        mTrace.getMode(ret);
        return ret;
    }

    /** API method. */
    public int getSelPosEndCol()
    {
        int ret = mFacade.getSelectedPositionEndColumn();
        mTrace.getSelPosEndCol(ret);
        return ret;
    }

    /** API method. */
    public int getSelPosEndLine()
    {
        int ret = mFacade.getSelectedPositionEndLine();
        mTrace.getSelPosEndLine(ret);
        return ret;
    }

    /** API method. */
    public int getSelPosStartCol()
    {
        int ret = mFacade.getSelectedPositionStartColumn();
        mTrace.getSelPosStartCol(ret);
        return ret;
    }

    /** API method. */
    public int getSelPosStartLine()
    {
        int ret = mFacade.getSelectedPositionStartLine();
        mTrace.getSelPosStartLine(ret);
        return ret;
    }

    @Deprecated
    public void getUndoActionList(GuiCollectionI _actions)
    {
        mTrace.getUndoActionList();
    }

    @Deprecated
    public int getUndoPosition()
    {
        int ret = 0;
        mTrace.getUndoPosition(ret);
        return ret;
    }

    public int getVersion()
    {
        // The version is derived from the modified flag alone: 1 when the text is modified, 0
        // otherwise. After any number of edits it stays 1 until the facade reports the text
        // unmodified again.
        int ret = mFacade.isTextModified() ? 1 : 0;
        mTrace.getVersion(ret);
        return ret;
    }

    /** API method. */
    public void insertTextFromDP(int _line, int _col, GuiDataProviderI _dataProvider)
    {
        mTrace.insertTextFromDP(_line, _col);
        // The provider is read right away on the caller's thread, and only the resulting string is
        // captured by the queued insert.
        String value = mFacade.getText(_dataProvider);
        mFacade.putInRequestQueue(() -> mFacade.insertText(value, _line, _col));
    }

    /** API method. */
    public void insertTextFromDP2(int _line, int _col, GuiDataProviderI _dataProvider, boolean _bShowHourglass, int _insertPos)
    {
        // The insert works as in insertTextFromDP. The hourglass flag and _insertPos reach only
        // the trace, and the facade gets just the text, line and column.
        mTrace.insertTextFromDP2(_line, _col, _bShowHourglass, _insertPos);
        String value = mFacade.getText(_dataProvider);
        mFacade.putInRequestQueue(() -> mFacade.insertText(value, _line, _col));
    }

    /** API method. */
    @Deprecated
    public int insertUndoRecord(int _position)
    {
        int ret = 0;
        mTrace.insertUndoRecord(_position, ret);
        return ret;
    }

    /** API method. */
    public boolean isStatusBarVisible()
    {
        boolean ret = mFacade.isStatusBarVisible();
        mTrace.isStatusBarVisible(ret);
        return ret;
    }

    @Deprecated
    public boolean isTabBarVisible()
    {
        boolean ret = false;
        mTrace.isTabBarVisible(ret);
        return ret;
    }

    /** API method. */
    public boolean isTextModified()
    {
        // This reads the same facade flag that getVersion turns into 0 or 1.
        boolean ret = mFacade.isTextModified();
        mTrace.isTextModified(ret);
        return ret;
    }

    @Deprecated
    public boolean isToolBarVisible()
    {
        boolean ret = false;
        mTrace.isToolBarVisible(ret);
        return ret;
    }

    @Deprecated
    public boolean isUndoActionSubscribed(int _actionCode)
    {
        boolean ret = false;
        mTrace.isUndoActionSubscribed(_actionCode, ret);
        return ret;
    }

    /** API method. */
    public void loadDocFromDP(String _docName, GuiDataProviderI _dataProvider)
    {
        mTrace.loadDocFromDP(_docName);
        // The document name is only traced. The text read now from the provider later replaces the
        // source through the queued loadSourceCode.
        String value = mFacade.getText(_dataProvider);
        mFacade.putInRequestQueue(() -> mFacade.loadSourceCode(value));
    }

    /** API method. */
    @Deprecated
    public void loadEnhancementFromDP(GuiDataProviderI _defaultDp, GuiDataProviderI _defaultTableDp, GuiDataProviderI _dataProvider)
    {
        mTrace.loadEnhancementFromDP();
    }

    /** API method. */
    public void loadLexerDataFromUrl(String _lexer, String _parser, int _callMode, String _url)
    {
        mTrace.loadLexerDataFromUrl(_lexer, _parser, _callMode, _url);
        // Only the lexer name and the URL reach the facade, and the call is made directly, not
        // queued. The parser name and the call mode are only traced.
        mFacade.setLexerParserFromURL(_lexer, _url);
    }

    @Deprecated
    public void loadPropsFromDP(String _propsName, GuiDataProviderI _dataprovider)
    {
        mTrace.loadPropsFromDP(_propsName);
    }

    /** API method. */
    public void loadSelectedTextFromDP(GuiDataProviderI _dataProvider)
    {
        mTrace.loadSelectedTextFromDP();
        String value = mFacade.getText(_dataProvider);
        // The text is read from the provider immediately, but it is applied to the selection later
        // on the Swing event thread rather than through the request queue.
        SwingUtilities.invokeLater(() -> mFacade.loadSelectedTextFromDP(value));
    }

    /** API method. */
    public void lockEvents()
    {
        mTrace.lockEvents();
        // This is forwarded synchronously, like unlockEvents, unlike the queued edits.
        mFacade.lockEvents();
    }

    @Deprecated
    public void markerCreate(int _markerId, int _markerImageId, String _markerColor, int _expandableMarker)
    {
    }

    @Deprecated
    public void markerCreateFromDP(int _markerId, int _markerImageId, GuiDataProviderI _dataProvider, int _expandableMarker)
    {
        mTrace.markerCreateFromDP(_markerId, _markerImageId, _expandableMarker);
    }

    /** API method. */
    @Deprecated
    public boolean redo(int _steps)
    {
        boolean ret = false;
        mTrace.redo(_steps);
        return ret;
    }

    /** API method. */
    @Deprecated
    public void removeAllBookmarks()
    {
        mTrace.removeAllBookmarks();
    }

    /** API method. */
    public void removeAllMarker(int _markerId)
    {
        mTrace.removeAllMarker(_markerId);
        // Marker changes are queued, so they follow any earlier queued edits such as a document
        // load.
        mFacade.putInRequestQueue(() -> mFacade.removeAllMarker(_markerId));
    }

    /** API method. */
    @Deprecated
    public void removeBookmarks(String _bookmarks)
    {
        mTrace.removeBookmarks(_bookmarks);
    }

    /** API method. */
    public void removeMarker(int _markerId, String _markerLines)
    {
        mTrace.removeMarker(_markerId, _markerLines);
        mFacade.putInRequestQueue(() -> mFacade.removeMarker(_markerId, _markerLines));
    }

    /** API method. */
    public synchronized void removeSapAbapEditorListener(SapAbapEditorListener _listener)
    {
        mTrace.removeSapAbapEditorListener();
        mFacade.removeSapAbapEditorListener(_listener);
    }

    /** API method. */
    public void requestBeanFocus()
    {
        mTrace.requestBeanFocus();
        // Focus is requested on the Swing event thread, where Swing component state is meant to be
        // changed.
        SwingUtilities.invokeLater(() -> mFacade.requestFocusInWindow());
    }

    @Deprecated
    public void resetUndo()
    {
        mTrace.resetUndo();
    }

    /** API method. */
    public void restoreStateFromDP(GuiDataProviderI _dataProvider, String _state)
    {
        mTrace.restoreStateFromDP(_state);
        // The _state string is only traced. What the facade restores is the text read now from the
        // provider.
        String value = mFacade.getText(_dataProvider);
        mFacade.putInRequestQueue(() -> mFacade.restoreStateFromDP(value));
    }

    /** API method. */
    public void saveDocToDP(String _docName, GuiDataProviderI _dataProvider)
    {
        mTrace.saveDocToDP(_docName);
        // The facade writes the source into the provider directly on the caller's thread, not
        // through the queue that the load methods use. The document name is traced only.
        mFacade.saveSourceCodeToDataProvider(_dataProvider);
    }

    @Deprecated
    public void saveSelectedTextToDP(GuiDataProviderI _dataProvider)
    {
        mTrace.saveSelectedTextToDP();
    }

    //
    // Scripting
    //

    public void scriptAutoComplete()
    {
        // The scripting entry points from here on go straight to the scripting helper with no
        // trace entry.
        mScript.autoComplete();
    }

    public boolean scriptAutoCorrectEnabled()
    {
        return mScript.autoCorrectEnabled();
    }

    public void scriptCopyToClipboard()
    {
        mScript.clipboardCopy();
    }

    public void scriptCutToClipboard()
    {
        mScript.clipboardCut();
    }

    public void scriptPasteToClipboard()
    {
        mScript.clipboardPaste();
    }

    public void scriptCommentSelectedLines()
    {
        mScript.commentSelectedLines();
    }

    public void scriptDuplicateLine()
    {
        mScript.duplicateLine();
    }

    public int scriptGetFirstVisibleLine()
    {
        return mScript.getFirstVisibleLine();
    }

    public int scriptGetLastVisibleLine()
    {
        return mScript.getLastVisibleLine();
    }

    public int scriptGetLineCount()
    {
        return mScript.getLineCount();
    }

    public boolean scriptIsAutoIndentEnabled()
    {
        return mScript.isAutoIndentEnabled();
    }

    public boolean scriptIsModified()
    {
        return mScript.isTextModified();
    }

    public void scriptLowerCase()
    {
        mScript.lowerCase();
    }

    public void scriptMoveLineDown()
    {
        mScript.moveLineDown();
    }

    public void scriptMoveLineUp()
    {
        mScript.moveLineUp();
    }

    public void scriptSetAutoIndent(boolean _enable)
    {
        mScript.setAutoIndent(_enable);
    }

    public void scriptSetSelectionPosInLine(int _line, int _col)
    {
        mScript.setSelectionPosInLine(_line, _col);
    }

    public void scriptUncommentSelectedLines()
    {
        mScript.uncommentSelectedLines();
    }

    public void scriptUpperCase()
    {
        mScript.upperCase();
    }

    public String getScriptText()
    {
        return mScript.getText();
    }

    public void setScriptText(String _text)
    {
        mScript.setText(_text);
    }

    public void scriptSelectRange(int _startLine, int _startCol, int _endLine, int _endCol)
    {
        // The range is selected twice: first through the traced selectRange, which sets the range
        // on the facade, then through the scripting helper with the same coordinates.
        selectRange(_startLine, _startCol, _endLine, _endCol);
        mScript.selectRange(_startLine, _startCol, _endLine, _endCol);
    }

    public void scriptDeleteRange(int _startLine, int _startCol, int _endLine, int _endCol)
    {
        mScript.deleteRange(_startLine, _startCol, _endLine, _endCol);
    }

    public void scriptInsertText(String _text, int _line, int _col)
    {
        mScript.insertText(_text, _line, _col);
    }

    public void scriptSetBreakpoint(int _line)
    {
        mScript.setBreakpoint(_line);
    }

    public void selectRange(int _startLine, int _startCol, int _endLine, int _endCol)
    {
        mTrace.selectRange(_startLine, _startCol, _endLine, _endCol);
        mFacade.setRange(_startLine, _startCol, _endLine, _endCol);
    }

    public void sendCompletionCommand(int _command, int _line, int _col, GuiDataProviderI _data)
    {
        mTrace.sendCompletionCommand(_command, _line, _col);
        // Completion commands go to the facade immediately with the data provider itself, while
        // lexer commands below are queued.
        mFacade.sendCompletionCommand(_command, _line, _col, _data);
    }

    public void sendLexerCommand(int _command, int _dummy1, int _dummy2, GuiDataProviderI _data)
    {
        mTrace.sendLexerCommand(_command, _dummy1, _dummy2);
        // _dummy1 and _dummy2 are only traced. The queued call gets just the command and the data
        // provider.
        mFacade.putInRequestQueue(() -> mFacade.sendLexerCommand(_command, _data));
    }

    //
    //    SessionStateListener
    //
    public void sessionStateChanged(SessionState _state)
    {
        mTrace.sessionStateChanged(_state);
        // Session state changes are passed directly to the facade, not queued.
        mFacade.sessionState(_state);
    }

    @Deprecated
    public void setBookmarks(String _bookmarks)
    {
        mTrace.setBookmarks(_bookmarks);
    }

    public void setClient(String _client)
    {
        mTrace.setClient(_client);
        // The value is stored on the facade under the key "client". setSystem and setTheme use the
        // same mechanism with their own keys.
        mFacade.putClientProperty("client", _client);
    }

    public void setContextMenu(DPDataI _searchUrl)
    {
        mTrace.setContextMenu();
        // The search data object is captured as given and handed to the facade when the queued
        // request runs.
        mFacade.putInRequestQueue(() -> mFacade.setContextMenu(_searchUrl));
    }

    public void setContextMenuViaSapgui(boolean _contextMenuViaSapgui)
    {
        mTrace.setContextMenuViaSapgui(_contextMenuViaSapgui);
        mFacade.setContextMenuViaSapGui(_contextMenuViaSapgui);
    }

    @Deprecated
    public void setCurrentDoc(String _docId)
    {
        mTrace.setCurrentDoc(_docId);
    }

    public void setCurrentDocReadOnly(boolean _mode)
    {
        mTrace.setCurrentDocReadOnly(_mode);
        // The flag is inverted on the way: _mode true becomes setChangeable(false), and _mode
        // false makes the document changeable.
        mFacade.putInRequestQueue(() -> mFacade.setChangeable(!_mode));
    }

    @Deprecated
    public void setDragDropHandle(int _dragDropHandle)
    {
        mTrace.setDragDropHandle(_dragDropHandle);
    }

    public void setFirstVisibleLine(int _line)
    {
        mTrace.setFirstVisibleLine(_line);
        mFacade.setFirstVisibleLine(_line);
    }

    @Deprecated
    public void setFoldingState(String _foldingState)
    {
        mTrace.setFoldingState(_foldingState);
    }

    public void setGuiHostComponentService(GuiHostComponentServiceI _service)
    {
        mTrace.setGuiHostComponentService();
        mFacade.setGuiHostComponentService(_service);
    }

    public void setGuiScriptService(GuiScriptServiceI _service)
    {
        mTrace.setGuiScriptService();
        mFacade.setGuiScriptService(_service);
    }

    public void setGuiService(GuiServiceI _service)
    {
        mTrace.setGuiService();
        mFacade.setGuiService(_service);
    }

    public void setLocalContextMenuVisible(boolean _visible)
    {
        mTrace.setLocalContextMenuVisible(_visible);
        mFacade.setLocalContextMenuVisible(_visible);
    }

    public void setMarker(int _markerId, String _markerLines)
    {
        mTrace.setMarker(_markerId, _markerLines);
        mFacade.putInRequestQueue(() -> mFacade.setMarker(_markerId, _markerLines));
    }

    public void setProtectedLines(String _protectedLines)
    {
        mTrace.setProtectedLines(_protectedLines);
        mFacade.putInRequestQueue(() -> mFacade.setProtectedLines(_protectedLines));
    }

    @Deprecated
    public void setSavePoint(boolean _on)
    {
        mTrace.setSavePoint(_on);
    }

    public void SetSelectionPosInLine(int _pos, int _line)
    {
        // This makes the same facade call as setSelPosInLineCentered, so both center the position
        // and only the trace entry differs. The arguments are passed as position first, then line.
        mTrace.SetSelectionPosInLine(_pos, _line);
        mFacade.setPositionInLineCentered(_pos, _line);
    }

    public void setSelPosInLineCentered(int _pos, int _line)
    {
        mTrace.setSelPosInLineCentered(_pos, _line);
        mFacade.setPositionInLineCentered(_pos, _line);
    }

    public void setStatusBarVisible(boolean _statusBarVisible)
    {
        mTrace.setStatusBarVisible(_statusBarVisible);
        mFacade.setStatusBarVisible(_statusBarVisible);
    }

    public void setSystem(String _system)
    {
        mTrace.setSystem(_system);
        mFacade.putClientProperty("system", _system);
    }

    @Deprecated
    public void setTabBarVisible(boolean _tabBarVisible)
    {
        mTrace.setTabBarVisible(_tabBarVisible);
    }

    @Deprecated
    public void setTextModified(boolean _modified)
    {
        mTrace.setTextModified(_modified);
    }

    public void setTheme(String _theme)
    {
        mTrace.setTheme(_theme);
        mFacade.putClientProperty("theme", _theme);
    }

    @Deprecated
    public void setToolBarVisible(boolean _toolBarVisible)
    {
        mTrace.setToolBarVisible(_toolBarVisible);
    }

    public void setupComponentImpl()
    {
        mTrace.setupComponentImpl();
        // Setup runs later on the Swing event thread, so the facade is not yet set up when this
        // method returns.
        SwingUtilities.invokeLater(() -> mFacade.setupComponentImpl());
    }

    @Deprecated
    public void setUseCompletionRfcVersion(int _useCompletionRfcVersion)
    {
        mTrace.setUseCompletionRfcVersion(_useCompletionRfcVersion);
    }

    @Deprecated
    public void setWordWrapPosition(boolean _wordWrapPosition)
    {
        mTrace.setWordWrapPosition(_wordWrapPosition);
    }

    @Deprecated
    public void showCompletionList(GuiDataProviderI _dataProvider)
    {
        mTrace.showCompletionList();
    }

    public void showQuickInfo(String _content)
    {
        mTrace.showQuickInfo(_content);
        // The quick-info content is queued, so it is shown after earlier queued requests.
        mFacade.putInRequestQueue(() -> mFacade.showQuickInfo(_content));
    }

    public void storeStateIntoDP(GuiDataProviderI _dataProvider)
    {
        mTrace.storeStateIntoDP();
        // Unlike restoreStateFromDP, which queues, storing state calls the facade directly with
        // the provider.
        mFacade.storeStateIntoDP(_dataProvider);
    }

    @Deprecated
    public boolean subscribeOnAction(String _actionCode)
    {
        boolean ret = false;
        mTrace.subscribeOnAction(_actionCode, ret);
        return ret;
    }

    @Deprecated
    public void subscribeOnCommand(int _command, boolean _subscribe)
    {
        mTrace.subscribeOnCommand(_command, _subscribe);
    }

    @Deprecated
    public boolean undo(int _steps)
    {
        boolean ret = false;
        mTrace.undo(_steps, ret);
        return ret;
    }

    /** API method. */
    public void unlockEvents()
    {
        mTrace.unlockEvents();
        mFacade.unlockEvents();
    }

    public void unprotectLines(String _unprotectLines)
    {
        mTrace.unprotectLines(_unprotectLines);
        // Unprotecting is queued in the same way as setProtectedLines.
        mFacade.putInRequestQueue(() -> mFacade.unprotectLines(_unprotectLines));
    }
}
