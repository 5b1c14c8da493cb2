/*
 * Wraps one editor action as a Swing text action. The constructor passes the name to TextAction
 * and sets the shortcut as the accelerator. actionPerformed runs the executor only when the
 * event's component is an EditorPane and the validator allows it. Text, name and shortcut are read
 * from their holders on each call, so a holder that looks its value up late stays current. After
 * destroy the validator is null, so shallExecute returns false and later events do nothing.
 */
package com.sap.components.controls.abapeditor.actions;

import com.sap.components.controls.abapeditor.actions.executor.ActionExecutorI;
import com.sap.components.controls.abapeditor.actions.validator.ValidatorI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;

/**
 * An editor action: when performed on an {@link EditorPane} and its validator allows it, the
 * executor runs on that pane.
 */
public class EditorAction extends TextAction implements ActionI {
	private static final long serialVersionUID = 1L;

	private ActionE mType;
	private ActionNameI mName;
	private ActionShortcutI mShortcut;
	private ValidatorI mValidator;
	private ActionExecutorI mExecutor;
	private ActionTextI mText;
	private EditorPane mLastPane;

	public EditorAction(ActionE type, ActionNameI name, ActionShortcutI shortcut, ValidatorI validator,
			ActionExecutorI executor, ActionTextI text) {
		super(name.get());
		mType = type;
		mName = name;
		mShortcut = shortcut;
		mValidator = validator;
		mExecutor = executor;
		mText = text;
		putValue(ACCELERATOR_KEY, shortcut.get());
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JTextComponent component = getTextComponent(e);
		if (!(component instanceof EditorPane)) {
			return;
		}
		// The pane is stored before validation, so it is kept even when the validator then
		// refuses.
		mLastPane = (EditorPane) component;
		if (!shallExecute()) {
			return;
		}
		// The one-argument call serves as a test, so the trace message is built only when it
		// returns true.
		if (T.race("SAEC")) {
			T.race("SAEC", "EditorAction.actionPerformed(): " + mName.get());
		}
		mExecutor.execute(mLastPane);
	}

	@Override
	public void destroy() {
		mValidator = null;
		mExecutor = null;
		mLastPane = null;
	}

	@Override
	public String getName() {
		return mName.get();
	}

	@Override
	public KeyStroke getShortcut() {
		return mShortcut.get();
	}

	@Override
	public String getText() {
		return mText.get();
	}

	@Override
	public ActionE getType() {
		return mType;
	}

	@Override
	public boolean shallExecute() {
		return mValidator != null && mValidator.validate();
	}
}
