/*
 * Builds the complete editor object graph for one SapAbapEditor bean and returns it behind an
 * EditorFacadeI. Plain collaborators come first, then the editor core from EditorAssembler.make,
 * then everything that reads the editor's document, pane, preferences or data provider handler.
 * Several instances are shared rather than duplicated: the control handler, beep, autocomplete
 * flag, script entry queue, text change handler, code block scheduler and coverage marks handler
 * each reach more than one consumer, so all of those consumers work on the same object. Statement
 * order matters because later constructors take earlier objects, and setter calls close the
 * remaining cycles.
 */
package com.sap.components.controls.abapeditor.assembler;

import com.sap.components.controls.abapeditor.SapAbapEditor;
import com.sap.components.controls.abapeditor.actions.ActionGetterI;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorGoToLine;
import com.sap.components.controls.abapeditor.autocomplete.AutocompleteDialogDisplayer;
import com.sap.components.controls.abapeditor.autocomplete.AutocompleteParametersGetter;
import com.sap.components.controls.abapeditor.autocomplete.AutocompleteParametersGetterI;
import com.sap.components.controls.abapeditor.autocomplete.IsAutocompleteTriggered;
import com.sap.components.controls.abapeditor.autocomplete.IsAutocompleteTriggeredI;
import com.sap.components.controls.abapeditor.codeblock.CodeBlockParser;
import com.sap.components.controls.abapeditor.codeblock.CodeBlockScheduler;
import com.sap.components.controls.abapeditor.codeblock.CodeBlocksManager;
import com.sap.components.controls.abapeditor.codeblock.IsCodeBlockEnabled;
import com.sap.components.controls.abapeditor.codeblock.IsCodeBlockEnabledI;
import com.sap.components.controls.abapeditor.coverage.CoverageMarker;
import com.sap.components.controls.abapeditor.coverage.CoverageMarkerI;
import com.sap.components.controls.abapeditor.coverage.CoverageMarksHandler;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.EditorKit;
import com.sap.components.controls.abapeditor.editor.EditorPaneListener;
import com.sap.components.controls.abapeditor.editor.EditorTooltipTrigger;
import com.sap.components.controls.abapeditor.editor.EditorTooltipTriggerI;
import com.sap.components.controls.abapeditor.editor.EditorViewFactory;
import com.sap.components.controls.abapeditor.editor.IsDebugger;
import com.sap.components.controls.abapeditor.editor.IsDebuggerI;
import com.sap.components.controls.abapeditor.editor.IsTextModified;
import com.sap.components.controls.abapeditor.editor.LineNumberFormatter;
import com.sap.components.controls.abapeditor.editor.LineNumberFormatterI;
import com.sap.components.controls.abapeditor.editor.MouseMotionListener;
import com.sap.components.controls.abapeditor.editor.SelectionPositionSetter;
import com.sap.components.controls.abapeditor.editor.TextLoader;
import com.sap.components.controls.abapeditor.editor.TextLoaderI;
import com.sap.components.controls.abapeditor.facade.EditorFacade;
import com.sap.components.controls.abapeditor.facade.EditorFacadeI;
import com.sap.components.controls.abapeditor.help.HelpContextBuilder;
import com.sap.components.controls.abapeditor.help.HelpDisplay;
import com.sap.components.controls.abapeditor.help.HelpDisplayI;
import com.sap.components.controls.abapeditor.help.StatementContextBuilder;
import com.sap.components.controls.abapeditor.markers.IsBreakpointLine;
import com.sap.components.controls.abapeditor.markers.IsBreakpointLineI;
import com.sap.components.controls.abapeditor.markers.Markers;
import com.sap.components.controls.abapeditor.menu.ContextMenuFactory;
import com.sap.components.controls.abapeditor.menu.ContextMenuFactoryI;
import com.sap.components.controls.abapeditor.menu.StatusBarHandler;
import com.sap.components.controls.abapeditor.menu.StatusBarScope;
import com.sap.components.controls.abapeditor.menu.StatusBarScopeI;
import com.sap.components.controls.abapeditor.pane.ControlHandler;
import com.sap.components.controls.abapeditor.pane.ControlHandlerI;
import com.sap.components.controls.abapeditor.pane.DataProviderHandler;
import com.sap.components.controls.abapeditor.pane.RequestQueue;
import com.sap.components.controls.abapeditor.pane.RequestQueueI;
import com.sap.components.controls.abapeditor.preference.PreferenceSetter;
import com.sap.components.controls.abapeditor.preference.PreferenceSetterI;
import com.sap.components.controls.abapeditor.protectedlines.ProtectedLines;
import com.sap.components.controls.abapeditor.protectedlines.ProtectedLinesI;
import com.sap.components.controls.abapeditor.script.AutocompleteScriptEntryHandler;
import com.sap.components.controls.abapeditor.script.AutocompleteScriptEntryHandlerI;
import com.sap.components.controls.abapeditor.script.EditorScript;
import com.sap.components.controls.abapeditor.script.EditorScriptEntryQueue;
import com.sap.components.controls.abapeditor.script.EditorScriptEntryQueueI;
import com.sap.components.controls.abapeditor.script.IsScriptRecordOn;
import com.sap.components.controls.abapeditor.script.IsScriptRecordOnI;
import com.sap.components.controls.abapeditor.script.ScriptValueChanges;
import com.sap.components.controls.abapeditor.script.TextChangeScriptEntryHandler;
import com.sap.components.controls.abapeditor.sound.EditorBeep;
import com.sap.components.controls.abapeditor.sound.EditorBeepI;
import com.sap.components.controls.abapeditor.template.ui.TemplatesDialog;
import com.sap.components.controls.abapeditor.undo.UndoRedoManager;

public class EditorFacadeAssembler {
  /**
   * The bean is passed to EditorAssembler.make, to initializeBeans near the end and into the
   * facade; every object created with new here is fresh for each call, so two calls never share
   * these collaborators.
   */
  public static EditorFacadeI make (SapAbapEditor beans) {
    // The same breakpoint-line instance goes to EditorAssembler.make and later to
    // makeDependencies, so both wiring stages use one object.
    IsBreakpointLineI isBreakpointLine = new IsBreakpointLine();
    MouseMotionListener mouseMotionListener = new MouseMotionListener(0);
    // One control handler serves the debugger check, the editor core, script value changes, the
    // context menu factory and the facade.
    ControlHandlerI controlHandler = new ControlHandler();
    RequestQueueI requestQueue = new RequestQueue();
    EditorBeepI beep = new EditorBeep();
    PreferenceSetterI preferenceSetter = new PreferenceSetter();
    // This flag is shared by the autocomplete script entry handler, the autocomplete dialog
    // displayer and the facade; the completion dialog sets it when the user picks an entry.
    IsAutocompleteTriggeredI isAutocomplete = new IsAutocompleteTriggered();
    UndoRedoManager undoRedoManager = new UndoRedoManager();
    IsDebuggerI isDebugger = new IsDebugger(controlHandler);
    // The editor core must exist before any line below it, since nearly every later constructor
    // reads its document, pane, preference getter or handlers.
    EditorI editor = EditorAssembler.make(beans, controlHandler, isBreakpointLine);
    // IsTextModified is built on the editor's document and must also be registered through the AWT
    // listeners attacher; the same instance then goes to the script and the facade.
    IsTextModified isTextModified = new IsTextModified(editor.getDocument());
    editor.getAwtListenersAttacher().add(isTextModified);
    // The script is created before the actions exist; they are supplied later through setActions
    // once ActionsAssembler has built them.
    EditorScript script = new EditorScript(editor, preferenceSetter, isTextModified);
    LineNumberFormatterI lineNumberFormatter = new LineNumberFormatter();
    // Markers and ProtectedLines share this one line number formatter.
    Markers markers = new Markers(editor, lineNumberFormatter);
    ActionExecutorGoToLine goToLineAction = GoToLineAssembler.make(editor, beep);
    // The coverage marks handler reads from the editor's data provider handler and is shared by
    // the coverage marker, the tooltip trigger and the facade.
    CoverageMarksHandler coverageMarksHandler = new CoverageMarksHandler(editor.getDataProviderHandler());
    CoverageMarkerI coverageMarker = new CoverageMarker(editor.getPane(), coverageMarksHandler);
    AutocompleteParametersGetterI autocompleteParametersGetter = new AutocompleteParametersGetter(editor);
    IsCodeBlockEnabledI isCodeBlockEnabled = new IsCodeBlockEnabled(editor.getPreferenceGetter());
    // The code block enablement check is passed to both the parser and the scheduler, and the
    // scheduler is then registered as an AWT listener on the editor.
    CodeBlockScheduler codeBlockScheduler =
            new CodeBlockScheduler(editor, new CodeBlockParser(new CodeBlocksManager(), isCodeBlockEnabled), isCodeBlockEnabled);
    editor.getAwtListenersAttacher().add(codeBlockScheduler);
    // The status bar scope needs the code block scheduler, so it must follow it; the status bar
    // handler in turn needs the scope, the go-to-line action and the templates dialog.
    StatusBarScopeI statusScope = new StatusBarScope(editor, codeBlockScheduler);
    TemplatesDialog templatesDialog = TemplatesDialogAssembler.make(editor);
    StatusBarHandler statusBarHandler = new StatusBarHandler(editor, statusScope,
            mouseMotionListener, goToLineAction,
            templatesDialog);
    IsScriptRecordOnI isScriptRecordOn = new IsScriptRecordOn(editor);
    // The script entry queue is built on the recording check and then shared by value change
    // tracking, the text change handler and the actions.
    EditorScriptEntryQueueI queue = new EditorScriptEntryQueue(isScriptRecordOn);
    ScriptValueChanges scriptValueChanges = new ScriptValueChanges(controlHandler, editor, queue);
    TextChangeScriptEntryHandler textChangeHandler = new TextChangeScriptEntryHandler(editor.getPositionHandler(), queue);
    // The same text change handler is passed for both handler parameters of the autocomplete
    // script entry handler.
    AutocompleteScriptEntryHandlerI autocompleteScriptEntryHandler =
            new AutocompleteScriptEntryHandler(isAutocomplete, textChangeHandler, textChangeHandler);
    // All actions are assembled from the collaborators built so far; the resulting getter feeds
    // the editor kit, the script and the context menu factory.
    ActionGetterI actions = ActionsAssembler.make(editor, autocompleteParametersGetter, undoRedoManager, beep,
            statusBarHandler, goToLineAction, queue, textChangeHandler);
    EditorKit kit = new EditorKit(editor, new EditorViewFactory(), actions);
    script.setActions(actions);
    ContextMenuFactoryI contextMenuFactory = new ContextMenuFactory(editor, controlHandler, actions);
    // Components are assembled only once the kit, markers, context menu factory and status bar
    // handler all exist.
    ComponentsAssembler.make(kit, editor, markers, contextMenuFactory, statusBarHandler);
    EditorPaneListener listener = new EditorPaneListener(editor, contextMenuFactory, isDebugger);
    // The pane listener replaces the pane's caret; the selection position setter below is added as
    // a caret listener on the same pane.
    editor.getPane().setCaret(listener);
    SelectionPositionSetter selectionPositionSetter = new SelectionPositionSetter(editor, statusBarHandler);
    editor.getPane().addCaretListener(selectionPositionSetter);
    StatementContextBuilder statementContextBuilder = new StatementContextBuilder(editor);
    HelpContextBuilder helpContextBuilder = new HelpContextBuilder(editor);
    HelpDisplayI helpDisplay = new HelpDisplay(statementContextBuilder, helpContextBuilder, editor.getDataProviderHandler());
    ProtectedLinesI protectedLines = new ProtectedLines(lineNumberFormatter, editor);
    EditorTooltipTriggerI editorTooltip = new EditorTooltipTrigger(editor, coverageMarksHandler, isDebugger);
    // Second wiring pass: the late-built markers, protected lines, breakpoint check, code block
    // scheduler, tooltip trigger and text change handler are handed back to EditorAssembler once
    // everything they depend on exists.
    EditorAssembler.makeDependencies(kit, editor, markers, protectedLines, isBreakpointLine,
            codeBlockScheduler,
            editorTooltip, textChangeHandler);
    // Find support is set up against the editor and beep; no reference to it is kept in this
    // method.
    FindAssembler.make(editor, beep);
    TextLoaderI textLoader = new TextLoader(editor);
    ((DataProviderHandler) editor.getDataProviderHandler()).setDependencies(editor.getStyleManager(), codeBlockScheduler);
    // Bean initialisation runs after the data provider handler has received the style manager and
    // code block scheduler on the line above; that handler is cast to DataProviderHandler, so the
    // editor core must supply that class or a ClassCastException is thrown.
    EditorAssembler.initializeBeans(beans, editor, statusBarHandler);
    // The facade receives the shared instances themselves, plus a new autocomplete dialog
    // displayer built on the same parameters getter and flag used by the actions and script
    // handler.
    return new EditorFacade(beans, editor, requestQueue,
            new AutocompleteDialogDisplayer(editor, autocompleteParametersGetter, isAutocomplete),
            markers, contextMenuFactory, controlHandler, statusBarHandler, undoRedoManager, helpDisplay, protectedLines, coverageMarksHandler, coverageMarker, codeBlockScheduler,
            script, isTextModified, isAutocomplete, textLoader, scriptValueChanges, textChangeHandler, autocompleteScriptEntryHandler);
  }
}
