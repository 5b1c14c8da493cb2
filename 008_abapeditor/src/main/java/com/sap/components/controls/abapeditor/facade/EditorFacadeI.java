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

/**
 * Facade of the ABAP editor control; besides its own operations it carries the changeability,
 * scripting and host-component service roles of the interfaces it extends.
 */
public interface EditorFacadeI extends SAPChangeableI, GuiScriptServiceUserI, GuiHostComponentServiceConsumerI {
	void	destroy();
	void	setupComponentImpl();

	// Styling
	void	setStatusBarVisible(boolean visible);
	boolean	isStatusBarVisible();
	void	setContextMenu(DPDataI dataItem);
	void	setContextMenuViaSapGui(boolean statesUseSapGuiMethod);
	void				setLocalContextMenuVisible(boolean visible);

	// File operations
	void	setGuiService(GuiServiceI service);

	// Editor functions
	void	addEmptyDoc(String documentname);
	void				putClientProperty(Object key, Object value);
	void				addSapAbapEditorListener(SapAbapEditorListener caretListener);
	void				removeSapAbapEditorListener(SapAbapEditorListener caretListener);
	void	setFirstVisibleLine(int line);
	/**
	 * Selection bounds are set one coordinate at a time, as separate line and column ints.
	 */
	void	setSelectedPositionStartLine(int line);
	void	setSelectedPositionStartColumn(int col);
	void	setSelectedPositionEndLine(int line);
	void	setSelectedPositionEndColumn(int col);
	void	setPositionInLineCentered(int line, int col);
	/**
	 * Markers are addressed by an int type plus a document name; removeAllMarker takes only the
	 * type.
	 */
	void	setMarker(int type, String docname);
	void	removeAllMarker(int type);
	void	removeMarker(int type, String docname);
	int		getLineCount();
	boolean				isTextModified();
	String				getText(GuiDataProviderI dataProvider);
	void	saveSourceCodeToDataProvider(GuiDataProviderI mDp);
	int		getFirstVisibleLine();
	int		getLastVisibleLine();
	int		getSelectedPositionStartLine();
	int		getSelectedPositionStartColumn();
	int		getSelectedPositionEndLine();
	int		getSelectedPositionEndColumn();
	int					getVersion();


	void	setLexerParserFromURL(String sLexer, String sParser);
	void	sendCompletionCommand(int command, int line, int column, GuiDataProviderI dataProvider);
	void	unprotectLines(String sRange);
	void	setProtectedLines(String sRange);
	void	sendLexerCommand(int method, GuiDataProviderI dataProvider);
	void	loadSelectedTextFromDP(String selectedText);
	void	loadSourceCode(String sourceCodeUrl);
	void	setRange(int start, int length, int allowpartial, int rfi);
	void	deleteRange(int tracescroll, int full, int pos, int len);
	void	insertText(String text, int mode, int linenr);
	void	showQuickInfo(String str);
	// SAP Testing
	void	storeStateIntoDP(GuiDataProviderI dataProvider);
	/**
	 * State is stored into a data provider but restored from a source URL string, so the two calls
	 * are not symmetric in their arguments.
	 */
	void	restoreStateFromDP(String sourceCodeUrl);
	void				sessionState(SessionStateListener.SessionState sessionState);

	// Traceing
	TraceI					getTrace();
	EditorScriptI				getScript();
	boolean				requestFocusInWindow();
	/**
	 * Takes the work as a Runnable to queue rather than a result to return.
	 */
	void	putInRequestQueue(Runnable r);

	// Events
	void	lockEvents();
	void	unlockEvents();

	// SAP GUI
	void	endComponentUpdate();
}
