/*
 * Exposes a radio button to scripts by casting the held script object to GuiRadioButton and
 * forwarding reads, writes and selection to it. Every method calls checkToken before touching the
 * object and again after the delegated call, and only then returns.
 */
package com.sap.platin.r3.personas.api.scripting;

import com.sap.platin.r3.control.GuiRadioButton;

/**
 * Dispatcher object redirecting scripting calls from the scripting engine to 
 * the appropriate basic component.
 */
public class PersonasGuiRadioButtonWrapper extends PersonasGuiToggleButtonWrapper {

    public PersonasGuiRadioButtonWrapper(Object _scriptObject, Object _sessionObject) {
        super(_scriptObject, _sessionObject);
    }

	/**
	 * @see GuiRadioButton.isSelected()
	 */
	public boolean isSelected() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		// The cast throws ClassCastException when the wrapper was built around an object that is
		// not a GuiRadioButton; the same holds in setSelected and select.
		boolean retval = ((GuiRadioButton)mScriptObject).isSelected();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiRadioButton.setSelected(boolean _selected)
	 */
	public void setSelected(boolean _selected) {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		((GuiRadioButton)mScriptObject).setSelected(_selected);
		checkToken();
	}

	/**
	 * @see GuiRadioButton.select()
	 */
	public void select() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		((GuiRadioButton)mScriptObject).select();
		checkToken();
	}
}
