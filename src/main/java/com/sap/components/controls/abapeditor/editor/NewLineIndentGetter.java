package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.preference.PreferenceGetterI;
import com.sap.components.controls.abapeditor.preference.PreferenceKeyE;
import com.sap.platin.trace.T;

import javax.swing.text.BadLocationException;

/**
 * With auto indent on, a new line starts with the leading blanks of the line it was typed in
 * (only the part before the offset counts).
 */
public class NewLineIndentGetter implements EditorDocumentFilterGetterI {
	private PositionHandlerI mPositionHandler;
	private PreferenceGetterI mPreferenceGetter;
	private EditorDocument mDocument;

	public NewLineIndentGetter(PositionHandlerI positionHandler, PreferenceGetterI preferenceGetter,
			EditorDocument document) {
		mPositionHandler = positionHandler;
		mPreferenceGetter = preferenceGetter;
		mDocument = document;
	}

	@Override
	public String get(int offset) {
		if (!mPreferenceGetter.getBoolean(PreferenceKeyE.autoIndent)) {
			return "";
		}
		try {
			int start = mPositionHandler.getOffsetStartFromLine(mPositionHandler.getLine(offset));
			String line = mDocument.getText(start, offset - start);
			int i = 0;
			while (i < line.length() && (line.charAt(i) == ' ' || line.charAt(i) == '\t')) {
				i++;
			}
			return line.substring(0, i);
		} catch (BadLocationException e) {
			T.raceError("NewLineIndentGetter.get(): ", e);
			return "";
		}
	}
}
