/*
 * Declares the operations an editor component offers to its host: lifecycle, status bar and
 * context-menu styling, caret and selection positions, markers and protected lines, text loading
 * and editing, lexer and completion commands, state save and restore, trace and script access, and
 * event locking. Because it extends the changeable, script-service-user and
 * host-component-service-consumer interfaces, an implementation fills those roles too. Some
 * operations exchange text through a GuiDataProviderI argument, while others take or return plain
 * strings.
 */
package com.sap.components.controls.abapeditor.facade;

import com.sap.components.controls.abapeditor.SapAbapEditorListener;
import com.sap.components.controls.abapeditor.script.EditorScriptI;
import com.sap.components.controls.abapeditor.trace.TraceI;
import com.sap.guiservices.GuiHostComponentServiceConsumerI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.plaf.common.SAPChangeableI;
import com.sap.platin.base.util.SessionStateListener;

public interface EditorFacadeI extends SAPChangeableI, GuiScriptServiceUserI, GuiHostComponentServiceConsumerI {
	void	destroy();
	void	setupComponentImpl();

	// Styling
	void	setStatusBarVisible(boolean visible);
	boolean	isStatusBarVisible();
	void	setContextMenu(DPDataI dataItem);
	void	setContextMenuViaSapGui(boolean isContextMenuViaSapgui);
	void				setLocalContextMenuVisible(boolean visible);

	// File operations
	void	setGuiService(GuiServiceI service);

	// Editor functions
	void	addEmptyDoc(String reportType);
	void				putClientProperty(Object key, Object value);
	void				addSapAbapEditorListener(SapAbapEditorListener caretListener);
	void				removeSapAbapEditorListener(SapAbapEditorListener caretListener);
	void	setFirstVisibleLine(int line);
	/**
	 * The selection is set one coordinate at a time through these four setters, with matching
	 * getters below; setRange takes all four coordinates in a single call.
	 */
	void	setSelectedPositionStartLine(int line);
	void	setSelectedPositionStartColumn(int col);
	void	setSelectedPositionEndLine(int line);
	void	setSelectedPositionEndColumn(int col);
	void	setPositionInLineCentered(int line, int col);
	/**
	 * Markers are addressed by an int id plus their lines; removeAllMarker takes only the id.
	 */
	void	setMarker(int id, String lines);
	void	removeAllMarker(int id);
	void	removeMarker(int id, String lines);
	int		getLineCount();
	boolean				isTextModified();
	/**
	 * The text is read with a data provider as argument and is also handed back as a String.
	 */
	String				getText(GuiDataProviderI dataProvider);
	void	saveSourceCodeToDataProvider(GuiDataProviderI dataProvider);
	int		getFirstVisibleLine();
	int		getLastVisibleLine();
	int		getSelectedPositionStartLine();
	int		getSelectedPositionStartColumn();
	int		getSelectedPositionEndLine();
	int		getSelectedPositionEndColumn();
	int					getVersion();


	/**
	 * Takes a lexer name string together with a URL string.
	 */
	void	setLexerParserFromURL(String sLexer, String url);
	void	sendCompletionCommand(int command, int line, int column, GuiDataProviderI dataProvider);
	/**
	 * Line ranges to protect or unprotect are passed as one string, not as line numbers.
	 */
	void	unprotectLines(String sRange);
	void	setProtectedLines(String sRange);
	void	sendLexerCommand(int command, GuiDataProviderI dataProvider);
	void	loadSelectedTextFromDP(String selectedText);
	void	loadSourceCode(String text);
	void	setRange(int fromLine, int fromColumn, int toLine, int toColumn);
	void	deleteRange(int lineStart, int columnStart, int lineEnd, int columnEnd);
	void	insertText(String text, int line, int column);
	void	showQuickInfo(String str);
	// SAP Testing
	void	storeStateIntoDP(GuiDataProviderI dataProvider);
	/**
	 * State is stored into a data provider but restored from the stored text, so the two calls are
	 * not symmetric in their arguments.
	 */
	void	restoreStateFromDP(String text);
	void				sessionState(SessionStateListener.SessionState sessionState);

	// Traceing
	TraceI					getTrace();
	EditorScriptI				getScript();
	boolean				requestFocusInWindow();
	/**
	 * Takes work as a Runnable that the implementation queues instead of the caller running it
	 * directly.
	 */
	void	putInRequestQueue(Runnable r);

	// Events
	void	lockEvents();
	void	unlockEvents();

	// SAP GUI
	void	endComponentUpdate();
}
