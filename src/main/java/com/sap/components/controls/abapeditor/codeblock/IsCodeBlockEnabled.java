package com.sap.components.controls.abapeditor.codeblock;

import com.sap.components.controls.abapeditor.preference.PreferenceGetterI;
import com.sap.components.controls.abapeditor.preference.PreferenceKeyE;

/**
 * Code blocks are worked out while the user preference to highlight the current code block is on.
 */
public class IsCodeBlockEnabled implements IsCodeBlockEnabledI {
	private PreferenceGetterI mPreferenceGetter;

	public IsCodeBlockEnabled(PreferenceGetterI preferenceGetter) {
		mPreferenceGetter = preferenceGetter;
	}

	@Override
	public void destroy() {
		mPreferenceGetter = null;
	}

	@Override
	public boolean is() {
		return mPreferenceGetter != null && mPreferenceGetter.getBoolean(PreferenceKeyE.highlightCurrentCodeBlock);
	}
}
