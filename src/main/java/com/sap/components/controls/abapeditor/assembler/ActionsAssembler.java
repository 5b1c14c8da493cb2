/*
 * Builds the editor's set of actions and returns them as one ActionGetterI. Each factory method
 * wraps one ActionE value in an EditorAction. The name, shortcut and localized text all come from
 * that same ActionE value, with the text also using editor.getLanguage(). Each action also gets a
 * Validator over a list of rules and an executor that does the work. The make method calls each
 * factory once and adds the results in a fixed sequence, so the caller's undo/redo manager, script
 * queue and attacher instances end up shared by many executors. Most actions that change text
 * carry an IsChangeModeRule on the editor pane. makeWordSelector also registers mouse listeners on
 * the pane as it builds its action.
 */
package com.sap.components.controls.abapeditor.assembler;

import com.sap.components.controls.abapeditor.actions.ActionE;
import com.sap.components.controls.abapeditor.actions.ActionGetter;
import com.sap.components.controls.abapeditor.actions.ActionGetterI;
import com.sap.components.controls.abapeditor.actions.ActionI;
import com.sap.components.controls.abapeditor.actions.ActionName;
import com.sap.components.controls.abapeditor.actions.ActionNameI;
import com.sap.components.controls.abapeditor.actions.ActionShortcut;
import com.sap.components.controls.abapeditor.actions.ActionShortcutI;
import com.sap.components.controls.abapeditor.actions.ActionText;
import com.sap.components.controls.abapeditor.actions.ActionTextI;
import com.sap.components.controls.abapeditor.actions.EditorAction;
import com.sap.components.controls.abapeditor.actions.caretupdater.AlternativeCaretUpdater;
import com.sap.components.controls.abapeditor.actions.caretupdater.CaretAfterChangeUpdater;
import com.sap.components.controls.abapeditor.actions.caretupdater.CaretUpdaterI;
import com.sap.components.controls.abapeditor.actions.caretupdater.DefaultCaretUpdater;
import com.sap.components.controls.abapeditor.actions.changesetter.ChangeSetter;
import com.sap.components.controls.abapeditor.actions.changesetter.ChangeSetterI;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorAutocomplete;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorCopy;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorCut;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorFind;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorFindNext;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorFindPrevious;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorHelp;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorI;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorLineDelete;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorLineDuplicate;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorLineMove;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorLineMoveE;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorLinesComment;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorLinesCopy;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorLinesCut;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorLinesIndent;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorLinesUncomment;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorPaste;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorRedo;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorStatusBarInfo;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorToCase;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorToCaseE;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorUndo;
import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorWordSelector;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesFactory;
import com.sap.components.controls.abapeditor.actions.selectedlines.SelectedLinesFactoryI;
import com.sap.components.controls.abapeditor.actions.validator.IsCaretNotInFirstLine;
import com.sap.components.controls.abapeditor.actions.validator.IsCaretNotInLastLine;
import com.sap.components.controls.abapeditor.actions.validator.IsChangeModeRule;
import com.sap.components.controls.abapeditor.actions.validator.IsSingleLineSelectedRule;
import com.sap.components.controls.abapeditor.actions.validator.ValidationRuleI;
import com.sap.components.controls.abapeditor.actions.validator.Validator;
import com.sap.components.controls.abapeditor.actions.validator.ValidatorI;
import com.sap.components.controls.abapeditor.autocomplete.AutocompleteParametersGetterI;
import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.editor.WordSelector;
import com.sap.components.controls.abapeditor.menu.StatusBarHandlerI;
import com.sap.components.controls.abapeditor.script.EditorScriptEntryQueueI;
import com.sap.components.controls.abapeditor.script.ScriptEntryHandlerAttacherI;
import com.sap.components.controls.abapeditor.sound.EditorBeepI;
import com.sap.components.controls.abapeditor.undo.UndoRedoBlockerI;
import com.sap.components.controls.abapeditor.undo.UndoRedoManagerI;

import java.util.ArrayList;
import java.util.List;

/**
 * Creation and initialization of all implemented actions
 * 
 */
public class ActionsAssembler {

	/**
	 * Creation and initialization of all implemented actions
	 *
	 * @return List of prepared actions
	 */
	public static ActionGetterI make(EditorI editor, AutocompleteParametersGetterI autocompleteParametersGetter,
			UndoRedoManagerI undoRedoManager, EditorBeepI beep, StatusBarHandlerI statusBarHandler,
			ActionExecutorI goToLineAction, EditorScriptEntryQueueI queue, ScriptEntryHandlerAttacherI attacher) {
		// Concrete ActionGetter is used so that add is available; the method returns it only
		// through the ActionGetterI interface.
		ActionGetter actions = new ActionGetter();
		// One variable is reused for every factory result; each value is added to the getter right
		// after it is assigned, so nothing is overwritten before it is stored.
		ActionI action;

		// The factories run in this sequence and each is called exactly once, so every ActionE
		// value used here is registered a single time. To add a new action, write a factory below
		// and add a matching pair of lines here.
		action = makeAutocomplete(editor, autocompleteParametersGetter, queue);
		actions.add(action);
		action = makeCopy(editor, queue);
		actions.add(action);
		action = makeCut(editor, queue, attacher);
		actions.add(action);
		action = makeFind(editor);
		actions.add(action);
		action = makeFindNext(editor);
		actions.add(action);
		action = makeFindPrevious(editor);
		actions.add(action);
		// GoToLine is the one action whose executor comes from the caller (goToLineAction) instead
		// of being constructed in this class.
		action = makeGoToLine(editor, goToLineAction);
		actions.add(action);
		action = makeHelp(editor);
		actions.add(action);
		// The full undo/redo manager is passed where the factory expects an UndoRedoBlockerI,
		// which compiles only because UndoRedoManagerI is assignable to that type. The
		// blocker-typed factories see only that narrower interface.
		action = makeLineDelete(editor, undoRedoManager);
		actions.add(action);
		action = makeLineDuplicate(editor, undoRedoManager, queue, attacher);
		actions.add(action);
		action = makeLineMoveDown(editor, undoRedoManager, queue, attacher);
		actions.add(action);
		action = makeLineMoveUp(editor, undoRedoManager, queue, attacher);
		actions.add(action);
		action = makeLinesComment(editor, undoRedoManager, queue, attacher);
		actions.add(action);
		action = makeLinesCopy(editor);
		actions.add(action);
		action = makeLinesCut(editor);
		actions.add(action);
		action = makeLinesIndentDecrease(editor, undoRedoManager);
		actions.add(action);
		action = makeLinesIndentIncrease(editor, undoRedoManager);
		actions.add(action);
		action = makeLinesUncomment(editor, undoRedoManager, queue, attacher);
		actions.add(action);
		action = makePaste(editor, undoRedoManager, queue, attacher);
		actions.add(action);
		// Redo and Undo are the only factories that take the manager as UndoRedoManagerI. They
		// also take the beep object, and no other factory does.
		action = makeRedo(editor, undoRedoManager, beep);
		actions.add(action);
		// The status bar handler is consumed only by this action's executor.
		action = makeStatusBarInfo(editor, statusBarHandler);
		actions.add(action);
		action = makeUndo(editor, undoRedoManager, beep);
		actions.add(action);
		action = makeToLowerCase(editor, undoRedoManager);
		actions.add(action);
		action = makeToUpperCase(editor, undoRedoManager);
		actions.add(action);
		// This factory has side effects on the pane. Each call to make attaches another new
		// WordSelector as a mouse and mouse-motion listener, so calling make more than once for
		// the same editor adds more listeners.
		action = makeWordSelector(editor);
		actions.add(action);

		return actions;
	}

	/**
	 * Builds the Autocomplete action. It is validated by a single change-mode rule on the pane,
	 * and its executor gets the editor, the parameters getter and the script queue.
	 */
	public static ActionI makeAutocomplete(EditorI editor, AutocompleteParametersGetterI parametersGetter,
			EditorScriptEntryQueueI queue) {
		ActionE type = ActionE.Autocomplete;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		// The rule is built over editor.getPane(), so it checks the pane this editor exposes when
		// the factory runs.
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		ActionExecutorI executor = new ActionExecutorAutocomplete(editor, parametersGetter, queue);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the Copy action. Its rule list stays empty, so the Validator is built from zero
	 * rules. Its executor receives the script queue but not the attacher.
	 */
	public static ActionI makeCopy(EditorI editor, EditorScriptEntryQueueI queue) {
		ActionE type = ActionE.Copy;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidatorI validator = new Validator(validationRules);
		// Each factory builds its own SelectedLinesFactory over the editor's position handler; no
		// instance is shared between actions.
		SelectedLinesFactoryI selectedLinesFactory = new SelectedLinesFactory(editor.getPositionHandler());
		ActionExecutorI executor = new ActionExecutorCopy(editor, selectedLinesFactory, queue);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the Cut action. It has the same parts as Copy, plus a change-mode rule and the
	 * script-entry attacher passed to its executor.
	 */
	public static ActionI makeCut(EditorI editor, EditorScriptEntryQueueI queue,
			ScriptEntryHandlerAttacherI attacher) {
		ActionE type = ActionE.Cut;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		SelectedLinesFactoryI selectedLinesFactory = new SelectedLinesFactory(editor.getPositionHandler());
		ActionExecutorI executor = new ActionExecutorCut(editor, selectedLinesFactory, queue, attacher);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the Find action. Its executor takes no constructor arguments, and the editor is used
	 * here only to get the language for the action text.
	 */
	public static ActionI makeFind(EditorI editor) {
		ActionE type = ActionE.Find;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidatorI validator = new Validator(validationRules);
		// Because this executor receives nothing, it holds no reference to this editor.
		ActionExecutorI executor = new ActionExecutorFind();
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the FindNext action the same way as Find, with an empty rule list and an executor
	 * that has no constructor arguments.
	 */
	public static ActionI makeFindNext(EditorI editor) {
		ActionE type = ActionE.FindNext;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidatorI validator = new Validator(validationRules);
		ActionExecutorI executor = new ActionExecutorFindNext();
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the FindPrevious action, mirroring FindNext: empty rule list and an executor with no
	 * constructor arguments.
	 */
	public static ActionI makeFindPrevious(EditorI editor) {
		ActionE type = ActionE.FindPrevious;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidatorI validator = new Validator(validationRules);
		ActionExecutorI executor = new ActionExecutorFindPrevious();
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the GoToLine action around the caller's executor. Its rule list is empty, and no new
	 * executor object is created.
	 */
	public static ActionI makeGoToLine(EditorI editor, ActionExecutorI goToLineAction) {
		ActionE type = ActionE.GoToLine;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidatorI validator = new Validator(validationRules);
		return new EditorAction(type, name, shortcut, validator, goToLineAction, text);
	}

	/**
	 * Builds the Help action with an empty rule list and an executor that receives only the
	 * editor.
	 */
	public static ActionI makeHelp(EditorI editor) {
		ActionE type = ActionE.Help;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidatorI validator = new Validator(validationRules);
		ActionExecutorI executor = new ActionExecutorHelp(editor);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the LineDelete action. It has two rules, change mode and a single selected line. Its
	 * executor combines a selected-lines factory, a fresh ChangeSetter, a CaretAfterChangeUpdater
	 * and the undo blocker.
	 */
	public static ActionI makeLineDelete(EditorI editor, UndoRedoBlockerI undoBlocker) {
		ActionE type = ActionE.LineDelete;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		// Reassigning the rule variable does not remove the first rule, because that instance is
		// already stored in the list. The list now holds two rules.
		rule = new IsSingleLineSelectedRule(editor);
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		SelectedLinesFactoryI selectedLinesFactory = new SelectedLinesFactory(editor.getPositionHandler());
		ChangeSetterI changeSetter = new ChangeSetter();
		// CaretAfterChangeUpdater is used by LineDelete and LineDuplicate, whereas the line moves
		// use AlternativeCaretUpdater and the comment and case actions use DefaultCaretUpdater.
		CaretUpdaterI caretUpdater = new CaretAfterChangeUpdater();
		ActionExecutorI executor = new ActionExecutorLineDelete(selectedLinesFactory, changeSetter, caretUpdater,
				editor, undoBlocker);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the LineDuplicate action. It has the same two rules and caret updater as LineDelete,
	 * and its executor additionally gets the script queue and attacher.
	 */
	public static ActionI makeLineDuplicate(EditorI editor, UndoRedoBlockerI undoBlocker,
			EditorScriptEntryQueueI queue, ScriptEntryHandlerAttacherI attacher) {
		ActionE type = ActionE.LineDuplicate;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		rule = new IsSingleLineSelectedRule(editor);
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		SelectedLinesFactoryI selectedLinesFactory = new SelectedLinesFactory(editor.getPositionHandler());
		ChangeSetterI changeSetter = new ChangeSetter();
		CaretUpdaterI caretUpdater = new CaretAfterChangeUpdater();
		ActionExecutorI executor = new ActionExecutorLineDuplicate(editor, selectedLinesFactory, changeSetter,
				caretUpdater, undoBlocker, queue, attacher);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the LineMoveDown action. Three rules apply: change mode, the caret not being in the
	 * last line, and a single selected line. The executor is the shared line-move class set to
	 * direction Down.
	 */
	public static ActionI makeLineMoveDown(EditorI editor, UndoRedoBlockerI undoBlocker,
			EditorScriptEntryQueueI queue, ScriptEntryHandlerAttacherI attacher) {
		ActionE type = ActionE.LineMoveDown;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		// This rule stops a move below the last line. The up factory uses IsCaretNotInFirstLine in
		// the same slot instead.
		rule = new IsCaretNotInLastLine(editor);
		validationRules.add(rule);
		rule = new IsSingleLineSelectedRule(editor);
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		SelectedLinesFactoryI selectedLinesFactory = new SelectedLinesFactory(editor.getPositionHandler());
		ChangeSetterI changeSetter = new ChangeSetter();
		// Both line-move actions use AlternativeCaretUpdater rather than the updater used by
		// delete and duplicate.
		CaretUpdaterI caretUpdater = new AlternativeCaretUpdater();
		// Only the ActionExecutorLineMoveE argument differs from makeLineMoveUp; the other
		// constructor arguments are built the same way.
		ActionExecutorI executor = new ActionExecutorLineMove(editor, ActionExecutorLineMoveE.Down, selectedLinesFactory,
				changeSetter, caretUpdater, undoBlocker, queue, attacher);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the LineMoveUp action, mirroring makeLineMoveDown with the first-line check and
	 * direction Up.
	 */
	public static ActionI makeLineMoveUp(EditorI editor, UndoRedoBlockerI undoBlocker, EditorScriptEntryQueueI queue,
			ScriptEntryHandlerAttacherI attacher) {
		ActionE type = ActionE.LineMoveUp;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		rule = new IsCaretNotInFirstLine(editor);
		validationRules.add(rule);
		rule = new IsSingleLineSelectedRule(editor);
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		SelectedLinesFactoryI selectedLinesFactory = new SelectedLinesFactory(editor.getPositionHandler());
		ChangeSetterI changeSetter = new ChangeSetter();
		CaretUpdaterI caretUpdater = new AlternativeCaretUpdater();
		ActionExecutorI executor = new ActionExecutorLineMove(editor, ActionExecutorLineMoveE.Up, selectedLinesFactory,
				changeSetter, caretUpdater, undoBlocker, queue, attacher);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the LinesComment action. It is validated only by change mode, uses a
	 * DefaultCaretUpdater, and has the undo blocker, script queue and attacher passed to its
	 * executor.
	 */
	public static ActionI makeLinesComment(EditorI editor, UndoRedoBlockerI undoBlocker,
			EditorScriptEntryQueueI queue, ScriptEntryHandlerAttacherI attacher) {
		ActionE type = ActionE.LinesComment;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		SelectedLinesFactoryI selectedLinesFactory = new SelectedLinesFactory(editor.getPositionHandler());
		ChangeSetterI changeSetter = new ChangeSetter();
		CaretUpdaterI caretUpdater = new DefaultCaretUpdater();
		ActionExecutorI executor = new ActionExecutorLinesComment(editor, selectedLinesFactory, changeSetter,
				caretUpdater, undoBlocker, queue, attacher);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the LinesCopy action with an empty rule list. Its executor receives only a
	 * selected-lines factory and no editor, queue or undo blocker.
	 */
	public static ActionI makeLinesCopy(EditorI editor) {
		ActionE type = ActionE.LinesCopy;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidatorI validator = new Validator(validationRules);
		SelectedLinesFactoryI selectedLinesFactory = new SelectedLinesFactory(editor.getPositionHandler());
		ActionExecutorI executor = new ActionExecutorLinesCopy(selectedLinesFactory);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the LinesCut action. It has a change-mode rule, a ChangeSetter, and no caret updater
	 * or undo blocker. The editor's position handler is passed both to the selected-lines factory
	 * and directly to the executor.
	 */
	public static ActionI makeLinesCut(EditorI editor) {
		ActionE type = ActionE.LinesCut;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		SelectedLinesFactoryI selectedLinesFactory = new SelectedLinesFactory(editor.getPositionHandler());
		ChangeSetterI changeSetter = new ChangeSetter();
		ActionExecutorI executor = new ActionExecutorLinesCut(selectedLinesFactory, changeSetter,
				editor.getPositionHandler());
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the LinesIndentDecrease action with a change-mode rule. Its executor takes the
	 * editor, the nested DECREASE direction and the undo blocker, and no selected-lines factory or
	 * change setter.
	 */
	public static ActionI makeLinesIndentDecrease(EditorI editor, UndoRedoBlockerI undoBlocker) {
		ActionE type = ActionE.LinesIndentDecrease;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		// The direction enum is nested inside ActionExecutorLinesIndent, unlike the line-move and
		// case enums, which are separate types.
		ActionExecutorI executor = new ActionExecutorLinesIndent(editor,
				ActionExecutorLinesIndent.ActionExecutorLinesIndentE.DECREASE, undoBlocker);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the LinesIndentIncrease action, identical to the decrease factory except for the
	 * INCREASE direction.
	 */
	public static ActionI makeLinesIndentIncrease(EditorI editor, UndoRedoBlockerI undoBlocker) {
		ActionE type = ActionE.LinesIndentIncrease;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		ActionExecutorI executor = new ActionExecutorLinesIndent(editor,
				ActionExecutorLinesIndent.ActionExecutorLinesIndentE.INCREASE, undoBlocker);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the LinesUncomment action, with the same parts as makeLinesComment apart from the
	 * executor class.
	 */
	public static ActionI makeLinesUncomment(EditorI editor, UndoRedoBlockerI undoBlocker,
			EditorScriptEntryQueueI queue, ScriptEntryHandlerAttacherI attacher) {
		ActionE type = ActionE.LinesUncomment;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		SelectedLinesFactoryI selectedLinesFactory = new SelectedLinesFactory(editor.getPositionHandler());
		ChangeSetterI changeSetter = new ChangeSetter();
		CaretUpdaterI caretUpdater = new DefaultCaretUpdater();
		ActionExecutorI executor = new ActionExecutorLinesUncomment(editor, selectedLinesFactory, changeSetter,
				caretUpdater, undoBlocker, queue, attacher);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the Paste action with a change-mode rule. Its executor takes the editor, undo
	 * blocker, script queue and attacher, and no selected-lines factory.
	 */
	public static ActionI makePaste(EditorI editor, UndoRedoBlockerI undoBlocker, EditorScriptEntryQueueI queue,
			ScriptEntryHandlerAttacherI attacher) {
		ActionE type = ActionE.Paste;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		ActionExecutorI executor = new ActionExecutorPaste(editor, undoBlocker, queue, attacher);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the Redo action. It is validated by change mode, and its executor holds the undo/redo
	 * manager and the beep object.
	 */
	public static ActionI makeRedo(EditorI editor, UndoRedoManagerI undoRedoManager, EditorBeepI editorBeep) {
		ActionE type = ActionE.Redo;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		ActionExecutorI executor = new ActionExecutorRedo(undoRedoManager, editorBeep);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the StatusBarInfo action with an empty rule list. The editor language goes both to
	 * the action text and to the executor.
	 */
	public static ActionI makeStatusBarInfo(EditorI editor, StatusBarHandlerI statusBarHandler) {
		ActionE type = ActionE.StatusBarInfo;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidatorI validator = new Validator(validationRules);
		ActionExecutorI executor = new ActionExecutorStatusBarInfo(statusBarHandler, editor.getLanguage());
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the ToLowerCase action. Its executor gets a ChangeSetter, a DefaultCaretUpdater and
	 * the undo blocker, but not the editor itself.
	 */
	public static ActionI makeToLowerCase(EditorI editor, UndoRedoBlockerI undoBlocker) {
		ActionE type = ActionE.ToLowerCase;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		ChangeSetterI changeSetter = new ChangeSetter();
		CaretUpdaterI caretUpdater = new DefaultCaretUpdater();
		// Only the ActionExecutorToCaseE value differs between the lower-case and upper-case
		// factories.
		ActionExecutorI executor = new ActionExecutorToCase(ActionExecutorToCaseE.Lower, changeSetter, caretUpdater,
				undoBlocker);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the ToUpperCase action, mirroring makeToLowerCase with the Upper case mode.
	 */
	public static ActionI makeToUpperCase(EditorI editor, UndoRedoBlockerI undoBlocker) {
		ActionE type = ActionE.ToUpperCase;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		ChangeSetterI changeSetter = new ChangeSetter();
		CaretUpdaterI caretUpdater = new DefaultCaretUpdater();
		ActionExecutorI executor = new ActionExecutorToCase(ActionExecutorToCaseE.Upper, changeSetter, caretUpdater,
				undoBlocker);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the Undo action, mirroring makeRedo with the same change-mode rule, manager and beep
	 * object.
	 */
	public static ActionI makeUndo(EditorI editor, UndoRedoManagerI undoRedoManager, EditorBeepI editorBeep) {
		ActionE type = ActionE.Undo;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidationRuleI rule = new IsChangeModeRule(editor.getPane());
		validationRules.add(rule);
		ValidatorI validator = new Validator(validationRules);
		ActionExecutorI executor = new ActionExecutorUndo(undoRedoManager, editorBeep);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}

	/**
	 * Builds the WordSelector action with an empty rule list, and as a side effect wires a
	 * WordSelector into the editor pane's mouse events.
	 */
	public static ActionI makeWordSelector(EditorI editor) {
		ActionE type = ActionE.WordSelector;
		ActionNameI name = new ActionName(type);
		ActionShortcutI shortcut = new ActionShortcut(type);
		ActionTextI text = new ActionText(type, editor.getLanguage());
		List<ValidationRuleI> validationRules = new ArrayList<>();
		ValidatorI validator = new Validator(validationRules);
		// The executor is kept as its concrete type rather than ActionExecutorI, because the
		// WordSelector constructor below receives it.
		ActionExecutorWordSelector executor = new ActionExecutorWordSelector();
		// The WordSelector holds both the pane and the same executor instance that is placed in
		// the returned action, so the action and the listener share one executor.
		WordSelector workSelector = new WordSelector(editor.getPane(), executor);
		// The same WordSelector object is registered for both mouse and mouse-motion events on the
		// pane. It stays attached independently of the returned action.
		editor.getPane().addMouseListener(workSelector);
		editor.getPane().addMouseMotionListener(workSelector);
		return new EditorAction(type, name, shortcut, validator, executor, text);
	}
}
