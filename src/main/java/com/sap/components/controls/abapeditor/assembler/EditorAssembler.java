/*
 * Builds and wires the ABAP editor object graph in three static steps. make creates the shared
 * helpers, pane, lexer, document, style manager and Editor, and registers AWT listeners with one
 * attacher. makeDependencies then creates the highlighter and document filter, which need the
 * finished editor, and injects the late dependencies. initializeBeans finally lays out the pane
 * and status bar in the container. The later two steps reach the pane, document and helpers
 * through the editor returned by make, so they must follow it.
 */
package com.sap.components.controls.abapeditor.assembler;

import com.sap.components.controls.abapeditor.SapAbapEditor;
import com.sap.components.controls.abapeditor.codeblock.CodeBlockSchedulerI;
import com.sap.components.controls.abapeditor.editor.Editor;
import com.sap.components.controls.abapeditor.editor.EditorAwtListenersAttacher;
import com.sap.components.controls.abapeditor.editor.EditorAwtListenersAttacherI;
import com.sap.components.controls.abapeditor.editor.EditorDocument;
import com.sap.components.controls.abapeditor.editor.EditorDocumentFilter;
import com.sap.components.controls.abapeditor.editor.EditorDocumentFilterGetterI;
import com.sap.components.controls.abapeditor.editor.EditorDocumentListener;
import com.sap.components.controls.abapeditor.editor.EditorHighlighter;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorKit;
import com.sap.components.controls.abapeditor.editor.EditorLanguage;
import com.sap.components.controls.abapeditor.editor.EditorLanguageI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.editor.EditorParameters;
import com.sap.components.controls.abapeditor.editor.EditorParametersI;
import com.sap.components.controls.abapeditor.editor.EditorTooltipTriggerI;
import com.sap.components.controls.abapeditor.editor.EventTrigger;
import com.sap.components.controls.abapeditor.editor.EventTriggerI;
import com.sap.components.controls.abapeditor.editor.FontGetter;
import com.sap.components.controls.abapeditor.editor.FunctionKeyPresser;
import com.sap.components.controls.abapeditor.editor.FunctionKeyPresserI;
import com.sap.components.controls.abapeditor.editor.NewLineIndentGetter;
import com.sap.components.controls.abapeditor.editor.PositionHandler;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.components.controls.abapeditor.editor.RowHeightAlignLayout;
import com.sap.components.controls.abapeditor.editor.TabGetter;
import com.sap.components.controls.abapeditor.editor.VisibleLinesSetter;
import com.sap.components.controls.abapeditor.lexer.AbapEditorLexer;
import com.sap.components.controls.abapeditor.lexer.AbapEditorLexerI;
import com.sap.components.controls.abapeditor.lexer.AbapEditorParser;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryGetter;
import com.sap.components.controls.abapeditor.markers.IsBreakpointLineI;
import com.sap.components.controls.abapeditor.markers.MarkersGetterI;
import com.sap.components.controls.abapeditor.menu.StatusBarHandlerI;
import com.sap.components.controls.abapeditor.pane.ControlHandlerI;
import com.sap.components.controls.abapeditor.pane.DataProviderHandler;
import com.sap.components.controls.abapeditor.pane.DataProviderHandlerI;
import com.sap.components.controls.abapeditor.preference.PreferenceGetter;
import com.sap.components.controls.abapeditor.preference.PreferenceGetterI;
import com.sap.components.controls.abapeditor.protectedlines.IsEditable;
import com.sap.components.controls.abapeditor.protectedlines.IsEditableI;
import com.sap.components.controls.abapeditor.protectedlines.ProtectedLinesI;
import com.sap.components.controls.abapeditor.script.TextChangeScriptEntryHandlerI;
import com.sap.components.controls.abapeditor.style.StyleManager;
import com.sap.components.controls.abapeditor.trace.Trace;
import com.sap.components.controls.abapeditor.trace.TraceI;

/**
 * Makes the instances of Editor.
 * 
 */
public class EditorAssembler {

	/**
	 * Initialize Editor and related beans with dependency injection inside the constructor, while some dependencies are 
	 * injected later with make dependencies method.
	 * @param beans
	 * @param controlHandler 
	 * @param isBreakpointline 
	 * @return
	 */
	public static EditorI make(SapAbapEditor beans, ControlHandlerI controlHandler, IsBreakpointLineI isBreakpointline) {

		// Objects not related to Editor instance.
		TraceI trace = new Trace();
		// Collects the AWT listeners of the editor's parts: the visible-lines setter, style
		// manager and document listener here, and the document filter in makeDependencies.
		EditorAwtListenersAttacherI attacher = new EditorAwtListenersAttacher();
		// One parameters object is shared by the visible-lines setter, the parser, the style
		// manager and the editor.
		EditorParametersI parameters = new EditorParameters();
		
		// Objects for Editor.
		EditorPane pane = new EditorPane(beans, new FontGetter());
		// The visible-lines setter works on the pane with the shared parameters and is registered
		// with the attacher right away.
		VisibleLinesSetter visibleLineSetter = new VisibleLinesSetter(parameters, pane);
		// Add to the AttacherI directly.
		attacher.add(visibleLineSetter);
		
		// Objects for EditorDocument.
		DataProviderHandlerI dataProviderHandler = new DataProviderHandler(pane, controlHandler);
		// The same lexer instance goes to both the document and the editor.
		AbapEditorLexerI lexer = new AbapEditorLexer(
				new AbapEditorParser(dataProviderHandler, parameters), new TokenCategoryGetter());

		// EditorDocument
		EditorDocument document = new EditorDocument(pane, lexer);

		// Adjust objects for EditorDocument.
		PositionHandlerI positionHandler = new PositionHandler(document);
		// The position handler built from the document and this preference getter are shared by
		// the style manager and the editor; makeDependencies later reaches both through the
		// editor.
		PreferenceGetterI preferenceGetter = new PreferenceGetter();
		
		// Objects for Editor (cont.).
		EditorLanguageI language = new EditorLanguage(controlHandler);
		EventTriggerI eventTrigger = new EventTrigger(controlHandler, trace);
		FunctionKeyPresserI functionKeyPresser = new FunctionKeyPresser(controlHandler);
		// The style manager needs the visible-lines setter, which was created without it, so the
		// setter gets the style manager afterwards through setDependencies.
		StyleManager styleManager = new StyleManager(document, pane, positionHandler, parameters, isBreakpointline , preferenceGetter,
				visibleLineSetter, dataProviderHandler, trace);
		// Add to the AttacherI directly.
		attacher.add(styleManager);
		visibleLineSetter.setDependencies(styleManager);
		
		// Editor.
		EditorI editor = new Editor(pane, document, language, positionHandler, lexer, eventTrigger, 
				styleManager, preferenceGetter, parameters, dataProviderHandler, attacher,
				trace, functionKeyPresser);

		// Objects for EditorDocument (cont.).
		EditorDocumentListener documentListener = new EditorDocumentListener(editor);
		// The document listener needs the finished editor, so it is created and registered only
		// after the Editor constructor.
		attacher.add(documentListener);
		
		// The editor is not complete yet: the highlighter, document filter, editor kit and several
		// dependencies are added by makeDependencies.
		return editor;
	}
	
	/**
	 * Creates the highlighter and document filter and injects the remaining dependencies into the editor components.
	 * @param kit
	 * @param editor
	 * @param markers
	 * @param protectedLines
	 * @param isBreakpointline
	 * @param codeBlocksGetter
	 * @param editorTooltip
	 * @param textChangeHandler
	 */
	public static void makeDependencies(EditorKit kit, EditorI editor, MarkersGetterI markers,
			ProtectedLinesI protectedLines, IsBreakpointLineI isBreakpointline, CodeBlockSchedulerI codeBlocksGetter, 
			EditorTooltipTriggerI editorTooltip, TextChangeScriptEntryHandlerI textChangeHandler) {

		// Objects for EditorHighlighter.
		
		EditorHighlighter highlighter = new EditorHighlighter(editor, markers, protectedLines, isBreakpointline);
		
		// Objects for EditorDocumentFilter.
		IsEditableI isEditable = new IsEditable(editor.getPositionHandler(), protectedLines);
		// The indent getter reads positions, preferences and the document from the editor built by
		// make.
		EditorDocumentFilterGetterI indentGetter = new NewLineIndentGetter(editor.getPositionHandler(), editor.getPreferenceGetter(), editor.getDocument());
		EditorDocumentFilterGetterI tabGetter = new TabGetter();
		// One IsEditable instance is shared by the filter, the document and the style manager, so
		// all three apply the same protected-line check.
		EditorDocumentFilter documentFilter = new EditorDocumentFilter(editor.getDocument(), indentGetter, tabGetter, isEditable, textChangeHandler);
		// Added to the same attacher that holds the listeners registered in make.
		editor.getAwtListenersAttacher().add(documentFilter);
		editor.getDocument().setDependencies(editor, isEditable);
		
		// Injection for other components.
		((StyleManager)editor.getStyleManager()).setDependencies(isEditable, markers, codeBlocksGetter);
		editor.getPane().setHighlighter(highlighter);
		editor.getPane().setEditorKit(kit);
		// The pane receives the tooltip trigger and its owning editor last, once the document and
		// style manager are wired.
		editor.getPane().setDependencies(editorTooltip ,editor);
	}
	
	/**
	 * Initializer method which sets layout and other attributes for the beans.
	 * @param beans
	 * @param editor
	 * @param statusBarHandler
	 */
	public static void initializeBeans(SapAbapEditor beans, EditorI editor, StatusBarHandlerI statusBarHandler) {
		// Layout and children are added only while the container is empty, so calling this again
		// does not add the scroll pane and status bar twice.
		if (beans.getComponents().length == 0) {
			beans.setLayout(new RowHeightAlignLayout(editor.getPane(), statusBarHandler));
			beans.add(editor.getPane().getScrollPane());
			beans.add(statusBarHandler.getStatusbar());
			// The pane is marked to use the beans container as its focus component, and the
			// container is tagged with a type string.
			editor.getPane().putClientProperty("useFocusComponent", Boolean.TRUE); //$NON-NLS-1$
			editor.getPane().putClientProperty("focusComponent", beans); //$NON-NLS-1$
			beans.putClientProperty("type", "SAPAbapEditorPane"); //$NON-NLS-1$ //$NON-NLS-2$
		}

	}

}
