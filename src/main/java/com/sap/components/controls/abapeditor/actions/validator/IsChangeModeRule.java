package com.sap.components.controls.abapeditor.actions.validator;

import com.sap.components.controls.abapeditor.editor.EditorPane;

/**
 * Holds while the editor is in change mode.
 */
public class IsChangeModeRule implements ValidationRuleI {
	private final EditorPane mPane;

	public IsChangeModeRule(EditorPane pane) {
		mPane = pane;
	}

	@Override
	public boolean isValid() {
		return mPane.isChangeable();
	}
}
