/*
 * Looks up editor texts: each call asks the control handler for its current GUI service and passes
 * the key and English default to it. Without a service the English text is returned, run through
 * MessageFormat when parameters are given.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.pane.ControlHandlerI;
import com.sap.guiservices.GuiServiceI;

import java.text.MessageFormat;

/**
 * Translates through the control's GUI service; without a service the English text is used.
 */
public class EditorLanguage implements EditorLanguageI {
	private ControlHandlerI mControlHandler;

	public EditorLanguage(ControlHandlerI controlHandler) {
		mControlHandler = controlHandler;
	}

	@Override
	public String getString(EditorLanguageE key) {
		GuiServiceI service = mControlHandler.getGuiService();
		if (service != null) {
			return service.getLanguageString(key.key, key.defaultText);
		}
		return key.defaultText;
	}

	@Override
	public String getString(EditorLanguageE key, Object[] params) {
		GuiServiceI service = mControlHandler.getGuiService();
		if (service != null) {
			return service.getLanguageString(key.key, key.defaultText, params);
		}
		// E.g. StatusBarCaretPosition with parameters 3 and 7 gives "Ln 3, Col 7".
		return MessageFormat.format(key.defaultText, params);
	}
}
