/*
 * Text field wrapper whose showF4Help passes the table and field names unchanged to GuiTextField,
 * after the null check and between two checkToken calls.
 */
package com.sap.platin.r3.personas.api.scripting;

import com.sap.platin.r3.control.GuiTextField;

public class PersonasGuiTextFieldWrapper extends PersonasGuiTextComponentWrapper {
	public PersonasGuiTextFieldWrapper(Object obj, Object session) {
		super(obj, session);
	}

	public void showF4Help(String table, String field) {
		checkToken();
		if (mScriptObject == null)
			throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");
		((GuiTextField)mScriptObject).showF4Help(table, field);
		checkToken();
	}
}
