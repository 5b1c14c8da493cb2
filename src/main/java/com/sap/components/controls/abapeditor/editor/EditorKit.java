/*
 * Ties the editor to its JEditorPane: the pane's document comes from the editor instead of a new
 * one, views come from the given factory, and the editor actions join the kit's action list. On
 * install each action goes into the pane's action map under its name, with its shortcut, if any,
 * bound in the focused input map; deinstall removes the same entries before the default teardown.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.actions.ActionGetterI;
import com.sap.components.controls.abapeditor.actions.ActionI;

import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.text.Document;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.TextAction;
import javax.swing.text.ViewFactory;

/**
 * The editor kit of the pane: it creates the editor's own document, uses the non-wrapping views
 * and binds each editor action to its shortcut.
 */
public class EditorKit extends StyledEditorKit {
	private static final long serialVersionUID = 1L;

	private EditorI mEditor;
	private ViewFactory mViewFactory;
	private ActionGetterI mActions;

	public EditorKit(EditorI editor, ViewFactory viewFactory, ActionGetterI actions) {
		mEditor = editor;
		mViewFactory = viewFactory;
		mActions = actions;
	}

	@Override
	public Document createDefaultDocument() {
		return mEditor.getDocument();
	}

	@Override
	public ViewFactory getViewFactory() {
		return mViewFactory;
	}

	@Override
	public Action[] getActions() {
		// augmentList lets an editor action replace a default action that has the same name.
		return TextAction.augmentList(super.getActions(), mActions.getAll().toArray(new Action[0]));
	}

	@Override
	public void install(JEditorPane pane) {
		super.install(pane);
		InputMap inputMap = pane.getInputMap(JComponent.WHEN_FOCUSED);
		for (ActionI action : mActions.getAll()) {
			if (action.getShortcut() != null) {
				// An action without a shortcut is still reachable by name through the action map.
				inputMap.put(action.getShortcut(), action.getName());
			}
			pane.getActionMap().put(action.getName(), action);
		}
	}

	@Override
	public void deinstall(JEditorPane pane) {
		InputMap inputMap = pane.getInputMap(JComponent.WHEN_FOCUSED);
		for (ActionI action : mActions.getAll()) {
			if (action.getShortcut() != null) {
				inputMap.remove(action.getShortcut());
			}
			pane.getActionMap().remove(action.getName());
		}
		// The default deinstall runs last, the reverse of install, where it runs first.
		super.deinstall(pane);
	}
}
