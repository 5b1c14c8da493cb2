/*
 * Groups an editor's collaborating parts (pane, document, lexer, style manager, position handler,
 * parameters, triggers and others) behind getters, so components such as the highlighter and the
 * pane can reach them all from one object; destroy tears the editor down.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.lexer.AbapEditorLexerI;
import com.sap.components.controls.abapeditor.pane.DataProviderHandlerI;
import com.sap.components.controls.abapeditor.preference.PreferenceGetterI;
import com.sap.components.controls.abapeditor.style.StyleManagerI;
import com.sap.components.controls.abapeditor.trace.TraceI;

public interface EditorI {

	EditorAwtListenersAttacherI getAwtListenersAttacher();
	
	DataProviderHandlerI getDataProviderHandler();
	
	EditorDocument getDocument();

	EventTriggerI getEventTrigger();
	
	FunctionKeyPresserI getFunctionKeyPresser();
	
	EditorLanguageI getLanguage();
	
	AbapEditorLexerI getLexer();
	
	EditorPane getPane();
	
	EditorParametersI getParameters();
	
	PositionHandlerI getPositionHandler();
	
	PreferenceGetterI getPreferenceGetter();
	
	StyleManagerI getStyleManager();

	TraceI getTrace();
	
	void destroy();
}
