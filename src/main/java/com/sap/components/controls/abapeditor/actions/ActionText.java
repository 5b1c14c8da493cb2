package com.sap.components.controls.abapeditor.actions;

import com.sap.components.controls.abapeditor.editor.EditorLanguageI;

/**
 * The text of an action is its translation key looked up in the editor language when asked, so a
 * change of the logon language shows up.
 */
public class ActionText implements ActionTextI {
	private final ActionE mType;
	private EditorLanguageI mLanguage;

	public ActionText(ActionE type, EditorLanguageI language) {
		mType = type;
		mLanguage = language;
	}

	@Override
	public String get() {
		return mLanguage.getString(mType.translation);
	}
}
