/*
 * Holds the editor's collaborators, taking each one through the constructor and handing it out
 * unchanged through a getter, so other components reach the pane, document, style manager and the
 * rest through one EditorI object. destroy tears down four of them in a fixed order and clears
 * only those references; the document, lexer, event trigger and the other getters still return
 * their objects afterwards.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.lexer.AbapEditorLexerI;
import com.sap.components.controls.abapeditor.pane.DataProviderHandlerI;
import com.sap.components.controls.abapeditor.preference.PreferenceGetterI;
import com.sap.components.controls.abapeditor.style.StyleManagerI;
import com.sap.components.controls.abapeditor.trace.TraceI;

public class Editor implements EditorI 
{
    private DataProviderHandlerI mDataProviderHandler;
    private EditorDocument mDocument;
    private EventTriggerI mEventTrigger;
    private EditorAwtListenersAttacherI mAttacher;
    private EditorLanguageI mLanguage;
    private AbapEditorLexerI mLexer;
    private EditorPane mPane;
    private EditorParametersI mParameters;
    private PositionHandlerI mPositionHandler;
    private PreferenceGetterI mPreferenceGetter;
    private StyleManagerI mStyleManager;
    private TraceI mTrace;
    private FunctionKeyPresserI mFunctionKeyPresser;

    /**
     * Stores each argument as given; no argument is checked for null.
     */
    public Editor(EditorPane pane, EditorDocument document, EditorLanguageI language, PositionHandlerI positionHandler,
            AbapEditorLexerI lexer, EventTriggerI eventTrigger, StyleManagerI styleManager,
            PreferenceGetterI preferenceGetter, EditorParametersI parameters,
            DataProviderHandlerI dataProviderHandler, EditorAwtListenersAttacherI attacher,
            TraceI trace, FunctionKeyPresserI functionKeyPresser) 
    {
    	mPane = pane;
        mDocument = document;
        mLanguage = language;
        mPositionHandler = positionHandler;
        mLexer = lexer;
        mEventTrigger = eventTrigger;
        mStyleManager = styleManager;
        mPreferenceGetter = preferenceGetter;
        mParameters = parameters;
        mDataProviderHandler = dataProviderHandler;
        mAttacher = attacher;
        mTrace = trace;
        mFunctionKeyPresser = functionKeyPresser;
    }
    
    /**
     * Destroys the AWT listener attacher first, then the style manager, the pane and the data
     * provider handler; afterwards getAwtListenersAttacher, getStyleManager, getPane and
     * getDataProviderHandler return null, while the other getters are unaffected.
     */
    @Override
    public void destroy()
    {
        mAttacher.destroy();
        mStyleManager.destroy();
    	mPane.destroy();
    	mDataProviderHandler.destroy();

    	// Only the four destroyed collaborators are cleared; the document, lexer and trace are
    	// neither destroyed nor cleared here.
    	mAttacher = null;
        mStyleManager = null;
    	mPane = null;
    	mDataProviderHandler = null;
    }

    @Override
    public EditorAwtListenersAttacherI getAwtListenersAttacher() 
    {
        return mAttacher;
    }

    @Override
    public DataProviderHandlerI getDataProviderHandler() 
    {
        return mDataProviderHandler;
    }

    @Override
	public EditorDocument getDocument()
	{
		return mDocument;
	}

    @Override
	public EventTriggerI getEventTrigger()
	{
		return mEventTrigger;
	}

    @Override
	public FunctionKeyPresserI getFunctionKeyPresser()
	{
		return mFunctionKeyPresser;
	}

    @Override
	public EditorLanguageI getLanguage()
	{
		return mLanguage;
	}
	
    @Override
	public AbapEditorLexerI getLexer()
	{
		return mLexer;
	}

	@Override
	public EditorPane getPane() 
	{
		return mPane;
	}
	
	@Override
	public EditorParametersI getParameters() 
	{
		return mParameters;
	}
	
	@Override
	public PositionHandlerI getPositionHandler() 
	{
		return mPositionHandler;
	}
	
	@Override
	public PreferenceGetterI getPreferenceGetter() 
	{
		return mPreferenceGetter;
	}
	
	@Override
	public StyleManagerI getStyleManager() 
	{
		return mStyleManager;
	}

	@Override
    public TraceI getTrace() 
    {
		return mTrace;
	}
}
