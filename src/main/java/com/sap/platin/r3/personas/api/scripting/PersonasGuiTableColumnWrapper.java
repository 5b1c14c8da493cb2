/*
 * Exposes one table column to scripts: title, width, selection and visibility can be read, and
 * width and selection can be set. Each of those methods casts mScriptObject to GuiTableColumn
 * between two checkToken calls and throws a RuntimeException if the object is null. setTitle
 * stands apart and never reaches the column.
 */
package com.sap.platin.r3.personas.api.scripting;

import com.sap.platin.r3.control.GuiTableColumn;
import com.sap.platin.trace.T;

/**
 * Dispatcher object redirecting scripting calls from the scripting engine to 
 * the appropriate basic component.
 */
public class PersonasGuiTableColumnWrapper extends PersonasBasicComponentWrapper {

    public PersonasGuiTableColumnWrapper(Object _scriptObject, Object _sessionObject) {
        super(_scriptObject, _sessionObject);
    }

	/**
	 * @see GuiTableColumn.getTitle()
	 */
	public String getTitle() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		String retval = ((GuiTableColumn)mScriptObject).getTitle();
		checkToken();
		return retval;
	}

	/**
	 * Not supported; only traces an error.
	 */
	public void setTitle(String _title) {
		// Neither checkToken nor the null check runs here, so the call returns normally even when
		// mScriptObject is null, and the column title stays as it was.
		T.raceError("PersonasGuiTableColumnWrapper.setTitle() not implemented.");
	}

	/**
	 * @see GuiTableColumn.getWidth()
	 */
	public int getWidth() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		int retval = ((GuiTableColumn)mScriptObject).getWidth();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiTableColumn.setWidth()
	 */
	public void setWidth(int _width) {
		// _width goes to GuiTableColumn.setWidth unchanged; the wrapper does not reject zero or
		// negative widths.
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		((GuiTableColumn)mScriptObject).setWidth(_width);
		checkToken();
	}

	/**
	 * @see GuiTableColumn.isSelected()
	 */
	public boolean isSelected() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		boolean retval = ((GuiTableColumn)mScriptObject).isSelected();
		checkToken();
		return retval;
	}

	/**
	 * @see GuiTableColumn.setSelected()
	 */
	public void setSelected(boolean _selected) {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		((GuiTableColumn)mScriptObject).setSelected(_selected);
		checkToken();
	}

	/**
	 * @see GuiTableColumn.isVisible()
	 */
	public boolean isVisible() {
		checkToken();
		if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
		// Visibility can only be read; this wrapper offers no setter for it.
		boolean retval = ((GuiTableColumn)mScriptObject).isVisible();
		checkToken();
		return retval;
	}
}
