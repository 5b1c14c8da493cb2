/*
 * Base wrapper for visual components that exposes a GuiVComponent's state, text, geometry and
 * visibility to scripts. Every method uses the same guard: checkToken, a RuntimeException if
 * mScriptObject is null, a cast to GuiVComponent, the delegate call, then checkToken again before
 * any result is returned. The text field, toggle button and container wrappers build on this class
 * and use the same guard for their own delegates. A call on a wrapper whose mScriptObject is null
 * therefore fails before it touches any control.
 */
package com.sap.platin.r3.personas.api.scripting;

import com.sap.platin.r3.cfw.GuiVComponent;

public class PersonasGuiVComponentWrapper extends PersonasGuiComponentWrapper {
	public PersonasGuiVComponentWrapper(Object obj, Object session) {
		super(obj, session);
	}

	public boolean isVisible() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		// If mScriptObject is not a GuiVComponent, the cast throws ClassCastException after the
		// first checkToken; the same holds for every method below.
		boolean retval = 
			((GuiVComponent)mScriptObject).isVisible();
		checkToken();
		return retval;
	}

	public String getTooltip() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		String retval = 
			((GuiVComponent)mScriptObject).getTooltip();
		checkToken();
		return retval;
	}

	public boolean isEnabled() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		boolean retval = 
			((GuiVComponent)mScriptObject).isEnabled();
		checkToken();
		return retval;
	}

	/**
	 * Returns the component text as GuiVComponent.getText reports it; the trailing checkToken can
	 * still throw and discard it.
	 */
	public String getText() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		String retval = 
			((GuiVComponent)mScriptObject).getText();
		checkToken();
		return retval;
	}

	/**
	 * The text is forwarded unchanged, and any null or length handling is left to
	 * GuiVComponent.setText.
	 */
	public void setText(String _text) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		((GuiVComponent)mScriptObject).setText(_text);
		checkToken();
	}

	/**
	 * getLeft, getTop, getWidth and getHeight each map to the matching getPersonas accessor of
	 * GuiVComponent, not to a method of the same name.
	 */
	public int getLeft() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		int retval = 
			((GuiVComponent)mScriptObject).getPersonasLeft();
		checkToken();
		return retval;
	}

	public int getTop() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		int retval = 
			((GuiVComponent)mScriptObject).getPersonasTop();
		checkToken();
		return retval;
	}

	public int getWidth() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		int retval = 
			((GuiVComponent)mScriptObject).getPersonasWidth();
		checkToken();
		return retval;
	}

	public int getHeight() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		int retval = 
			((GuiVComponent)mScriptObject).getPersonasHeight();
		checkToken();
		return retval;
	}

	/**
	 * The flag getters from isModified to isChangeable each read one boolean straight from
	 * GuiVComponent with no caching, so every call reaches the control again.
	 */
	public boolean isModified() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		boolean retval = 
			((GuiVComponent)mScriptObject).isModified();
		checkToken();
		return retval;
	}

	public boolean isNumerical() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		boolean retval = 
			((GuiVComponent)mScriptObject).isNumerical();
		checkToken();
		return retval;
	}

	public boolean isHighlighted() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		boolean retval = 
			((GuiVComponent)mScriptObject).isHighlighted();
		checkToken();
		return retval;
	}

	public boolean isClickable() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		boolean retval = 
			((GuiVComponent)mScriptObject).isClickable();
		checkToken();
		return retval;
	}

	public boolean isChangeable() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		boolean retval = 
			((GuiVComponent)mScriptObject).isChangeable();
		checkToken();
		return retval;
	}

	/**
	 * The icon name string is passed back without wrap(), unlike the object results that the table
	 * and container wrappers return.
	 */
	public String getIconName() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		String retval = 
			((GuiVComponent)mScriptObject).getIconName();
		checkToken();
		return retval;
	}

	/**
	 * proxyForceUpdate, show, hide and setFocus return nothing; after each action only the
	 * trailing checkToken runs.
	 */
	public void proxyForceUpdate() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		((GuiVComponent)mScriptObject).proxyForceUpdate();
		checkToken();
	}

	public void show() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		((GuiVComponent)mScriptObject).show();
		checkToken();
	}

	public void hide() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		((GuiVComponent)mScriptObject).hide();
		checkToken();
	}

	public void setFocus() {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		((GuiVComponent)mScriptObject).setFocus();
		checkToken();
	}
}
